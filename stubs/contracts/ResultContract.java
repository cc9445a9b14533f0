// Replaces outside code: the "get content" contract: pick an openable file of the given type.
package contracts;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public final class ResultContract {
    public Intent createIntent(String input) {
        return new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType(input);
    }

    public Uri parseResult(int resultCode, Intent intent) {
        return resultCode == Activity.RESULT_OK && intent != null ? intent.getData() : null;
    }
}
