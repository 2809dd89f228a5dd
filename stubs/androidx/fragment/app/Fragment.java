// Stand-in for the AndroidX fragment base that GfxSettingsFragment extends (the fragment library is
// not served here): hands on to the platform Fragment. k() is the host activity, r() the context
// and E() the resources; s0() runs when the fragment pauses, x0() when it resumes and h0() when it
// is destroyed.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;

public class Fragment extends android.app.Fragment {

    public final Activity k() {
        return getActivity();
    }

    public final Context r() {
        return getContext();
    }

    public final Resources E() {
        return getResources();
    }

    public void s0() {
    }

    public void x0() {
    }

    public void h0() {
    }

    @Override
    public void onPause() {
        super.onPause();
        s0();
    }

    @Override
    public void onResume() {
        super.onResume();
        x0();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        h0();
    }
}
