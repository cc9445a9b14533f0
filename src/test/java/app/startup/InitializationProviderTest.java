/*
 * Checks start-up discovery. Setting up the provider must create the shared registry and
 * initialize ProfileInstallerInitializer, whose marker file appears in the code cache only after
 * the main looper has run for a while. The registry's static instance is reset before each test,
 * so every test starts like a new process. Bad meta-data is tested against a registry built
 * directly, without the provider, to show which entries fail, which are skipped and how a cycle is
 * reported.
 */
package app.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import androidx.profileinstaller.ProfileInstallerInitializer;
import androidx.startup.StartupException;

import java.io.File;
import java.time.Duration;
import java.util.HashSet;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InitializationProviderTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final File marker = new File(context.getCodeCacheDir(), ProfileInstallerInitializer.MARKER);

    @Before
    public void newProcess() {
        // Without this reset, a registry left by an earlier test would be reused, and its
        // initialized map would already hold the component.
        AppInitializerRegistry.instance = null;
    }

    @Test
    public void providerInstallsTheProfileOnceOnTheNextFrame() {
        Robolectric.setupContentProvider(InitializationProvider.class);
        assertTrue(AppInitializerRegistry.instance.initialized.containsKey(ProfileInstallerInitializer.class));
        // The marker is not written during onCreate; it appears only after the looper has run for
        // 100 ms.
        assertFalse(marker.exists());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(marker.exists());

        marker.delete();
        // A second provider reuses the same registry, which already holds the initializer, so it
        // does not run again and the deleted marker stays absent.
        Robolectric.setupContentProvider(InitializationProvider.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertFalse(marker.exists());
    }

    @Test
    public void badMetadataFailsOrIsSkipped() {
        AppInitializerRegistry registry = new AppInitializerRegistry(context);
        // A class named with the value androidx.startup must be loadable; an unknown class fails
        // with its ClassNotFoundException as the cause.
        StartupException e = assertThrows(StartupException.class, () -> registry.discoverComponents(metadata("no.such.Initializer", "androidx.startup")));
        assertTrue(e.getCause() instanceof ClassNotFoundException);

        // An entry with another value, a class that is not an initializer, and a null bundle are
        // each ignored without error.
        registry.discoverComponents(metadata(ProfileInstallerInitializer.class.getName(), "other"));
        registry.discoverComponents(metadata(String.class.getName(), "androidx.startup"));
        registry.discoverComponents(null);
        assertTrue(registry.initialized.isEmpty());

        // A class already in the set of classes being initialized is reported as a cycle instead
        // of being initialized again.
        IllegalStateException cycle = assertThrows(IllegalStateException.class, () -> registry.initializeComponent(
                ProfileInstallerInitializer.class, new HashSet(List.of(ProfileInstallerInitializer.class))));
        assertEquals("Cannot initialize androidx.profileinstaller.ProfileInstallerInitializer. Cycle detected.", cycle.getMessage());
    }

    private static Bundle metadata(String name, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(name, value);
        return bundle;
    }
}
