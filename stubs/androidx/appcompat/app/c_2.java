// Stand-in for the AppCompat activity base that Details extends (the AppCompat library is not
// served here): an Activity whose y() gives its action bar, handing on to the platform ActionBar.
package androidx.appcompat.app;

import android.app.ActionBar;
import android.app.Activity;

public class c_2 extends Activity {

    public Bar y() {
        return new Bar(getActionBar());
    }

    /** The action bar calls that Details makes. */
    public static class Bar {
        private final ActionBar actionBar;

        Bar(ActionBar actionBar) {
            this.actionBar = actionBar;
        }

        public void r(boolean showHomeAsUp) {
            actionBar.setDisplayHomeAsUpEnabled(showHomeAsUp);
        }

        public void s(boolean showHome) {
            actionBar.setDisplayShowHomeEnabled(showHome);
        }

        public void t(int upIndicatorRes) {
            actionBar.setHomeAsUpIndicator(upIndicatorRes);
        }
    }
}
