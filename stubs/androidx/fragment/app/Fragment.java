// Stand-in for the AndroidX fragment base that GfxSettingsFragment extends (the fragment library,
// with the AndroidX activity and lifecycle libraries under it, is not built in here): the platform
// Fragment.
package androidx.fragment.app;

/**
 * Here the platform Fragment; AndroidX's Fragment is its own class.
 */
public class Fragment extends android.app.Fragment {
}
