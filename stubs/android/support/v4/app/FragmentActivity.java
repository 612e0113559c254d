// Stand-in for the support library's FragmentActivity (not served by any registry here), so that
// Glide 3.7.0, built against the support library, resolves its with(...) overloads and instanceof
// checks. The app's own screens are AndroidX activities; nothing extends this class.
package android.support.v4.app;

public class FragmentActivity extends android.app.Activity {
}
