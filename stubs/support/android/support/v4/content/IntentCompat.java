// Stand-in for android.support.v4.content.IntentCompat (Google's support library, not on Maven
// Central): hands on to the framework's Intent.makeRestartActivityTask.
package android.support.v4.content;

import android.content.ComponentName;
import android.content.Intent;

public class IntentCompat {

    public static Intent makeRestartActivityTask(ComponentName mainActivity) {
        return Intent.makeRestartActivityTask(mainActivity);
    }
}
