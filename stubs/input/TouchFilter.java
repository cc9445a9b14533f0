// Replaces outside code: the filter that decides where a gesture's events go.
package input;

public final class TouchFilter {
    public int dispatchMode;
}
