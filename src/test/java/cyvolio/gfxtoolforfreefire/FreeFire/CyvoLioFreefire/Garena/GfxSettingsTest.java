/*
 * Drives the settings screen reached through AppRun.start: each test picks a game version radio
 * button and spinner positions, presses accept, and checks what landed in files under external
 * storage. Paths, keys and values are all StringTable entries chosen by number. The test writes a
 * fake config in which every key in KEYS holds "old", then compares each key's new value with the
 * expected value entry plus entry 208. A second accept is checked to launch the game if a launcher
 * activity is registered and to finish the screen either way. Other tests cover spinner locking by
 * version and preset, and restoring positions across a restart.
 */
package cyvolio.gfxtoolforfreefire.FreeFire.CyvoLioFreefire.Garena;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;
import android.os.Looper;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.Spinner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class GfxSettingsTest {
    /** Every key that the apply methods patch. */
    private static final int[] KEYS = {27, 28, 29, 30, 31, 32, 33, 54, 61, 67, 88, 92, 93, 94, 95,
            124, 125, 126, 127, 128};
    /**
     * The six version radio buttons; after any click exactly one of them is expected to be
     * checked.
     */
    private static final int[] VERSIONS = {R.id.google_play, R.id.china, R.id.kr, R.id.vn, R.id.lite,
            R.id.beta};
    /**
     * Spinners that choosing lite disables and choosing another version enables again; the
     * frame-rate spinner stays enabled under lite.
     */
    private static final int[] LOCKED_BY_LITE = {R.id.spinnerPresets, R.id.spinnerGraphics,
            R.id.spinnerStyles, R.id.spinnerMSAA, R.id.spinnerShadows, R.id.spinnerControls,
            R.id.spinnerGPU};

    /**
     * Built fresh before each test, and replaced inside the restore test after the first one is
     * destroyed.
     */
    private ActivityController<? extends Activity> home;

    @Before
    public void openTheTool() {
        home = AppRun.start();
    }

    /**
     * Resolves a StringTable path entry against the external storage root, which the tests read
     * and write directly.
     */
    private static File file(int pathEntry) {
        return new File(Environment.getExternalStorageDirectory(), StringTable.get(pathEntry));
    }

    private static String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    /**
     * Reads the asset through the running activity, so the expected text is exactly what the app
     * has to copy.
     */
    private String asset(int nameEntry) throws Exception {
        InputStream in = home.get().getAssets().open(StringTable.get(nameEntry));
        String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        in.close();
        return text;
    }

    /** The game's config file: each key, its value "old", then one separator in the next 80 chars. */
    private static File writeConfig(int pathEntry) throws Exception {
        // Each line is entry 206, the key's entry, "old", entry 207, then 80 dots and a newline,
        // so every key has the same run of text after its separator; a key with nothing after it
        // is tested separately below.
        StringBuilder text = new StringBuilder();
        for (int key : KEYS) {
            text.append(StringTable.get(206)).append(StringTable.get(key)).append("old")
                    .append(StringTable.get(207)).append(new String(new char[80]).replace('\0', '.'))
                    .append('\n');
        }
        // Files.write creates or truncates the file but needs the parent folder to exist, and
        // throws otherwise.
        File config = file(pathEntry);
        Files.write(config.toPath(), text.toString().getBytes(StandardCharsets.UTF_8));
        return config;
    }

    /** The value after a key, up to its separator. */
    private static String valueOf(String config, int key) {
        // Finds the first occurrence of 206 plus the key and returns everything up to the next
        // entry-207 separator after it; the key must be present, since a -1 from indexOf would
        // start the search at the prefix length minus one.
        String prefixed = StringTable.get(206) + StringTable.get(key);
        int start = config.indexOf(prefixed) + prefixed.length();
        return config.substring(start, config.indexOf(StringTable.get(207), start));
    }

    /**
     * The stored form the assertions expect: the value entry with entry 208 appended.
     */
    private static String written(int valueEntry) {
        return StringTable.get(valueEntry) + StringTable.get(208);
    }

    private void click(int id) {
        home.get().findViewById(id).performClick();
        // Running the main looper after the click delivers anything the handlers posted, such as
        // toasts, before assertions read them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Spinner spinner(int id) {
        return home.get().findViewById(id);
    }

    private void select(int id, int position) {
        spinner(id).setSelection(position);
        // The spinner's selection listener runs from the main looper, so idle() is needed before
        // the spinners it locks or resets can be checked.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void acceptBeforeChoosingAVersionOnlyAsksForOne() {
        click(R.id.accept);

        // With no version chosen, accept shows entry 10 and neither asset copy is made.
        assertEquals(StringTable.get(10), ShadowToast.getTextOfLatestToast());
        assertFalse(file(272).exists());
        assertFalse(file(271).exists());
    }

    @Test
    public void choosingAVersionChecksOnlyItAndLiteLocksItsSpinners() {
        click(R.id.lite);
        for (int version : VERSIONS) {
            assertEquals(version == R.id.lite, ((RadioButton) home.get().findViewById(version)).isChecked());
        }
        for (int id : LOCKED_BY_LITE) {
            assertFalse(spinner(id).isEnabled());
        }
        assertTrue(spinner(R.id.spinnerFps).isEnabled());

        click(R.id.vn);
        for (int version : VERSIONS) {
            assertEquals(version == R.id.vn, ((RadioButton) home.get().findViewById(version)).isChecked());
        }
        for (int id : LOCKED_BY_LITE) {
            assertTrue(spinner(id).isEnabled());
        }
    }

    @Test
    public void acceptWritesTheChosenSettingsAndCopiesTheAssets() throws Exception {
        // google_play with its config at path entry 270; each key entry pairs with a value entry,
        // e.g. key 54 gets value 58 and keys 92 to 95 get values 100 to 103, which the loops below
        // check as runs.
        File config = writeConfig(270);
        click(R.id.google_play);
        select(R.id.spinnerPresets, 2);
        select(R.id.spinnerGraphics, 3);
        select(R.id.spinnerStyles, 1);
        select(R.id.spinnerBl, 2);
        select(R.id.spinnerRe, 1);
        select(R.id.spinnerMSAA, 1);
        select(R.id.spinnerFps, 2);
        select(R.id.spinnerShadows, 1);

        click(R.id.accept);

        String text = read(config);
        assertEquals(written(58), valueOf(text, 54));
        assertEquals(written(63), valueOf(text, 61));
        assertEquals(written(70), valueOf(text, 67));
        assertEquals(written(90), valueOf(text, 88));
        for (int i = 0; i < 4; i++) {
            assertEquals(written(100 + i), valueOf(text, 92 + i));
        }
        assertEquals(written(152), valueOf(text, 128));
        for (int i = 0; i < 4; i++) {
            assertEquals(written(153 + i), valueOf(text, 124 + i));
        }
        for (int i = 0; i < 5; i++) {
            assertEquals(written(34 + i), valueOf(text, 27 + i));
        }
        // The sixth and seventh shadow keys belong to the second version alone.
        assertEquals("old", valueOf(text, 32));
        assertEquals("old", valueOf(text, 33));
        // Accept also copies asset 157 to path 271 and asset 198 to path 272 unchanged, and
        // switches the button to text entry 9 with the R.drawable.button background.
        assertEquals(asset(157), read(file(271)));
        assertEquals(asset(198), read(file(272)));
        assertEquals(StringTable.get(9), ((Button) home.get().findViewById(R.id.accept)).getText().toString());
        assertEquals(R.drawable.button,
                shadowOf(home.get().findViewById(R.id.accept).getBackground()).getCreatedFromResId());
    }

    @Test
    public void secondVersionAlsoWritesTheLastShadowKeysAndControlsKeepTheOverlay() throws Exception {
        // china with its config at path entry 261; keys 32 and 33, which google_play leaves as
        // "old", now get values 39 and 40.
        File config = writeConfig(261);
        click(R.id.china);
        select(R.id.spinnerPresets, 2);
        select(R.id.spinnerShadows, 1);
        select(R.id.spinnerFps, 1);
        select(R.id.spinnerControls, 1);

        click(R.id.accept);

        String text = read(config);
        assertEquals(written(39), valueOf(text, 32));
        assertEquals(written(40), valueOf(text, 33));
        assertEquals(written(141), valueOf(text, 128));
        // With controls at position 1, path 263 must exist and path 262 must not.
        assertFalse(file(262).exists());
        assertTrue(file(263).exists());
    }

    @Test
    public void liteAppliesOnlyTheFrameRate() throws Exception {
        // Lite writes only frame-rate keys: 128 and 126 get values 193 and 196 for position 3,
        // while key 127 and the graphics key 54 keep "old", and asset 0 goes to path 268.
        File config = writeConfig(267);
        click(R.id.lite);
        select(R.id.spinnerFps, 3);

        click(R.id.accept);

        String text = read(config);
        assertEquals(written(193), valueOf(text, 128));
        assertEquals(written(196), valueOf(text, 126));
        assertEquals("old", valueOf(text, 127));
        assertEquals("old", valueOf(text, 54));
        assertEquals(asset(0), read(file(268)));
    }

    @Test
    public void aKeyNearTheEndOfTheConfigIsWrittenToo() throws Exception {
        // A config holding only key 126 with its separator as the last characters, no padding
        // after; the value must still be replaced.
        File config = file(267);
        Files.write(config.toPath(), (StringTable.get(206) + StringTable.get(126) + "old"
                + StringTable.get(207)).getBytes(StandardCharsets.UTF_8));
        click(R.id.lite);
        select(R.id.spinnerFps, 3);

        click(R.id.accept);

        assertEquals(written(196), valueOf(read(config), 126));
    }

    @Test
    public void acceptWithNoConfigFileSaysSoAndAppliesNothing() {
        click(R.id.google_play);

        // Two presses without a config: neither applies anything, so the button keeps its accept
        // text and the second press does not close the screen as it does after a successful
        // accept.
        click(R.id.accept);
        click(R.id.accept);

        assertEquals(home.get().getString(R.string.config_unreadable), ShadowToast.getTextOfLatestToast());
        assertEquals(home.get().getString(R.string.accept),
                ((Button) home.get().findViewById(R.id.accept)).getText().toString());
        assertFalse(home.get().isFinishing());
    }

    @Test
    public void acceptAgainLaunchesTheInstalledGameAndCloses() throws Exception {
        writeConfig(264);
        click(R.id.kr);
        click(R.id.accept);
        // Registers a launchable activity for package entry 4 only after the first accept, so the
        // second press finds it through the package manager; the shadow accepts a made-up class
        // name.
        ComponentName game = new ComponentName(StringTable.get(4), StringTable.get(4) + ".Main");
        shadowOf(home.get().getPackageManager()).addActivityIfNotPresent(game);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(home.get().getPackageManager()).addIntentFilterForActivity(game, launcher);

        click(R.id.accept);

        assertEquals(game, shadowOf(home.get()).getNextStartedActivity().getComponent());
        assertTrue(home.get().isFinishing());
    }

    @Test
    public void acceptAgainClosesWhenTheGameIsNotInstalled() throws Exception {
        writeConfig(255);
        click(R.id.beta);
        click(R.id.accept);
        // Clears intents started by the first accept, so the null check below sees only what the
        // second press started.
        shadowOf(home.get()).clearNextStartedActivities();

        click(R.id.accept);

        assertNull(shadowOf(home.get()).getNextStartedActivity());
        assertTrue(home.get().isFinishing());
    }

    @Test
    public void presetsLockUnlockAndSetTheOtherSpinners() {
        click(R.id.google_play);
        select(R.id.spinnerPresets, 2);
        assertTrue(spinner(R.id.spinnerShadows).isEnabled());
        select(R.id.spinnerShadows, 1);
        select(R.id.spinnerMSAA, 2);

        // Preset 0 disables shadows and MSAA and moves both back to position 0.
        select(R.id.spinnerPresets, 0);
        assertFalse(spinner(R.id.spinnerShadows).isEnabled());
        assertFalse(spinner(R.id.spinnerMSAA).isEnabled());
        assertEquals(0, spinner(R.id.spinnerShadows).getSelectedItemPosition());
        assertEquals(0, spinner(R.id.spinnerMSAA).getSelectedItemPosition());

        // Preset 4 enables them again and sets Re to position 2 and Bl to position 1.
        select(R.id.spinnerPresets, 4);
        assertTrue(spinner(R.id.spinnerShadows).isEnabled());
        assertTrue(spinner(R.id.spinnerMSAA).isEnabled());
        assertEquals(2, spinner(R.id.spinnerRe).getSelectedItemPosition());
        assertEquals(1, spinner(R.id.spinnerBl).getSelectedItemPosition());
    }

    @Test
    public void spinnerPositionsAreSavedOnPauseAndRestoredOnResume() {
        int[] ids = {R.id.spinnerGraphics, R.id.spinnerPresets, R.id.spinnerFps, R.id.spinnerMSAA,
                R.id.spinnerBl, R.id.spinnerRe, R.id.spinnerStyles, R.id.spinnerShadows,
                R.id.spinnerControls, R.id.spinnerGPU};
        int[] positions = {4, 2, 3, 1, 2, 1, 3, 1, 1, 1};
        click(R.id.google_play);
        for (int i = 0; i < ids.length; i++) {
            select(ids[i], positions[i]);
        }
        // The first activity is paused, stopped and destroyed, so the positions can only come back
        // from what was saved on pause.
        home.pause().stop().destroy();

        // A fresh start through the splash builds a new home activity, which must restore all ten
        // positions.
        home = AppRun.start();

        for (int i = 0; i < ids.length; i++) {
            assertEquals(positions[i], spinner(ids[i]).getSelectedItemPosition());
        }
    }
}
