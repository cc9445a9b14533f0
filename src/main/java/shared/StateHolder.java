package shared;

/**
 * A state the screen remembers.
 */
public interface StateHolder {
}
