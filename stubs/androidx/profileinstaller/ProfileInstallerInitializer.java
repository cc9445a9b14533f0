// Replaces outside code: a plain stand-in for the runtime's profile install. Its install writes a
// marker file in the app's code-cache folder.
package androidx.profileinstaller;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;

public class ProfileInstallerInitializer {
    public static final String MARKER = "profile-installed";

    public void install(Context context) {
        try {
            new File(context.getCodeCacheDir(), MARKER).createNewFile();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
