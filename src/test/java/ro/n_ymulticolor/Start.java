/*
 * Sets up the start-up provider first, as a device would, then builds the activity and runs the
 * main looper for 100 ms, so that the delayed profile marker is written before it is checked. It
 * then prints the content view tree depth first, two spaces per level, adding each WebView's last
 * loaded URL and each ProgressBar's percent.
 */
package ro.n_ymulticolor;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.profileinstaller.ProfileInstallerInitializer;

import app.startup.InitializationProvider;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as Android does (Robolectric plays the device) and prints what the screen shows.
 * Run with: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() {
        // A device creates the start-up provider when the process starts.
        Robolectric.setupContentProvider(InitializationProvider.class);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Without idling the looper, the marker would not exist yet; it is written only after this
        // wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        System.out.println("profile marker written: "
                + new File(activity.getCodeCacheDir(), ProfileInstallerInitializer.MARKER).exists());
        print(activity.findViewById(android.R.id.content), "");
    }

    private static void print(View view, String indent) {
        String line = indent + view.getClass().getSimpleName();
        if (view instanceof WebView) {
            line += " loaded " + shadowOf((WebView) view).getLastLoadedUrl();
        } else if (view instanceof ProgressBar) {
            line += " progress " + ((ProgressBar) view).getProgress() + "%";
        }
        System.out.println(line);
        // A WebView is printed as one line; its own children are not walked.
        if (view instanceof ViewGroup && !(view instanceof WebView)) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Children are indented two spaces more than their parent.
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
