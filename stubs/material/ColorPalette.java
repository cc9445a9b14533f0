// Replaces outside code: a colour scheme of 24 colours.
package material;

public final class ColorPalette {
    /**
     * Holds only 24 colours; the real colour scheme also has entries such as outline, scrim and
     * surface tint, which nothing here can set or read.
     */
    public final long[] colors;

    public ColorPalette(long[] colors) {
        this.colors = colors;
    }

    public long background() {
        return colors[0];
    }

    public long primary() {
        return colors[1];
    }

    public long onPrimary() {
        return colors[2];
    }

    public long secondary() {
        return colors[3];
    }

    public long onSecondary() {
        return colors[4];
    }

    public long tertiary() {
        return colors[5];
    }

    public long onTertiary() {
        return colors[6];
    }

    public long onBackground() {
        return colors[7];
    }

    public long error() {
        return colors[8];
    }

    public long onError() {
        return colors[9];
    }

    public long surface() {
        return colors[10];
    }

    public long onSurface() {
        return colors[11];
    }

    public long surfaceVariant() {
        return colors[12];
    }

    public long onSurfaceVariant() {
        return colors[13];
    }

    public long primaryContainer() {
        return colors[14];
    }

    public long onPrimaryContainer() {
        return colors[15];
    }

    public long secondaryContainer() {
        return colors[16];
    }

    public long onSecondaryContainer() {
        return colors[17];
    }

    public long tertiaryContainer() {
        return colors[18];
    }

    public long onTertiaryContainer() {
        return colors[19];
    }

    public long errorContainer() {
        return colors[20];
    }

    public long onErrorContainer() {
        return colors[21];
    }

    public long inverseSurface() {
        return colors[22];
    }

    public long inverseOnSurface() {
        return colors[23];
    }
}
