// Replaces outside code: the activity-result registry of an activity. c maps a launcher's key to its
// request code, e holds the keys of launches in flight.
package androidx.activity.result;

import android.app.Activity;
import android.content.Intent;

import contracts.ResultContract;

import java.util.HashMap;
import java.util.HashSet;

public final class f_2 {
    public final Activity activity;
    public final HashMap<String, Integer> c = new HashMap<>();
    public final HashSet<String> e = new HashSet<>();
    public final HashMap<Integer, c> launchers = new HashMap<>();
    public final HashMap<String, ActivityResultCallback> callbacks = new HashMap<>();

    public f_2(Activity activity) {
        this.activity = activity;
    }

    public c register(String key, ResultContract contract, ActivityResultCallback callback) {
        int requestCode = 0x10000 + c.size();
        c launcher = new c(key, contract, this);
        c.put(key, requestCode);
        launchers.put(requestCode, launcher);
        callbacks.put(key, callback);
        return launcher;
    }

    public void b(int requestCode, ResultContract contract) {
        activity.startActivityForResult(contract.createIntent("*/*"), requestCode);
    }

    // Parses the result with the launcher's contract and hands it to its callback; false when the
    // request code is not one of this registry's.
    public boolean dispatchResult(int requestCode, int resultCode, Intent data) {
        c launcher = launchers.get(requestCode);
        if (launcher == null) {
            return false;
        }
        e.remove(launcher.a);
        callbacks.get(launcher.a).onActivityResult(launcher.b.parseResult(resultCode, data));
        return true;
    }
}
