/*
 * Checks the splash step of start-up. A fresh run copies the tips database so its three tables
 * hold 10, 16 and 8 rows, and ends on the home screen with the accept button shown. An existing
 * file at the database path is left as it is. A copy broken by a failing asset read leaves no file
 * behind, so the next start copies again.
 */
package cyvolio.gfxtoolforfreefire.FreeFire.CyvoLioFreefire.Garena;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /**
     * Counts rows by reading them all through a cursor on a read-only connection, so the check
     * cannot alter the file; the table name is concatenated, so only the fixed names below are
     * passed.
     */
    private static int rows(File db, String table) {
        SQLiteDatabase database = SQLiteDatabase.openDatabase(db.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        Cursor cursor = database.rawQuery("SELECT id FROM " + table, null);
        int count = cursor.getCount();
        cursor.close();
        database.close();
        return count;
    }

    @Test
    public void splashCopiesTheTipsDatabaseThenOpensHome() {
        Activity home = AppRun.start().get();

        assertTrue(home instanceof HomeActivity);
        File db = home.getDatabasePath("kayitlarim31.db");
        assertEquals(10, rows(db, "kayitlar12"));
        assertEquals(16, rows(db, "kayitlar13"));
        assertEquals(8, rows(db, "kayitlar14"));
        assertTrue(home.findViewById(R.id.accept).isShown());
    }

    @Test
    public void splashKeepsAnExistingDatabase() throws Exception {
        // Puts a 4-byte non-database file where the app keeps its database; the final length check
        // of 4 shows the splash neither replaced nor extended it.
        File db = RuntimeEnvironment.getApplication().getDatabasePath("kayitlarim31.db");
        db.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(db);
        out.write("kept".getBytes());
        out.close();

        Activity splash = Robolectric.buildActivity(DbSplashActivity.class).setup().get();
        // The same 2.5 s that AppRun.start waits, so the splash has started home and begun
        // finishing before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));

        assertEquals(HomeActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertEquals(4, db.length());
    }

    @Test
    @Config(shadows = ShadowFailingAssetStream.class)
    public void aCopyThatFailsPartwayLeavesNoDatabaseSoTheNextStartCopiesAgain() {
        // The flag is static and read by the shadow, so it is cleared in finally; left set, it
        // could break asset reads in later tests in the same run.
        ShadowFailingAssetStream.failing = true;
        try {
            Robolectric.buildActivity(DbSplashActivity.class).setup();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        } finally {
            ShadowFailingAssetStream.failing = false;
        }
        File db = RuntimeEnvironment.getApplication().getDatabasePath("kayitlarim31.db");
        assertFalse(db.exists());

        // The method's shadow is still installed here but no longer failing, so a whole normal
        // start must copy the database afresh.
        AppRun.start();

        assertEquals(10, rows(db, "kayitlar12"));
    }
}
