// Replaces outside code: the activity-result registry of an activity.
package androidx.activity.result;

import android.app.Activity;
import android.content.Intent;

import contracts.ResultContract;

import java.util.HashMap;
import java.util.HashSet;

public final class ActivityResultRegistry {
    public final Activity activity;
    public final HashMap<String, Integer> keyToRequestCode = new HashMap<>();
    // The keys of launches in flight.
    public final HashSet<String> launchedKeys = new HashSet<>();
    public final HashMap<Integer, ActivityResultLauncher> launchers = new HashMap<>();
    public final HashMap<String, ActivityResultCallback> callbacks = new HashMap<>();

    public ActivityResultRegistry(Activity activity) {
        this.activity = activity;
    }

    public ActivityResultLauncher register(String key, ResultContract contract, ActivityResultCallback callback) {
        // Request codes here count up from 0x10000. The library picks a random unused code at or
        // above 0x10000 and does nothing when a key is already registered.
        int requestCode = 0x10000 + keyToRequestCode.size();
        ActivityResultLauncher launcher = new ActivityResultLauncher(key, contract, this);
        keyToRequestCode.put(key, requestCode);
        launchers.put(requestCode, launcher);
        callbacks.put(key, callback);
        return launcher;
    }

    public void onLaunch(int requestCode, ResultContract contract) {
        activity.startActivityForResult(contract.createIntent("*/*"), requestCode);
    }

    // Parses the result with the launcher's contract and hands it to its callback; false when the
    // request code is not one of this registry's.
    public boolean dispatchResult(int requestCode, int resultCode, Intent data) {
        ActivityResultLauncher launcher = launchers.get(requestCode);
        if (launcher == null) {
            return false;
        }
        launchedKeys.remove(launcher.key);
        callbacks.get(launcher.key).onActivityResult(launcher.contract.parseResult(resultCode, data));
        return true;
    }
}
