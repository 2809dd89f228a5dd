// Stand-in for the AppCompat activity base that Details extends (the AppCompat library, with its
// theme and the AndroidX libraries under it, is not built in here): an Activity whose
// getSupportActionBar() hands on to the platform ActionBar.
package androidx.appcompat.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {

    public ActionBar getSupportActionBar() {
        // Always returns a wrapper, even when the platform gives no action bar; AppCompat returns
        // null then.
        return new ActionBar(getActionBar());
    }
}
