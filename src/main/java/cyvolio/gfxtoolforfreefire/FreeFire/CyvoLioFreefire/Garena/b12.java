/*
 * Shows one text record at a time from table kayitlar12 in the local SQLite file kayitlarim31.db,
 * paging through ids 1 to 10, with ads around it. onCreate loads an Audience Network banner, an
 * AdMob native ad and an AdMob interstitial, then fills the screen from row 1. The current id is
 * held only in the text of textView1. The next and previous buttons parse it, step it by one,
 * query that id, and show or hide each other at the ends of the range. Back always opens b1.
 */
package cyvolio.gfxtoolforfreefire.FreeFire.CyvoLioFreefire.Garena;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.Locale;

public class b12 extends Activity {
    /**
     * Audience Network banner, created in code and added to banner_container in onCreate.
     */
    public AdView bannerAd;
    /**
     * AdMob interstitial loaded in onCreate. Both paging buttons show it only when isLoaded() is
     * true.
     */
    InterstitialAd interstitialAd;
    /**
     * Native ad currently on screen. The load callback in loadNativeAd destroys it and replaces
     * it.
     */
    private UnifiedNativeAd nativeAd;

    /**
     * Binds each asset view of the inflated ad_unified layout to adView and fills it from
     * nativeAd. Any optional asset that is null has its view hidden. Body, call to action, price,
     * store, rating and advertiser become INVISIBLE and keep their space. A missing icon becomes
     * GONE and frees its space. Headline and media content are set with no null check.
     */
    private void populateNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {

        MediaView mediaView = adView.findViewById(R.id.ad_media);
        adView.setMediaView(mediaView);

        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        adView.getMediaView().setMediaContent(nativeAd.getMediaContent());

        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }

        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // The ad is handed to the view only after every asset view is registered and filled, so
        // the view it tracks is complete.
        adView.setNativeAd(nativeAd);
    }

    /**
     * Requests one AdMob native ad for the unit id in R.string.g_native. The result arrives
     * asynchronously in the listener below, which renders it into fl_adplaceholder.
     */
    private void loadNativeAd() {

        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.g_native));

        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {

                // The previous ad's destroy() is called before the field is replaced, so only one
                // ad is held at a time.
                if (nativeAd != null) {
                    nativeAd.destroy();
                }

                nativeAd = unifiedNativeAd;
                FrameLayout frameLayout = findViewById(R.id.fl_adplaceholder);
                // Inflated with no parent, then swapped in after removeAllViews, so the
                // placeholder holds exactly one ad view at a time.
                UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater()
                        .inflate(R.layout.ad_unified, null);
                populateNativeAdView(unifiedNativeAd, adView);
                frameLayout.removeAllViews();
                frameLayout.addView(adView);
            }
        });

        builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // A failed load only shows a toast with the numeric error code. The placeholder
                // keeps whatever it held before.
                Toast.makeText(b12.this, "Failed to load native ad: " + errorCode, Toast.LENGTH_SHORT).show();
            }
        });

        // Default options; nothing is customised.
        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .build();

        builder.withNativeAdOptions(adOptions);

        builder.build().loadAd(new AdRequest.Builder().build());
    }


    /**
     * Opens b1 and finishes this activity so it is not left on the back stack.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(b12.this, b1.class);
        startActivity(intent);
        finish();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.buton32);

        bannerAd = new AdView(this, getString(R.string.f_banner), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(bannerAd);
        bannerAd.loadAd();

        loadNativeAd();

        this.interstitialAd = new InterstitialAd(this);
        this.interstitialAd.setAdUnitId(getString(R.string.g_inter));
        this.interstitialAd.loadAd(new AdRequest.Builder().build());

        // Creates the database file if it does not exist, but not the table. kayitlar12 with
        // columns id and bilgi must already exist, or rawQuery throws SQLiteException.
        SQLiteDatabase db = openOrCreateDatabase("kayitlarim31.db", SQLiteDatabase.CREATE_IF_NECESSARY, null);
        db.setVersion(1);
        db.setLocale(Locale.getDefault());
        db.setLockingEnabled(true);


        final TextView textview221 = findViewById(R.id.textView221);
        final TextView textviewbir = findViewById(R.id.textView1);

        // Row 1 fills both views on open. If no row has id 1, both cursors are empty and textView1
        // keeps its layout text, which the buttons later parse as the current id.
        Cursor cursor2 = db.rawQuery("SELECT id FROM kayitlar12 WHERE id=" + 1 + " ", null);
        if (cursor2.getCount() != 0) {
            // If several rows share the id, the loop leaves the last row's value on screen.
            while (cursor2.moveToNext()) {
                textviewbir.setText(cursor2.getString(cursor2.getColumnIndex("id")));
            }
        }
        cursor2.close();


        Cursor cursor = db.rawQuery("SELECT bilgi FROM kayitlar12 WHERE id=" + 1 + " ", null);
        if (cursor.getCount() != 0) {
            while (cursor.moveToNext()) {
                textview221.setText(cursor.getString(cursor.getColumnIndex("bilgi")));
            }
        }
        cursor.close();
        db.close();

        // Same textView1 view as textviewbir, looked up again. The next button writes the new id
        // through it.
        final TextView textviewbir2 = findViewById(R.id.textView1);


        Button button4 = findViewById(R.id.button4);
        button4.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {

                // Runs on every press, whatever the paging result. When isLoaded() is false, only a
                // debug line is logged.
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }

                // Reads the current id back from textView1. Integer.valueOf throws
                // NumberFormatException if that text is not a plain integer.
                TextView textview = findViewById(R.id.textView1);
                Integer count = Integer.valueOf(textview.getText().toString()).intValue();
                count += 1;
                // Example: textView1 shows 9, so count is 10, row 10 is loaded and Button01 is
                // shown, while button4 stays visible. On the next press count is 11, nothing is
                // queried, and only then is button4 hidden.
                int lastId = 10;
                if (count <= lastId) {
                    SQLiteDatabase db = openOrCreateDatabase("kayitlarim31.db", SQLiteDatabase.CREATE_IF_NECESSARY, null);
                    // If no row has this id, both cursors are empty and textView1 is not updated,
                    // so the next press computes the same count again.
                    Cursor cursor = db.rawQuery("SELECT bilgi FROM kayitlar12 WHERE id=" + count + " ", null);
                    if (cursor.getCount() != 0) {
                        while (cursor.moveToNext()) {
                            textview221.setText(cursor.getString(cursor.getColumnIndex("bilgi")));
                        }
                    }
                    cursor.close();


                    Cursor cursor2 = db.rawQuery("SELECT id FROM kayitlar12 WHERE id=" + count + " ", null);
                    if (cursor2.getCount() != 0) {
                        while (cursor2.moveToNext()) {
                            textviewbir2.setText(cursor2.getString(cursor2.getColumnIndex("id")));
                        }
                    }
                    cursor2.close();
                    db.close();
                    // Any forward step makes the previous button visible again, undoing the GONE
                    // state it gets at the lower end.
                    Button button = findViewById(R.id.Button01);
                    button.setVisibility(View.VISIBLE);

                }

                if (count > lastId) {
                    Button button2 = findViewById(R.id.button4);
                    button2.setVisibility(View.GONE);
                }
            }
        });


        Button button01 = findViewById(R.id.Button01);
        button01.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {

                // The previous button also shows the interstitial on every press when it is
                // loaded, before paging.
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
                final TextView textviewbir3 = findViewById(R.id.textView1);

                // Example: textView1 shows 2, so count is 1, row 1 is loaded and button4 is shown.
                // From 1, count is 0, nothing is queried and Button01 is hidden.
                Integer count = Integer.valueOf(textviewbir3.getText().toString()).intValue();
                count -= 1;
                if (count >= 1) {
                    SQLiteDatabase db = openOrCreateDatabase("kayitlarim31.db", SQLiteDatabase.CREATE_IF_NECESSARY, null);
                    Cursor cursor = db.rawQuery("SELECT bilgi FROM kayitlar12 WHERE id=" + count + " ", null);
                    if (cursor.getCount() != 0) {
                        while (cursor.moveToNext()) {
                            textview221.setText(cursor.getString(cursor.getColumnIndex("bilgi")));
                        }
                    }
                    cursor.close();


                    Cursor cursor2 = db.rawQuery("SELECT id FROM kayitlar12 WHERE id=" + count + " ", null);
                    if (cursor2.getCount() != 0) {
                        while (cursor2.moveToNext()) {
                            textviewbir3.setText(cursor2.getString(cursor2.getColumnIndex("id")));
                        }
                    }
                    cursor2.close();

                    db.close();
                    // Stepping back always re-enables the next button, which may have been hidden
                    // at the upper end.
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
