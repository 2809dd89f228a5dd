/*
 * Drives the app under Robolectric the way a user would. start() resolves the package's launcher
 * intent and builds that activity with setup(). It then moves the main looper 2.5 seconds ahead
 * and builds whatever activity the first one started. next() and open() are the shared steps: next
 * reads an intent that a given activity started from its shadow, and open turns the intent's
 * component class name into a fully set-up activity controller.
 */
package cyvolio.gfxtoolforfreefire.FreeFire.CyvoLioFreefire.Garena;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** Runs the app as a person would: from the launcher entry, then through what each screen starts. */
public final class AppRun {

    private AppRun() {
    }

    /** Starts the app from the manifest's launcher entry and opens what the splash starts. */
    public static ActivityController<? extends Activity> start() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity splash = open(launch).get();
        // Advancing the paused main looper by 2500 ms runs anything the splash posted with a delay
        // up to that point, before its started intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        return next(splash);
    }

    /** Opens the activity that the given one started last. */
    public static ActivityController<? extends Activity> next(Activity from) {
        // getNextStartedActivity consumes the intent from the shadow's record, so a second call
        // for the same activity does not see it again; it gives null when nothing was started, and
        // open then throws on getComponent().
        Intent intent = shadowOf(from).getNextStartedActivity();
        return open(intent);
    }

    /**
     * Only explicit intents work, since the class is loaded from the component's name; setup()
     * runs create, start, post-create, resume and visible with the intent attached, and asSubclass
     * throws ClassCastException for a non-Activity class.
     */
    public static ActivityController<? extends Activity> open(Intent intent) {
        try {
            Class<? extends Activity> screen =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(screen, intent).setup();
        } catch (ClassNotFoundException e) {
            // A missing class becomes an AssertionError so callers fail the test without declaring
            // a checked exception.
            throw new AssertionError(e);
        }
    }
}
