/*
 * Ends the given activity through finish(), so this Back step has no other effect.
 */
package com.braveNia.ffFreeFire;

import android.app.Activity;

/**
 * What Back does from the categories list.
 */
public class BackPressHandler {

    /** Leaves the screen. */
    public static void handle(Activity activity) {
        activity.finish();
    }
}
