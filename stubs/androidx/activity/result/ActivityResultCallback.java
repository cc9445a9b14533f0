// Replaces outside code: what the activity-result registry hands a parsed result to.
package androidx.activity.result;

public interface ActivityResultCallback {
    void onActivityResult(Object result);
}
