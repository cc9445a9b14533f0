// Replaces outside code: an activity-result launcher: its key, contract and registry.
package androidx.activity.result;

import contracts.ResultContract;

public final class c {
    public final String a;
    public final ResultContract b;
    public final f_2 c;

    public c(String a, ResultContract b, f_2 c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
