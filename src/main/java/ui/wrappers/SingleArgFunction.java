package ui.wrappers;

import functions.Fn1;

/**
 * A one-argument lambda of the app.
 */
public interface SingleArgFunction extends Fn1 {
}
