// Stand-in for android.support.v4.app.Fragment (Google's support library, not on Maven Central):
// hands on to the framework's android.app.Fragment.
package android.support.v4.app;

public class Fragment extends android.app.Fragment {
}
