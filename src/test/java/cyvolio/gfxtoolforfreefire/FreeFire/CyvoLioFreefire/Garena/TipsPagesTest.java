/*
 * Walks the three tips pages reached from home through the tips menu and checks each against the
 * copied database. The number in textView1 must equal the row id and textView221 must hold that
 * row's bilgi column. pagesThrough presses previous on row 1, next up to the last id and once past
 * it, then previous once; it checks that a press past either end keeps the row and hides the
 * button for that direction. On the test classpath the ad classes report every load as a network
 * error, so each page's failure output is checked as well.
 */
package cyvolio.gfxtoolforfreefire.FreeFire.CyvoLioFreefire.Garena;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TipsPagesTest {

    /** Starts the app, opens the tips menu from the home screen, then the page behind a button. */
    private static Activity openPage(int menuButton) {
        // Each hop clicks a button and then builds the activity that the previous screen started.
        Activity home = AppRun.start().get();
        home.findViewById(R.id.tips).performClick();
        Activity menu = AppRun.next(home).get();
        menu.findViewById(menuButton).performClick();
        return AppRun.next(menu).get();
    }

    private static String row(Activity page, String table, int id) {
        SQLiteDatabase db = SQLiteDatabase.openDatabase(
                page.getDatabasePath("kayitlarim31.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
        // The id is bound as a parameter while the table name comes from the fixed names the tests
        // pass; a missing id leaves the cursor before any row, so getString throws and the test
        // fails.
        Cursor cursor = db.rawQuery("SELECT bilgi FROM " + table + " WHERE id = ?", new String[]{"" + id});
        cursor.moveToFirst();
        String bilgi = cursor.getString(0);
        cursor.close();
        db.close();
        return bilgi;
    }

    private static void assertShows(Activity page, String table, int id) {
        assertEquals("" + id, ((TextView) page.findViewById(R.id.textView1)).getText().toString());
        assertEquals(row(page, table, id), ((TextView) page.findViewById(R.id.textView221)).getText().toString());
    }

    /** Pages from row 1 past both ends of the table. */
    private static void pagesThrough(Activity page, String table, int lastId) {
        View next = page.findViewById(R.id.button4);
        View previous = page.findViewById(R.id.Button01);
        assertShows(page, table, 1);

        // Previous on the first row keeps row 1 and hides the previous button.
        previous.performClick();
        assertShows(page, table, 1);
        assertEquals(View.GONE, previous.getVisibility());

        for (int id = 2; id <= lastId; id++) {
            next.performClick();
            assertShows(page, table, id);
        }
        assertEquals(View.VISIBLE, previous.getVisibility());
        // One press past the last row keeps it shown and hides next.
        next.performClick();
        assertShows(page, table, lastId);
        assertEquals(View.GONE, next.getVisibility());

        // Stepping back shows lastId - 1, e.g. row 9 of 10 on the first page, and shows next
        // again.
        previous.performClick();
        assertShows(page, table, lastId - 1);
        assertEquals(View.VISIBLE, next.getVisibility());
    }

    @Test
    public void firstPagePagesThroughItsTenTipsWithoutAnAd() {
        pagesThrough(openPage(R.id.tips12), "kayitlar12", 10);
        // This page reports the failed ad as a toast, while the second page logs the error message
        // under tag b11 instead.
        assertEquals("Failed to load native ad: 2", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void secondPagePagesThroughItsSixteenTipsWithoutAnAd() {
        pagesThrough(openPage(R.id.tips13), "kayitlar13", 16);
        assertEquals("Native ad failed to load: Network Error", ShadowLog.getLogsForTag("b11").get(0).msg);
    }

    @Test
    public void thirdPagePagesThroughItsEightTipsWithoutAnAd() {
        pagesThrough(openPage(R.id.tips14), "kayitlar14", 8);
        assertEquals("Failed to load native ad: 2", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backFromTheFirstTwoPagesOpensTheTipsMenu() {
        for (int button : new int[]{R.id.tips12, R.id.tips13}) {
            Activity page = openPage(button);
            // Back on these two pages starts the b1 activity and finishes the page; the third page
            // is not checked.
            page.onBackPressed();
            assertEquals(b1.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
            assertTrue(page.isFinishing());
        }
    }
}
