/*
 * Pages through text records in table kayitlar13 of the local SQLite file kayitlarim31.db, ids 1
 * to 16, with the same textView1-based paging as b12. onCreate starts the Audience Network SDK and
 * loads the AdMob banner declared in the layout. It also requests an Audience Network native ad,
 * which renderNativeAd lays out once its load callback fires. Every press of either paging button
 * first calls loadInterstitialAd, which builds a new Audience Network interstitial and shows it as
 * soon as it loads, so the ad appears after the page has already changed. Back always opens b1.
 */
package cyvolio.gfxtoolforfreefire.FreeFire.CyvoLioFreefire.Garena;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class b13 extends Activity {
    /**
     * AdMob banner taken from the layout's adView, not created in code.
     */
    public AdView bannerAd;
    /**
     * Log tag for the ad callbacks in this class, built from the simple name of class b11.
     */
    private final String logTag = b11.class.getSimpleName();
    /**
     * Set by renderNativeAd to the inflated native_ad_layout, which is added to nativeAdLayout.
     */
    private LinearLayout adLayout;
    private NativeAd nativeAd;
    /**
     * The native_ad_container view, looked up in renderNativeAd and also passed to AdOptionsView.
     */
    private NativeAdLayout nativeAdLayout;
    /**
     * Replaced by a new instance on every loadInterstitialAd call.
     */
    private InterstitialAd interstitialAd;
    com.google.android.gms.ads.InterstitialAd admobInterstitial;

    /**
     * Builds the native ad UI inside native_ad_container from the loaded ad's metadata and
     * registers it with the SDK. unregisterView comes first, so any view the ad was registered
     * with before is released before registerViewForInteraction binds the new one at the end.
     */
    private void renderNativeAd(NativeAd nativeAd) {
        nativeAd.unregisterView();

        // Add the Ad view into the ad container.
        nativeAdLayout = findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(b13.this);
        // Inflate the Ad view.
        adLayout = (LinearLayout) inflater.inflate(R.layout.native_ad_layout, nativeAdLayout, false);
        // Inflated with attachToRoot false, so it is added to the container explicitly here.
        nativeAdLayout.addView(adLayout);

        // Add the AdOptionsView
        LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(b13.this, nativeAd, nativeAdLayout);
        adChoicesContainer.removeAllViews();
        // The choices container is cleared first, so this render leaves a single AdOptionsView in
        // it, at index 0.
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        AdIconView nativeAdIcon = adLayout.findViewById(R.id.native_ad_icon);

        TextView nativeAdTitle = adLayout.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adLayout.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adLayout.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adLayout.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adLayout.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = adLayout.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // When there is no call to action the button stays in the layout, only INVISIBLE, and its
        // text is still set.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Register the Title and CTA button to allow them to be clickable.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // Only the title and the call-to-action button react to clicks. Media and icon are passed
        // as the ad's own asset views.
        nativeAd.registerViewForInteraction(adLayout, nativeAdMedia, nativeAdIcon, clickableViews);
    }

    /**
     * Requests one Audience Network native ad for R.string.f_native and keeps it in nativeAd.
     * Rendering happens only in onAdLoaded.
     */
    private void loadNativeAd() {
        // Instantiate a NativeAd object.
        nativeAd = new NativeAd(this, getString(R.string.f_native));
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
                Log.e(logTag, "Native ad finished downloading all assets.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load
                Log.e(logTag, "Native ad failed to load: " + adError.getErrorMessage());
            }

            // Renders only when the reported ad is the one currently held in nativeAd. A callback
            // for any other ad object returns without touching the UI.
            @Override
            public void onAdLoaded(Ad ad) {
                // Native ad is loaded and ready to be displayed
                if (nativeAd == null || nativeAd != ad) {
                    return;
                }
                // Inflate Native Ad into Container
                renderNativeAd(nativeAd);
                Log.d(logTag, "Native ad is loaded and ready to be displayed!");
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked
                Log.d(logTag, "Native ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
                Log.d(logTag, "Native ad impression logged!");
            }
        });

        // Request an ad
        nativeAd.loadAd();
    }

    /**
     * Creates a fresh interstitial for R.string.f_inter and starts loading it. The listener shows
     * it from onAdLoaded, so every call puts an ad on screen once loading succeeds. On error only
     * a log line is written.
     */
    public void loadInterstitialAd() {
        // Instantiate the interstitial ad
        interstitialAd = new InterstitialAd(this, getString(R.string.f_inter));
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial displayed callback
                Log.e(logTag, "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                Log.e(logTag, "Interstitial ad dismissed.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                Log.e(logTag, "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                Log.d(logTag, "Interstitial ad is loaded and ready to be displayed!");
                // Show the ad that loaded, which a later press may have replaced in the field
                ((InterstitialAd) ad).show();
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
                Log.d(logTag, "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
                Log.d(logTag, "Interstitial ad impression logged!");
            }
        };

        // The listener is attached through a load config built from the same ad instance.
        interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());
    }

    /**
     * Opens b1 and finishes this activity so it is not left on the back stack.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(b13.this, b1.class);
        startActivity(intent);
        finish();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.buton33);


        // Initialises the Audience Network SDK before loadNativeAd below requests a native ad from
        // it.
        AudienceNetworkAds.initialize(this);
        bannerAd = findViewById(R.id.adView);
        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();
        bannerAd.loadAd(adRequest);

        admobInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
        admobInterstitial.setAdUnitId(getString(R.string.g_inter));
        AdRequest adRequest2 = new AdRequest.Builder().build();
        admobInterstitial.loadAd(adRequest2);


        loadNativeAd();


        final TextView textview221 = findViewById(R.id.textView221);


        final TextView textviewbir = findViewById(R.id.textView1);
        // Creates the file if absent, but not the table. kayitlar13 with columns id and bilgi must
        // exist, or rawQuery throws SQLiteException. b12 reads kayitlar12 from this same file.
        SQLiteDatabase db = openOrCreateDatabase("kayitlarim31.db", SQLiteDatabase.CREATE_IF_NECESSARY, null);
        db.setVersion(1);
        db.setLocale(Locale.getDefault());
        db.setLockingEnabled(true);


        // Shows row 1 on open. If there is no such row, textView1 keeps its layout text, which the
        // buttons parse as the current id.
        Cursor cursor2 = db.rawQuery("SELECT id FROM kayitlar13 WHERE id=" + 1 + " ", null);
        if (cursor2.getCount() != 0) {
            // If several rows share an id, the last row's value is left on screen.
            while (cursor2.moveToNext()) {
                textviewbir.setText(cursor2.getString(cursor2.getColumnIndex("id")));
            }
        }
        cursor2.close();


        Cursor cursor = db.rawQuery("SELECT bilgi FROM kayitlar13 WHERE id=" + 1 + " ", null);
        if (cursor.getCount() != 0) {
            while (cursor.moveToNext()) {
                textview221.setText(cursor.getString(cursor.getColumnIndex("bilgi")));
            }
        }
        cursor.close();
        db.close();

        // Same textView1 view again. The next button writes the new id through it.
        final TextView textviewbir2 = findViewById(R.id.textView1);


        final Button button4 = findViewById(R.id.button4);
        button4.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {

                // Starts a new interstitial load on each press. Loading is asynchronous, so the
                // paging below runs first and the ad shows later from onAdLoaded.
                loadInterstitialAd();


                TextView textview = findViewById(R.id.textView1);
                // The current id comes from textView1's text. Integer.valueOf throws
                // NumberFormatException if that text is not an integer.
                Integer count = Integer.valueOf(textview.getText().toString()).intValue();
                count += 1;
                // Example: from 15 a press loads row 16 and shows Button01, while button4 stays
                // visible. From 16, count is 17, nothing is queried and button4 is hidden.
                int lastId = 16;
                if (count <= lastId) {
                    SQLiteDatabase db = openOrCreateDatabase("kayitlarim31.db", SQLiteDatabase.CREATE_IF_NECESSARY, null);
                    // If no row has this id, textView1 is not updated and the next press repeats
                    // the same count.
                    Cursor cursor = db.rawQuery("SELECT bilgi FROM kayitlar13 WHERE id=" + count + " ", null);
                    if (cursor.getCount() != 0) {
                        while (cursor.moveToNext()) {
                            textview221.setText(cursor.getString(cursor.getColumnIndex("bilgi")));
                        }
                    }
                    cursor.close();


                    Cursor cursor2 = db.rawQuery("SELECT id FROM kayitlar13 WHERE id=" + count + " ", null);
                    if (cursor2.getCount() != 0) {
                        while (cursor2.moveToNext()) {
                            textviewbir2.setText(cursor2.getString(cursor2.getColumnIndex("id")));
                        }
                    }
                    cursor2.close();
                    db.close();
                    // Any forward step re-shows the previous button hidden at the lower end.
                    Button button = findViewById(R.id.Button01);
                    button.setVisibility(View.VISIBLE);

                }

                if (count > lastId) {
                    Button button2 = findViewById(R.id.button4);
                    button2.setVisibility(View.GONE);
                }
            }
        });


        final Button button01 = findViewById(R.id.Button01);
        button01.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                // Previous presses also trigger a new interstitial load and show.
                loadInterstitialAd();

                final TextView textviewbir3 = findViewById(R.id.textView1);

                // Example: from 2, count is 1, row 1 loads and button4 reappears. From 1, count is
                // 0, nothing is queried and Button01 is hidden.
                Integer count = Integer.valueOf(textviewbir3.getText().toString()).intValue();
                count -= 1;
                if (count >= 1) {
                    SQLiteDatabase db = openOrCreateDatabase("kayitlarim31.db", SQLiteDatabase.CREATE_IF_NECESSARY, null);
                    Cursor cursor = db.rawQuery("SELECT bilgi FROM kayitlar13 WHERE id=" + count + " ", null);
                    if (cursor.getCount() != 0) {
                        while (cursor.moveToNext()) {
                            textview221.setText(cursor.getString(cursor.getColumnIndex("bilgi")));
                        }
                    }
                    cursor.close();


                    Cursor cursor2 = db.rawQuery("SELECT id FROM kayitlar13 WHERE id=" + count + " ", null);
                    if (cursor2.getCount() != 0) {
                        while (cursor2.moveToNext()) {
                            textviewbir3.setText(cursor2.getString(cursor2.getColumnIndex("id")));
                        }
                    }
                    cursor2.close();

                    db.close();
                    // Stepping back always re-enables the next button, which may be GONE after a
                    // press past id 16.
                    Button button = findViewById(R.id.button4);
                    button.setVisibility(View.VISIBLE);
                }
                if (count < 1) {
                    Button button2 = findViewById(R.id.Button01);
                    button2.setVisibility(View.GONE);

                }
            }


        });


    }
}
