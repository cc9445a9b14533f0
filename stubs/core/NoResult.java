// Replaces outside code: the single "no value" result, under its second name.
package core;

public final class NoResult {
    public static final NoResult instance = new NoResult();

    private NoResult() {
    }
}
