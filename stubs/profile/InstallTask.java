// Replaces outside code: the task that runs a component's profile install for a context.
package profile;

import android.content.Context;

import androidx.profileinstaller.ProfileInstallerInitializer;

public final class InstallTask implements Runnable {
    public final ProfileInstallerInitializer component;
    public final Context context;

    public InstallTask(ProfileInstallerInitializer component, Context context) {
        this.component = component;
        this.context = context;
    }

    @Override
    public void run() {
        component.install(context);
    }
}
