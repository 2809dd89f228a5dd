// Stand-in for AppCompat's action bar (the AppCompat library is not built in here): the calls that
// Details makes, handed on to the platform ActionBar.
package androidx.appcompat.app;

public class ActionBar {
    private final android.app.ActionBar actionBar;

    ActionBar(android.app.ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    public void setDisplayHomeAsUpEnabled(boolean showHomeAsUp) {
        actionBar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    public void setDisplayShowHomeEnabled(boolean showHome) {
        actionBar.setDisplayShowHomeEnabled(showHome);
    }

    public void setHomeAsUpIndicator(int upIndicatorRes) {
        actionBar.setHomeAsUpIndicator(upIndicatorRes);
    }
}
