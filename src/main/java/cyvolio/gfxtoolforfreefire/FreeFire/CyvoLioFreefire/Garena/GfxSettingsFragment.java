/*
 * Lets the user pick one of six radio options, each with its own config path, overlay path, asset
 * path and package to launch, then choose graphics values with spinners and write them into that
 * option's text config file on external storage. Each option listener stores its three relative
 * paths and a selectedOption number from 1 to 6, which the apply methods and the accept listener
 * read later, so an option must be chosen before anything is written. The first successful accept
 * click runs the apply methods. Each maps its spinner's position to StringTable values and passes
 * key and value pairs to patchConfigValue, which edits the file in place; a failed patch keeps the
 * fragment unapplied. Once applied, the next click launches the option's package and finishes the
 * activity, and spinner positions are saved to SharedPreferences in onPause and restored in
 * onResume.
 */
package cyvolio.gfxtoolforfreefire.FreeFire.CyvoLioFreefire.Garena;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * The inner listener classes are non-static, so they read and write these fields directly; they
 * all run as view callbacks on the main thread, so no locking guards the shared state.
 */
public class GfxSettingsFragment extends Fragment {

    /**
     * These buttons are kept mutually exclusive by hand: each option listener checks its own
     * button and unchecks the other five.
     */
    public RadioButton
            googlePlayRadio, chinaRadio, krRadio, vnRadio, liteRadio, betaRadio;
    /**
     * Starts at 1, but optionSelected stays false until a listener runs, so this default alone
     * never reaches the apply methods.
     */
    public int selectedOption = 1; // 1..6, set by the radio option listeners
    /**
     * Decides which branch the accept listener takes; nothing in this class sets it back to 0, so
     * once applied, every later click launches instead of patching.
     */
    public int appliedState = 0;   // 0 = not applied, 1 = applied
    public Spinner graphicsSpinner, shadowsSpinner, presetsSpinner, stylesSpinner;
    public Spinner msaaSpinner, bloomSpinner, reflectionSpinner, gpuSpinner, controlsSpinner;
    public AppCompatButton acceptButton;
    /**
     * Replaced by a fresh object on each loadInterstitialAd call, so only the most recent ad is
     * held.
     */
    InterstitialAd adInterstitial;
    /**
     * A boxed Boolean that is set false in onViewCreated and true by every option listener; the
     * accept listener unboxes it before reading any path.
     */
    public Boolean optionSelected;
    /**
     * Relative paths that the three path helpers join onto the external storage root; each option
     * listener overwrites all three together, and they stay null until the first option is chosen.
     */
    public String configPath, overlayPath, assetPath;
    /**
     * Read by applyFpsSettings to decide whether an overlay asset is copied; readControlsFlag sets
     * it from controlsSpinner just before that call on the accept path.
     */
    private Boolean controlsEnabled;
    /**
     * Assigned in onViewCreated and used by onPause and onResume for saving and restoring spinner
     * positions.
     */
    private SharedPreferences prefs;
    /**
     * Unlike the other spinners it is private, and only applyFpsSettings and the save and restore
     * methods read it.
     */
    private Spinner fpsSpinner;
    /**
     * Set when a patch could not read or write the config file, and cleared by each apply.
     */
    private boolean patchFailed;

    /**
     * Joins the external storage root and configPath with plain string concatenation, adding no
     * separator between them; patchConfigValue calls it for both its read and its write.
     */
    private String configFilePath() {
        return Environment.getExternalStorageDirectory().getPath() + configPath;
    }

    /**
     * Target of copyAssetToOverlay, built the same way from overlayPath.
     */
    private String overlayFilePath() {
        return Environment.getExternalStorageDirectory().getPath() + overlayPath;
    }

    /**
     * Target of copyAssetToFile, built the same way from assetPath.
     */
    private String extractFilePath() {
        return Environment.getExternalStorageDirectory().getPath() + assetPath;
    }

    /**
     * Writes four related config keys together, with one fixed set of four values for each of
     * msaaSpinner's positions 0, 1 and 2.
     */
    public void applyMsaaSettings() {
        String firstMsaaKey = StringTable.get(92);
        String secondMsaaKey = StringTable.get(93);
        String thirdMsaaKey = StringTable.get(94);
        String fourthMsaaKey = StringTable.get(95);

        // Each case patches all four keys, so the file never holds a mix of two positions' values
        // unless one of the four patches fails.
        switch (msaaSpinner.getSelectedItemPosition()) {
            case 0:
                patchConfigValue(firstMsaaKey, StringTable.get(96));
                patchConfigValue(secondMsaaKey, StringTable.get(97));
                patchConfigValue(thirdMsaaKey, StringTable.get(98));
                patchConfigValue(fourthMsaaKey, StringTable.get(99));
                break;
            case 1:
                patchConfigValue(firstMsaaKey, StringTable.get(100));
                patchConfigValue(secondMsaaKey, StringTable.get(101));
                patchConfigValue(thirdMsaaKey, StringTable.get(102));
                patchConfigValue(fourthMsaaKey, StringTable.get(103));
                break;
            case 2:
                patchConfigValue(firstMsaaKey, StringTable.get(104));
                patchConfigValue(secondMsaaKey, StringTable.get(105));
                patchConfigValue(thirdMsaaKey, StringTable.get(106));
                patchConfigValue(fourthMsaaKey, StringTable.get(107));
                break;
            // Any position past 2 leaves the file unchanged, and patchFailed is not set.
            default:
                return;
        }
    }

