/*
 * Robolectric tests of the articles flow using the bundled database asset. They cover the path
 * from the home screen to the categories list, the tabs, search, the article screen and Back.
 * Helpers open the articles screen through AppRun, read the shown rows by building each adapter
 * view, tap rows and run searches. Some tests write to the copied database or set static flags,
 * and the flags are reset in finally blocks so that later tests start clean. The expected titles
 * and counts come from the asset's content.
 */
package com.braveNia.ffFreeFire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import cyvolio.gfxtoolforfreefire.FreeFire.CyvoLioFreefire.Garena.AppRun;
import cyvolio.gfxtoolforfreefire.FreeFire.CyvoLioFreefire.Garena.R;
import cyvolio.gfxtoolforfreefire.FreeFire.CyvoLioFreefire.Garena.ShadowFailingAssetStream;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ArticlesTest {

    /** Starts the app and opens the articles from the home screen. */
    private static ListViewsItems openArticles() {
        Activity home = AppRun.start().get();
        home.findViewById(R.id.articles).performClick();
        // The cast relies on the click having started ListViewsItems.
        return (ListViewsItems) AppRun.next(home).get();
    }

    private static List<String> shown(Activity screen) {
        ListView list = screen.findViewById(R.id.listViewtest);
        List<String> items = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // getView with a null convertView inflates a fresh row, so the text is what the
            // adapter shows for that position.
            items.add(((TextView) list.getAdapter().getView(i, null, list)).getText().toString());
        }
        return items;
    }

    private static void tap(Activity screen, int position) {
        ListView list = screen.findViewById(R.id.listViewtest);
        // Passes the position as both the position and the id.
        list.performItemClick(null, position, position);
    }

    private static void search(Activity screen, String query) {
        ((EditText) screen.findViewById(R.id.text_search)).setText(query);
        screen.findViewById(R.id.btn_search).performClick();
    }

    private static int background(Activity screen, int tab) {
        // Compares the resource that the background drawable was created from, as recorded by its
        // Robolectric shadow.
        return shadowOf(screen.findViewById(tab).getBackground()).getCreatedFromResId();
    }

    @Test
    public void listOpensOnTheCategoriesAndATapListsItsArticles() {
        ListViewsItems lists = openArticles();
        assertEquals(Arrays.asList("Graphics", "Controls", "Network"), shown(lists));

        // Position 1 is Controls, and its two articles replace the categories in the same list.
        tap(lists, 1);

        assertEquals(Arrays.asList("Setting the sensitivity", "A custom button layout"), shown(lists));
    }

    @Test
    public void tabsSwitchBetweenAllArticlesAndCategories() {
        ListViewsItems lists = openArticles();

        lists.findViewById(R.id.tab_allArticles).performClick();
        // The asset holds five articles across its three categories.
        assertEquals(5, shown(lists).size());
        assertEquals(R.drawable.rounded_corner_dark, background(lists, R.id.tab_allArticles));
        assertEquals(R.drawable.rounded_corner, background(lists, R.id.tab_cat));

        lists.findViewById(R.id.tab_cat).performClick();
        assertEquals(Arrays.asList("Graphics", "Controls", "Network"), shown(lists));
        assertEquals(R.drawable.rounded_corner_dark, background(lists, R.id.tab_cat));
        assertEquals(R.drawable.rounded_corner, background(lists, R.id.tab_allArticles));
    }

    @Test
    public void searchFiltersTheShownTab() {
        ListViewsItems lists = openArticles();
        View noArticles = lists.findViewById(R.id.noArticles);

        // On the categories tab the search matches category names, and LIKE %net% matches Network
        // because SQLite's LIKE ignores ASCII case.
        search(lists, "net");
        assertEquals(Arrays.asList("Network"), shown(lists));

        // Opening Network keeps later searches inside that category's articles.
        tap(lists, 0);
        search(lists, "lag");
        assertEquals(Arrays.asList("Reducing lag"), shown(lists));
        search(lists, "sensitivity");
        assertEquals(0, shown(lists).size());
        // The sensitivity article belongs to Controls, so this search finds nothing, yet
        // noArticles stays hidden here, unlike the all-articles search below.
        assertEquals(View.GONE, noArticles.getVisibility());

        lists.findViewById(R.id.tab_allArticles).performClick();
        search(lists, "sensitivity");
        assertEquals(Arrays.asList("Setting the sensitivity"), shown(lists));
        search(lists, "nothing like this");
        assertEquals(View.VISIBLE, noArticles.getVisibility());
        assertEquals(0, shown(lists).size());
    }

    @Test
    public void aCategoryWithNoArticlesShowsNoItems() {
        ListViewsItems lists = openArticles();
        // Writes straight to the copied file. The helper opens the file afresh for each query, so
        // the row appears on the next reload.
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(lists.getDatabasePath("smit.sqlite"), null);
        db.execSQL("INSERT INTO categories (id, name) VALUES (?, ?)", new Object[]{4, "Empty"});
        db.close();
        // Reloads the categories so that row 3 is the inserted category.
        lists.findViewById(R.id.tab_cat).performClick();

        tap(lists, 3);

        assertEquals(0, shown(lists).size());
        assertEquals(View.VISIBLE, lists.findViewById(R.id.noArticles).getVisibility());
    }

    @Test
    public void tappingAnArticleOpensItAndUpClosesIt() {
        ListViewsItems lists = openArticles();
        tap(lists, 0);
        tap(lists, 1);

        // Row 1 of Graphics is its second article, which this screen opens.
        Details details = (Details) AppRun.next(lists).get();

        assertEquals("Shadows and frame rate", details.getTitle().toString());
        assertNotEquals(0, details.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);
        WebView webView = details.findViewById(R.id.webView1);
        assertTrue(shadowOf(webView).getLastLoadDataWithBaseURL().data
                .contains("<p>Shadows cost the most frames; turn them off on older phones.</p></body></html>"));
        // True means the client loaded the URL itself in the same view.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "https://example.org/next"));
        assertEquals("https://example.org/next", shadowOf(webView).getLastLoadedUrl());

        details.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(details.isFinishing());
    }

    @Test
    public void rtlLayoutTurnsTheListAndTheArticleRightToLeft() {
        // A static flag, so it is reset in finally to keep other tests left to right.
        AppConfig.useRtlLayout = true;
        try {
            ListViewsItems lists = openArticles();
            tap(lists, 0);
            tap(lists, 1);
            Details details = (Details) AppRun.next(lists).get();

            assertEquals(View.LAYOUT_DIRECTION_RTL, lists.getWindow().getDecorView().getLayoutDirection());
            assertEquals(View.LAYOUT_DIRECTION_RTL, details.getWindow().getDecorView().getLayoutDirection());
        } finally {
            AppConfig.useRtlLayout = false;
        }
    }

    @Test
    public void backReturnsToTheCategoriesThenLeaves() {
        ListViewsItems lists = openArticles();
        // Opens Network, so the first Back returns to the categories instead of finishing.
        tap(lists, 2);

        lists.onBackPressed();
        assertEquals(Arrays.asList("Graphics", "Controls", "Network"), shown(lists));
        assertEquals(false, lists.isFinishing());

        lists.onBackPressed();
        assertTrue(lists.isFinishing());
    }

    @Test
    public void anExistingDatabaseIsKept() {
        // Creates the file before the app starts, so the copy step finds it and leaves it in
        // place.
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(
                RuntimeEnvironment.getApplication().getDatabasePath("smit.sqlite"), null);
        db.execSQL("CREATE TABLE categories (id INTEGER PRIMARY KEY, name TEXT)");
        db.execSQL("INSERT INTO categories VALUES (1, 'Kept')");
        db.close();

        assertEquals(Arrays.asList("Kept"), shown(openArticles()));
    }

    @Test
    @Config(shadows = ShadowFailingAssetStream.class)
    public void aCopyThatFailsPartwayLeavesNoDatabaseSoTheNextOpenCopiesAgain() {
        Activity home = AppRun.start().get();
        // Turned on only after the home screen starts, so only the copy of the asset fails.
        ShadowFailingAssetStream.failing = true;
        try {
            home.findViewById(R.id.articles).performClick();
            AppRun.next(home);
        } finally {
            ShadowFailingAssetStream.failing = false;
        }
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Copy data error"));
        // The partly written file is removed, so the next open copies the asset again.
        assertFalse(home.getDatabasePath("smit.sqlite").exists());

        home.findViewById(R.id.articles).performClick();

        assertEquals(Arrays.asList("Graphics", "Controls", "Network"), shown(AppRun.next(home).get()));
    }
}
