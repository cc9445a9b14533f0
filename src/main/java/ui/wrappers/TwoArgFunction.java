package ui.wrappers;

import functions.Fn2;

/**
 * A two-argument lambda of the app; composable bodies take the composer and the changed flags.
 */
public interface TwoArgFunction extends Fn2 {
}