    /**
     * Looks up every view once, fixes the starting flags and installs the listeners. Everything
     * runs inside one try block, so a failure part way through leaves the later fields null and is
     * only printed.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            // Opened before any view lookup because onPause and onResume depend on it even when no
            // option has been chosen.
            prefs = getActivity().getSharedPreferences(StringTable.get(15), Context.MODE_PRIVATE);
            acceptButton = view.findViewById(R.id.accept);
            // Kept disabled while the listeners are wired, then enabled once setup has reached
            // that point.
            acceptButton.setEnabled(false);
            graphicsSpinner = view.findViewById(R.id.spinnerGraphics);
            fpsSpinner = view.findViewById(R.id.spinnerFps);
            msaaSpinner = view.findViewById(R.id.spinnerMSAA);
            bloomSpinner = view.findViewById(R.id.spinnerBl);
            reflectionSpinner = view.findViewById(R.id.spinnerRe);
            shadowsSpinner = view.findViewById(R.id.spinnerShadows);
            presetsSpinner = view.findViewById(R.id.spinnerPresets);
            stylesSpinner = view.findViewById(R.id.spinnerStyles);
            controlsSpinner = view.findViewById(R.id.spinnerControls);
            gpuSpinner = view.findViewById(R.id.spinnerGPU);
            googlePlayRadio = view.findViewById(R.id.google_play);
            chinaRadio = view.findViewById(R.id.china);
            krRadio = view.findViewById(R.id.kr);
            vnRadio = view.findViewById(R.id.vn);
            liteRadio = view.findViewById(R.id.lite);
            betaRadio = view.findViewById(R.id.beta);

            // Both flags start false: the accept listener refuses to apply until an option is
            // chosen, and overlays are copied unless the controls spinner later reports position
            // 1.
            controlsEnabled = optionSelected = false;

            resetUiState();

            // Reached only when every lookup above succeeded, so a failed setup leaves the button
            // disabled.
            acceptButton.setEnabled(true);

            // The presets listener is the only spinner listener; the other spinners are read only
            // when accept is pressed.
            acceptButton.setOnClickListener(new GfxSettingsFragment.AcceptClickListener());
            presetsSpinner.setOnItemSelectedListener(new GfxSettingsFragment.PresetSpinnerListener());
            googlePlayRadio.setOnClickListener(new GfxSettingsFragment.GooglePlayOptionListener());
            chinaRadio.setOnClickListener(new GfxSettingsFragment.ChinaOptionListener());
            krRadio.setOnClickListener(new GfxSettingsFragment.KrOptionListener());
            vnRadio.setOnClickListener(new GfxSettingsFragment.VnOptionListener());
            liteRadio.setOnClickListener(new GfxSettingsFragment.LiteOptionListener());
            betaRadio.setOnClickListener(new GfxSettingsFragment.BetaOptionListener());
            // assetPath stays null until an option sets it, and a null path is no place to write.
            if (assetPath != null) copyAssetToFile();
        } catch (Exception e) {
            // The exception is printed and swallowed, so the fragment still shows but may lack
            // listeners.
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_main, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Patches up to five frame-rate keys from fpsSpinner's position and selectedOption together,
     * and may copy an overlay asset. Positions 1 to 3 each have one value set shared by options 1,
     * 3 and 4, plus separate sets for options 2, 5 and 6.
     */
    public void applyFpsSettings() {
        String firstFpsKey = StringTable.get(124);
        String secondFpsKey = StringTable.get(125);
        String thirdFpsKey = StringTable.get(126);
        String fourthFpsKey = StringTable.get(127);
        String fifthFpsKey = StringTable.get(128);

        // Position 0 falls to the default case, which patches only the fourth key.
        switch (fpsSpinner.getSelectedItemPosition()) {
            case 1:
                // Options 1, 3 and 4 write identical values, so they only differ in which file and
                // package they use.
                if (selectedOption == 1 || selectedOption == 3 || selectedOption == 4) {
                    patchConfigValue(fifthFpsKey, StringTable.get(129));
                    patchConfigValue(firstFpsKey, StringTable.get(130));
                    patchConfigValue(secondFpsKey, StringTable.get(131));
                    patchConfigValue(thirdFpsKey, StringTable.get(132));
                    patchConfigValue(fourthFpsKey, StringTable.get(133));
                    // The overlay copy is skipped when controlsEnabled is true, so controls
                    // position 1 leaves any existing overlay file as it is.
                    if (!controlsEnabled) copyAssetToOverlay(StringTable.get(134));
                } else if (selectedOption == 2) {
                    patchConfigValue(fifthFpsKey, StringTable.get(141));
                    patchConfigValue(firstFpsKey, StringTable.get(142));
                    patchConfigValue(secondFpsKey, StringTable.get(143));
                    patchConfigValue(thirdFpsKey, StringTable.get(144));
                    patchConfigValue(fourthFpsKey, StringTable.get(145));
                    if (!controlsEnabled) copyAssetToOverlay(StringTable.get(146));
                } else if (selectedOption == 5) {
                    patchConfigValue(fifthFpsKey, StringTable.get(147));
                    patchConfigValue(firstFpsKey, StringTable.get(148));
                    patchConfigValue(secondFpsKey, StringTable.get(149));
                    patchConfigValue(thirdFpsKey, StringTable.get(150));
                    copyAssetToOverlay(StringTable.get(0));
                } else if (selectedOption == 6) {
                    patchConfigValue(fifthFpsKey, StringTable.get(135));
                    patchConfigValue(firstFpsKey, StringTable.get(136));
                    patchConfigValue(secondFpsKey, StringTable.get(137));
                    patchConfigValue(thirdFpsKey, StringTable.get(138));
                    patchConfigValue(fourthFpsKey, StringTable.get(139));
                    if (!controlsEnabled) copyAssetToOverlay(StringTable.get(140));
                } else return;
                break;
            case 2:
                if (selectedOption == 1 || selectedOption == 3 || selectedOption == 4) {
                    patchConfigValue(fifthFpsKey, StringTable.get(152));
                    patchConfigValue(firstFpsKey, StringTable.get(153));
                    patchConfigValue(secondFpsKey, StringTable.get(154));
                    patchConfigValue(thirdFpsKey, StringTable.get(155));
                    patchConfigValue(fourthFpsKey, StringTable.get(156));
                    if (!controlsEnabled) copyAssetToOverlay(StringTable.get(157));
                } else if (selectedOption == 2) {
                    patchConfigValue(fifthFpsKey, StringTable.get(164));
                    patchConfigValue(firstFpsKey, StringTable.get(165));
                    patchConfigValue(secondFpsKey, StringTable.get(166));
                    patchConfigValue(thirdFpsKey, StringTable.get(167));
                    patchConfigValue(fourthFpsKey, StringTable.get(168));
                    if (!controlsEnabled) copyAssetToOverlay(StringTable.get(169));
                } else if (selectedOption == 5) {
                    patchConfigValue(fifthFpsKey, StringTable.get(170));
                    patchConfigValue(firstFpsKey, StringTable.get(171));
                    patchConfigValue(secondFpsKey, StringTable.get(172));
                    patchConfigValue(thirdFpsKey, StringTable.get(173));
                    copyAssetToOverlay(StringTable.get(0));
                } else if (selectedOption == 6) {
                    patchConfigValue(fifthFpsKey, StringTable.get(158));
                    patchConfigValue(firstFpsKey, StringTable.get(159));
                    patchConfigValue(secondFpsKey, StringTable.get(160));
                    patchConfigValue(thirdFpsKey, StringTable.get(161));
                    patchConfigValue(fourthFpsKey, StringTable.get(162));
                    if (!controlsEnabled) copyAssetToOverlay(StringTable.get(163));
                } else return;
                break;
            case 3:
                if (selectedOption == 1 || selectedOption == 3 || selectedOption == 4) {
                    patchConfigValue(fifthFpsKey, StringTable.get(175));
                    patchConfigValue(firstFpsKey, StringTable.get(176));
                    patchConfigValue(secondFpsKey, StringTable.get(177));
                    patchConfigValue(thirdFpsKey, StringTable.get(178));
                    patchConfigValue(fourthFpsKey, StringTable.get(179));
                    if (!controlsEnabled) copyAssetToOverlay(StringTable.get(180));
                } else if (selectedOption == 2) {
                    patchConfigValue(fifthFpsKey, StringTable.get(187));
                    patchConfigValue(firstFpsKey, StringTable.get(188));
                    patchConfigValue(secondFpsKey, StringTable.get(189));
                    patchConfigValue(thirdFpsKey, StringTable.get(190));
                    patchConfigValue(fourthFpsKey, StringTable.get(191));
                    if (!controlsEnabled) copyAssetToOverlay(StringTable.get(192));
                } else if (selectedOption == 5) {
                    patchConfigValue(fifthFpsKey, StringTable.get(193));
                    patchConfigValue(firstFpsKey, StringTable.get(194));
                    patchConfigValue(secondFpsKey, StringTable.get(195));
                    patchConfigValue(thirdFpsKey, StringTable.get(196));
                    copyAssetToOverlay(StringTable.get(0));
                } else if (selectedOption == 6) {
                    patchConfigValue(fifthFpsKey, StringTable.get(181));
                    patchConfigValue(firstFpsKey, StringTable.get(182));
                    patchConfigValue(secondFpsKey, StringTable.get(183));
                    patchConfigValue(thirdFpsKey, StringTable.get(184));
                    patchConfigValue(fourthFpsKey, StringTable.get(185));
                    if (!controlsEnabled) copyAssetToOverlay(StringTable.get(186));
                } else return;
                break;
            // Runs for position 0 and any position beyond 3, writing the index 0 value to the
            // fourth key only.
            default:
                patchConfigValue(fourthFpsKey, StringTable.get(0));
                return;
        }
    }

