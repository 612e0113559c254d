// Stand-in for the support library's Fragment (not served by any registry here), so that Glide
// 3.7.0, built against the support library, resolves its with(...) overloads. The app's own
// fragments are AndroidX fragments; nothing extends this class.
package android.support.v4.app;

public class Fragment {
}
