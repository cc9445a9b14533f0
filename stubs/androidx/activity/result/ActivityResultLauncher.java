// Replaces outside code: an activity-result launcher: its key, contract and registry.
package androidx.activity.result;

import contracts.ResultContract;

public final class ActivityResultLauncher {
    public final String key;
    public final ResultContract contract;
    public final ActivityResultRegistry registry;

    public ActivityResultLauncher(String key, ResultContract contract, ActivityResultRegistry registry) {
        this.key = key;
        this.contract = contract;
        this.registry = registry;
    }
}