    /**
     * Streams one fixed bundled asset to the path from extractFilePath, overwriting any file
     * already there. The accept listener calls it after every apply, and onViewCreated calls it
     * when a path is already set.
     */
    public void copyAssetToFile() {
        try {
            InputStream in = getActivity().getAssets().open(StringTable.get(198));
            String outFileName = extractFilePath();
            FileOutputStream out = new FileOutputStream(outFileName);

            // Copies in 1 KB chunks and writes only the bytes each read returned, so the last
            // partial chunk is not padded.
            byte[] buffer = new byte[1024];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }

            out.flush();
            in.close();
            out.close();
        } catch (Exception e) {
            // A failure is printed but does not set patchFailed, so it does not stop the settings
            // from counting as applied.
            e.printStackTrace();
        }
    }

    public void applyAcceptButtonBackground() {
        acceptButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.button));
    }

    // Replaces the value after the prefixed key; the value ends at the last separator within 80 chars
    public void patchConfigValue(String key, String value) {
        // Reads the whole config file, rewrites one key's value and writes the full text back.
        // Each call does its own read and write, so a group of calls applies in order, each seeing
        // the previous result.
        try {
            FileInputStream is = new FileInputStream(configFilePath());
            // The buffer is sized from available() and filled with a single read, with the text
            // decoded in the platform's default charset.
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            is.close();
            String configText = new String(buffer);

            // Keys are matched only with the prefix at index 206 in front, so a bare key elsewhere
            // in the file is not touched.
            String keyWithPrefix = StringTable.get(206) + key;
            // A key that is not in the file leaves the file unwritten and is not counted as a
            // failure.
            if (configText.contains(keyWithPrefix)) {
                int keyPos = configText.indexOf(keyWithPrefix);
                // The value is taken to end at the last separator found in the 80 chars (fewer at
                // the end of the file) that start at the prefixed key. For example, with keyPos 100
                // and the last separator at offset 40 of that window, lineEnd is 140 and oldLine is
                // chars 100 to 139. The separator itself stays at the start of tail. A window with
                // no separator throws here, and the apply reports the file as not changed.
                int lineEnd = configText
                        .substring(keyPos, Math.min(keyPos + 80, configText.length()))
                        .lastIndexOf(StringTable.get(207)) + keyPos;

                String oldLine = configText.substring(keyPos, lineEnd);
                // Only the text before lineEnd is searched for the old value; tail is appended
                // unchanged, which keeps the separator and all that follows.
                String head = configText.substring(0, lineEnd);
                String tail = configText.substring(lineEnd);
                // The new value is written with the closing text at index 208 after it, and the
                // separator from tail follows that.
                String newLine = keyWithPrefix + value + StringTable.get(208);

                // String.replace changes every occurrence of oldLine inside head, not just the one
                // at keyPos.
                head = head.replace(oldLine, newLine);
                // Opening the stream truncates the file, so it is only reached after the new text
                // has been fully built in memory.
                FileOutputStream os = new FileOutputStream(configFilePath());
                os.write((head + tail).getBytes());
                os.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Marks the apply as failed; the accept listener clears this flag before its patches
            // and checks it afterwards.
            patchFailed = true;
        }
    }

    /**
     * Copies the named bundled asset over the file at overlayFilePath, in the same chunked way as
     * copyAssetToFile. Errors are printed and swallowed, and patchFailed is not set.
     */
    public void copyAssetToOverlay(String assetFile) {
        try {
            InputStream in = getActivity().getAssets().open(assetFile);
            String outFileName = overlayFilePath();
            FileOutputStream out = new FileOutputStream(outFileName);

            byte[] buffer = new byte[1024];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }

            out.flush();
            in.close();
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a new interstitial on each call, replacing the field, and starts loading it with a
     * default request.
     */
    public void loadInterstitialAd() {
        adInterstitial = new InterstitialAd(getContext());
        adInterstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        AdRequest adRequest = new AdRequest.Builder().build();
        adInterstitial.loadAd(adRequest);
    }

    /**
     * Has an empty body, so the calls to it from onViewCreated and the option listeners change
     * nothing.
     */
    public void resetUiState() {
    }

    /**
     * Runs on the accept path before the apply methods. For presets 0 and 1 it sets shadowsSpinner
     * back to position 0; since applyShadowSettings only patches at position 1, the shadow keys
     * are then left as they are. The other branches change no spinner.
     */
    public void syncPresetDependentSpinners() {
        switch (presetsSpinner.getSelectedItemPosition()) {
            case 0:
                shadowsSpinner.setSelection(0);
                if (!(selectedOption == 1 || selectedOption == 3 || selectedOption == 4))
                    getResources();
                break;
            case 1:
                shadowsSpinner.setSelection(0);
                if (!(selectedOption == 1 || selectedOption == 3 || selectedOption == 4))
                    getResources();
                break;
            case 2:
                if (!(selectedOption == 1 || selectedOption == 3 || selectedOption == 4))
                    getResources();
                break;
            case 3:
                if (!(selectedOption == 1 || selectedOption == 3 || selectedOption == 4))
                    getResources();
                break;
            case 4:
                if (!(selectedOption == 1 || selectedOption == 3 || selectedOption == 4))
                    getResources();
                break;
            case 5:
            case 6:
                if (!(selectedOption == 1 || selectedOption == 3 || selectedOption == 4))
                    ;
                break;
            default:
                break;
        }
    }

    /**
     * Sets controlsEnabled from controlsSpinner: position 0 gives false and 1 gives true, while
     * any other position keeps the previous value.
     */
    public void readControlsFlag() {
        switch (controlsSpinner.getSelectedItemPosition()) {
            case 0:
                controlsEnabled = false;
                break;
            case 1:
                controlsEnabled = true;
                break;
            default:
                break;
        }
    }

    /**
     * Patches shadow keys only when shadowsSpinner is at position 1; at any other position the
     * file is left as it is.
     */
    public void applyShadowSettings() {
        String firstShadowKey = StringTable.get(27);
        String secondShadowKey = StringTable.get(28);
        String thirdShadowKey = StringTable.get(29);
        String fourthShadowKey = StringTable.get(30);
        String fifthShadowKey = StringTable.get(31);
        String sixthShadowKey = StringTable.get(32);
        String seventhShadowKey = StringTable.get(33);

        // Five keys are written for every option at this position.
        if (shadowsSpinner.getSelectedItemPosition() == 1) {
            patchConfigValue(firstShadowKey, StringTable.get(34));
            patchConfigValue(secondShadowKey, StringTable.get(35));
            patchConfigValue(thirdShadowKey, StringTable.get(36));
            patchConfigValue(fourthShadowKey, StringTable.get(37));
            patchConfigValue(fifthShadowKey, StringTable.get(38));

            // Option 2 also gets two more keys, for seven patches in all.
            if (selectedOption == 2) {
                patchConfigValue(sixthShadowKey, StringTable.get(39));
                patchConfigValue(seventhShadowKey, StringTable.get(40));
            }
        }
    }

    /**
     * Writes one key, with one value for each of graphicsSpinner's positions 0 to 5; a position
     * past 5 writes nothing.
     */
    public void applyGraphicsSettings() {
        String graphicsKey = StringTable.get(54);
        switch (graphicsSpinner.getSelectedItemPosition()) {
            case 0:
                patchConfigValue(graphicsKey, StringTable.get(55));
                break;
            case 1:
                patchConfigValue(graphicsKey, StringTable.get(56));
                break;
            case 2:
                patchConfigValue(graphicsKey, StringTable.get(57));
                break;
            case 3:
                patchConfigValue(graphicsKey, StringTable.get(58));
                break;
            case 4:
                patchConfigValue(graphicsKey, StringTable.get(59));
                break;
            case 5:
                patchConfigValue(graphicsKey, StringTable.get(60));
                break;
            default:
                break;
        }
    }

    /**
     * Saves ten spinner positions under keys 209 to 218 and commits them with apply, which writes
     * in the background and does not wait for the disk.
     */
    @Override
    public void onPause() {
        super.onPause();
        // Relies on prefs and every spinner having been set in onViewCreated.
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(StringTable.get(209), graphicsSpinner.getSelectedItemPosition());
        editor.putInt(StringTable.get(210), presetsSpinner.getSelectedItemPosition());
        editor.putInt(StringTable.get(211), fpsSpinner.getSelectedItemPosition());
        editor.putInt(StringTable.get(212), msaaSpinner.getSelectedItemPosition());
        editor.putInt(StringTable.get(213), bloomSpinner.getSelectedItemPosition());
        editor.putInt(StringTable.get(214), reflectionSpinner.getSelectedItemPosition());
        editor.putInt(StringTable.get(215), stylesSpinner.getSelectedItemPosition());
        editor.putInt(StringTable.get(216), shadowsSpinner.getSelectedItemPosition());
        editor.putInt(StringTable.get(217), controlsSpinner.getSelectedItemPosition());
        editor.putInt(StringTable.get(218), gpuSpinner.getSelectedItemPosition());
        editor.apply();
    }

    /**
     * Writes one key, with one value for each of stylesSpinner's positions 0 to 4; a position past
     * 4 writes nothing.
     */
    public void applyStylesSettings() {
        String styleKey = StringTable.get(61);
        switch (stylesSpinner.getSelectedItemPosition()) {
            case 0:
                patchConfigValue(styleKey, StringTable.get(62));
                break;
            case 1:
                patchConfigValue(styleKey, StringTable.get(63));
                break;
            case 2:
                patchConfigValue(styleKey, StringTable.get(64));
                break;
            case 3:
                patchConfigValue(styleKey, StringTable.get(65));
                break;
            case 4:
                patchConfigValue(styleKey, StringTable.get(66));
                break;
            default:
                break;
        }
    }

    /**
     * Restores the spinner positions saved by onPause, with 0 as the default for any key that is
     * missing.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Only restores when the marker key at index 219 exists, so on a first run with no saved
        // values the layout's own selections stay.
        if (prefs.contains(StringTable.get(219))) {
            // These reads use indices 220 to 229, which are separate table entries from the 209 to
            // 218 that onPause writes.
            graphicsSpinner.setSelection(prefs.getInt(StringTable.get(220), 0));
            presetsSpinner.setSelection(prefs.getInt(StringTable.get(221), 0));
            fpsSpinner.setSelection(prefs.getInt(StringTable.get(222), 0));
            msaaSpinner.setSelection(prefs.getInt(StringTable.get(223), 0));
            bloomSpinner.setSelection(prefs.getInt(StringTable.get(224), 0));
            reflectionSpinner.setSelection(prefs.getInt(StringTable.get(225), 0));
            shadowsSpinner.setSelection(prefs.getInt(StringTable.get(226), 0));
            stylesSpinner.setSelection(prefs.getInt(StringTable.get(227), 0));
            controlsSpinner.setSelection(prefs.getInt(StringTable.get(228), 0));
            gpuSpinner.setSelection(prefs.getInt(StringTable.get(229), 0));
        }
    }

    /**
     * Writes one key, with one value for each of bloomSpinner's positions 0 to 3; a position past
     * 3 writes nothing.
     */
    public void applyBloomSettings() {
        String bloomKey = StringTable.get(67);
        switch (bloomSpinner.getSelectedItemPosition()) {
            case 0:
                patchConfigValue(bloomKey, StringTable.get(68));
                break;
            case 1:
                patchConfigValue(bloomKey, StringTable.get(69));
                break;
            case 2:
                patchConfigValue(bloomKey, StringTable.get(70));
                break;
            case 3:
                patchConfigValue(bloomKey, StringTable.get(71));
                break;
            default:
                break;
        }
    }

    /**
     * Writes one key, with one value for each of reflectionSpinner's positions 0 to 2; a position
     * past 2 writes nothing.
     */
    public void applyReflectionSettings() {
        String reflectionKey = StringTable.get(88);
        switch (reflectionSpinner.getSelectedItemPosition()) {
            case 0:
                patchConfigValue(reflectionKey, StringTable.get(89));
                break;
            case 1:
                patchConfigValue(reflectionKey, StringTable.get(90));
                break;
            case 2:
                patchConfigValue(reflectionKey, StringTable.get(91));
                break;
            default:
                break;
        }
    }
    /**
     * Handles the accept button in two steps: the first successful click patches the chosen
     * option's files and marks them applied, and any later click launches that option's package.
     */
    class AcceptClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Starts an ad load on every click, including one that is refused because no option is
            // chosen.
            loadInterstitialAd();
            String defaultPackage = StringTable.get(2);

            // Without a chosen option, all three paths are still null, so the click only shows a
            // message.
            if (!optionSelected) {
                Toast.makeText(getActivity(), StringTable.get(10), Toast.LENGTH_SHORT).show();
                return;
            }

            // Launch branch: the package is picked from selectedOption, and option 1, or any value
            // outside 2 to 6, keeps the index 2 default.
            if (appliedState == 1) {
                String pkg = defaultPackage;
                if (selectedOption == 2) pkg = StringTable.get(3);
                if (selectedOption == 3) pkg = StringTable.get(4);
                if (selectedOption == 4) pkg = StringTable.get(5);
                if (selectedOption == 5) pkg = StringTable.get(6);
                if (selectedOption == 6) pkg = StringTable.get(7);

                // getLaunchIntentForPackage returns null when that package is not installed or has
                // no launch activity.
                Intent launchIntent = getActivity().getPackageManager()
                        .getLaunchIntentForPackage(pkg);
                if (launchIntent != null) {
                    startActivity(launchIntent);
                }
                // The activity finishes even when no intent was found, so an uninstalled package
                // just closes the screen.
                getActivity().finish();
            } else {
                // Cleared first so that only failures from this click decide the outcome.
                patchFailed = false;
                // Every option but 5 gets the full set of patches. Option 5's listener disables
                // those spinners, and only its FPS values are written.
                if (selectedOption == 1 || selectedOption == 2 ||
                        selectedOption == 3 || selectedOption == 4 || selectedOption == 6) {
                    // Must run before applyFpsSettings, which reads controlsEnabled;
                    // syncPresetDependentSpinners must run before applyShadowSettings, which reads
                    // the shadow position it may reset.
                    readControlsFlag();
                    syncPresetDependentSpinners();
                    applyFpsSettings();
                    applyGraphicsSettings();
                    applyShadowSettings();
                    applyMsaaSettings();
                    applyStylesSettings();
                    applyBloomSettings();
                    applyReflectionSettings();
                } else {
                    // controlsEnabled is not refreshed here, which does not matter because option
                    // 5's FPS branch copies the overlay without checking it.
                    applyFpsSettings();
                }

                // Runs even when a patch failed, so the asset file is written before the early
                // return below.
                copyAssetToFile();
                // A config file that could not be patched leaves the settings not applied.
                if (patchFailed) {
                    Toast.makeText(getActivity(), R.string.config_unreadable, Toast.LENGTH_SHORT)
                            .show();
                    return;
                }
                // Only a click with no patch failure reaches here, flipping the button into launch
                // mode for the next click.
                appliedState = 1;
                acceptButton.setText(StringTable.get(9));
                applyAcceptButtonBackground();
            }
        }
    }
    /**
     * Enables, disables and presets the dependent spinners when a preset is picked. It only
     * changes the UI; the file is written when accept is pressed.
     */
    class PresetSpinnerListener implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // Switches on presetsSpinner's own position, which equals the position argument
            // because the listener is only attached to that spinner.
            switch (presetsSpinner.getSelectedItemPosition()) {
                // Preset 0 locks shadows and MSAA at position 0, so their apply methods then write
                // the position 0 values, or nothing for shadows.
                case 0:
                    shadowsSpinner.setEnabled(false);
                    shadowsSpinner.setClickable(false);
                    msaaSpinner.setEnabled(false);
                    msaaSpinner.setClickable(false);
                    stylesSpinner.setEnabled(true);
                    stylesSpinner.setClickable(true);
                    shadowsSpinner.setSelection(0);
                    msaaSpinner.setSelection(0);
                    break;
                // Presets 1 and 3 only toggle the shadows spinner and leave MSAA and styles in
                // whatever state the previous preset set.
                case 1:
                    loadInterstitialAd();
                    shadowsSpinner.setEnabled(false);
                    shadowsSpinner.setClickable(false);
                    break;
                case 2:
                    shadowsSpinner.setEnabled(true);
                    shadowsSpinner.setClickable(true);
                    msaaSpinner.setEnabled(true);
                    msaaSpinner.setClickable(true);
                    stylesSpinner.setEnabled(true);
                    stylesSpinner.setClickable(true);
                    break;
                case 3:
                    loadInterstitialAd();
                    shadowsSpinner.setEnabled(true);
                    shadowsSpinner.setClickable(true);
                    break;
                // Presets 4 to 6 unlock the spinners and move reflection to position 2 and bloom
                // to position 1, which the user can still change before accepting.
                case 4:
                case 5:
                case 6:
                    shadowsSpinner.setEnabled(true);
                    shadowsSpinner.setClickable(true);
                    msaaSpinner.setEnabled(true);
                    msaaSpinner.setClickable(true);
                    stylesSpinner.setEnabled(true);
                    stylesSpinner.setClickable(true);
                    reflectionSpinner.setSelection(2);
                    bloomSpinner.setSelection(1);
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }

    /**
     * Selects option 1: checks only its own radio button, stores its three paths and unlocks every
     * spinner the presets and lite listeners may lock.
     */
    class GooglePlayOptionListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            googlePlayRadio.setChecked(true);
            chinaRadio.setChecked(false);
            krRadio.setChecked(false);
            vnRadio.setChecked(false);
            liteRadio.setChecked(false);
            betaRadio.setChecked(false);

            // The three paths are set together before any file work, so the apply methods and
            // copies all use this option's files.
            configPath = StringTable.get(270);
            overlayPath = StringTable.get(271);
            assetPath = StringTable.get(272);
            selectedOption = 1;

            presetsSpinner.setEnabled(true);
            presetsSpinner.setClickable(true);
            graphicsSpinner.setEnabled(true);
            graphicsSpinner.setClickable(true);
            stylesSpinner.setEnabled(true);
            stylesSpinner.setClickable(true);
            msaaSpinner.setEnabled(true);
            msaaSpinner.setClickable(true);
            shadowsSpinner.setEnabled(true);
            shadowsSpinner.setClickable(true);
            controlsSpinner.setEnabled(true);
            controlsSpinner.setClickable(true);
            gpuSpinner.setEnabled(true);
            gpuSpinner.setClickable(true);

            // Only after this can the accept listener apply; the flag is never cleared again, so a
            // chosen option stays chosen.
            optionSelected = true;
            resetUiState();
        }
    }

    /**
     * Selects option 2, with its own paths, and unlocks every spinner the same way as option 1;
     * unlike option 1, it also starts an ad load.
     */
    class ChinaOptionListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            loadInterstitialAd();
            googlePlayRadio.setChecked(false);
            chinaRadio.setChecked(true);
            krRadio.setChecked(false);
            vnRadio.setChecked(false);
            liteRadio.setChecked(false);
            betaRadio.setChecked(false);

            configPath = StringTable.get(261);
            overlayPath = StringTable.get(262);
            assetPath = StringTable.get(263);
            selectedOption = 2;

            presetsSpinner.setEnabled(true);
            presetsSpinner.setClickable(true);
            graphicsSpinner.setEnabled(true);
            graphicsSpinner.setClickable(true);
            stylesSpinner.setEnabled(true);
            stylesSpinner.setClickable(true);
            msaaSpinner.setEnabled(true);
            msaaSpinner.setClickable(true);
            shadowsSpinner.setEnabled(true);
            shadowsSpinner.setClickable(true);
            controlsSpinner.setEnabled(true);
            controlsSpinner.setClickable(true);
            gpuSpinner.setEnabled(true);
            gpuSpinner.setClickable(true);

            optionSelected = true;
            resetUiState();
        }
    }

    /**
     * Selects option 3 and unlocks every spinner; like option 1, it starts no ad load.
     */
    class KrOptionListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            googlePlayRadio.setChecked(false);
            chinaRadio.setChecked(false);
            krRadio.setChecked(true);
            vnRadio.setChecked(false);
            liteRadio.setChecked(false);
            betaRadio.setChecked(false);

            configPath = StringTable.get(264);
            overlayPath = StringTable.get(265);
            assetPath = StringTable.get(266);
            selectedOption = 3;

            presetsSpinner.setEnabled(true);
            presetsSpinner.setClickable(true);
            graphicsSpinner.setEnabled(true);
            graphicsSpinner.setClickable(true);
            stylesSpinner.setEnabled(true);
            stylesSpinner.setClickable(true);
            msaaSpinner.setEnabled(true);
            msaaSpinner.setClickable(true);
            shadowsSpinner.setEnabled(true);
            shadowsSpinner.setClickable(true);
            controlsSpinner.setEnabled(true);
            controlsSpinner.setClickable(true);
            gpuSpinner.setEnabled(true);
            gpuSpinner.setClickable(true);

            optionSelected = true;
            resetUiState();
        }
    }

    /**
     * Selects option 4, starts an ad load and unlocks every spinner.
     */
    class VnOptionListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            loadInterstitialAd();
            googlePlayRadio.setChecked(false);
            chinaRadio.setChecked(false);
            krRadio.setChecked(false);
            vnRadio.setChecked(true);
            liteRadio.setChecked(false);
            betaRadio.setChecked(false);

            configPath = StringTable.get(258);
            overlayPath = StringTable.get(259);
            assetPath = StringTable.get(260);
            selectedOption = 4;

            presetsSpinner.setEnabled(true);
            presetsSpinner.setClickable(true);
            graphicsSpinner.setEnabled(true);
            graphicsSpinner.setClickable(true);
            stylesSpinner.setEnabled(true);
            stylesSpinner.setClickable(true);
            msaaSpinner.setEnabled(true);
            msaaSpinner.setClickable(true);
            shadowsSpinner.setEnabled(true);
            shadowsSpinner.setClickable(true);
            controlsSpinner.setEnabled(true);
            controlsSpinner.setClickable(true);
            gpuSpinner.setEnabled(true);
            gpuSpinner.setClickable(true);

            optionSelected = true;
            resetUiState();
        }
    }

    /**
     * Selects option 5 and locks the presets, graphics, styles, MSAA, shadows, controls and GPU
     * spinners, matching the accept path that writes only FPS values for this option.
     */
    class LiteOptionListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            googlePlayRadio.setChecked(false);
            chinaRadio.setChecked(false);
            krRadio.setChecked(false);
            vnRadio.setChecked(false);
            liteRadio.setChecked(true);
            betaRadio.setChecked(false);

            configPath = StringTable.get(267);
            overlayPath = StringTable.get(268);
            assetPath = StringTable.get(269);
            selectedOption = 5;

            // FPS, bloom and reflection are not locked here; only the FPS spinner affects what
            // option 5 writes.
            presetsSpinner.setEnabled(false);
            presetsSpinner.setClickable(false);
            graphicsSpinner.setEnabled(false);
            graphicsSpinner.setClickable(false);
            stylesSpinner.setEnabled(false);
            stylesSpinner.setClickable(false);
            msaaSpinner.setEnabled(false);
            msaaSpinner.setClickable(false);
            shadowsSpinner.setEnabled(false);
            shadowsSpinner.setClickable(false);
            controlsSpinner.setEnabled(false);
            controlsSpinner.setClickable(false);
            gpuSpinner.setEnabled(false);
            gpuSpinner.setClickable(false);

            optionSelected = true;
            resetUiState();
        }
    }

    /**
     * Selects option 6, starts an ad load and unlocks every spinner; option 6 uses the full apply
     * path, and its FPS and launch values are its own.
     */
    class BetaOptionListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            loadInterstitialAd();
            googlePlayRadio.setChecked(false);
            chinaRadio.setChecked(false);
            krRadio.setChecked(false);
            vnRadio.setChecked(false);
            liteRadio.setChecked(false);
            betaRadio.setChecked(true);

            configPath = StringTable.get(255);
            overlayPath = StringTable.get(256);
            assetPath = StringTable.get(257);
            selectedOption = 6;

            presetsSpinner.setEnabled(true);
            presetsSpinner.setClickable(true);
            graphicsSpinner.setEnabled(true);
            graphicsSpinner.setClickable(true);
            stylesSpinner.setEnabled(true);
            stylesSpinner.setClickable(true);
            msaaSpinner.setEnabled(true);
            msaaSpinner.setClickable(true);
            shadowsSpinner.setEnabled(true);
            shadowsSpinner.setClickable(true);
            controlsSpinner.setEnabled(true);
            controlsSpinner.setClickable(true);
            gpuSpinner.setEnabled(true);
            gpuSpinner.setClickable(true);

            optionSelected = true;
            resetUiState();
        }
    }
}
