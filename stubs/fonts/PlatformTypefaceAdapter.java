// Replaces outside code: the font adapter holding the platform typeface provider.
package fonts;

public final class PlatformTypefaceAdapter {
    public final Object typefaceProvider;

    public PlatformTypefaceAdapter(Object typefaceProvider) {
        this.typefaceProvider = typefaceProvider;
    }
}
