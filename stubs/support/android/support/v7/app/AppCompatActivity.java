// Stand-in for android.support.v7.app.AppCompatActivity (Google's support library, not on Maven
// Central): the app's screens only need a plain framework Activity.
package android.support.v7.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
}
