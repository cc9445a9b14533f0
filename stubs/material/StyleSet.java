// Replaces outside code: the theme's shapes; every shape here is a plain rectangle.
package material;

/**
 * Empty, while the real shapes class holds five shape sizes.
 */
public final class StyleSet {
}
