/*
 * Shows the rows of table kayitlar14 in kayitlarim31.db one at a time, with the id in textView1
 * and the bilgi text in textView221, starting at id 1 and stepping through ids 1 to 8 with the
 * next and previous buttons. textView1 is the only record of the current position: each click
 * parses it, adds or subtracts one, queries that row and writes the id back. Every click first
 * shows the interstitial if it has loaded. A banner and a native ad are also loaded into their
 * containers when the activity is created.
 */
package cyvolio.gfxtoolforfreefire.FreeFire.CyvoLioFreefire.Garena;

import android.app.Activity;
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
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.Locale;

public class RecordBrowserActivity extends Activity {
    /**
     * Banner built from the f_banner unit id and added to banner_container in onCreate.
     */
    public AdView adView;
    /**
     * Most recent native ad, kept so it can be destroyed when a newer one is delivered.
     */
    private UnifiedNativeAd nativeAd;
    /**
     * Requested once in onCreate; both button listeners show it only when isLoaded reports true.
     */
    InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.buton34);
        this.adView = new AdView(this, getString(R.string.f_banner), AdSize.BANNER_HEIGHT_50);
        ((LinearLayout) this.findViewById(R.id.banner_container)).addView(this.adView);
        this.adView.loadAd();


        loadNativeAd();


        this.interstitialAd = new InterstitialAd(this);
        this.interstitialAd.setAdUnitId(getString(R.string.g_inter));
        this.interstitialAd.loadAd(new AdRequest.Builder().build());

        // CREATE_IF_NECESSARY creates an empty file when none exists, so the queries below rely on
        // kayitlar14 already being present, as in the copy that DbSplashActivity makes from its
        // asset.
        SQLiteDatabase myDB = openOrCreateDatabase("kayitlarim31.db", SQLiteDatabase.CREATE_IF_NECESSARY, null);
        myDB.setVersion(1);
        myDB.setLocale(Locale.getDefault());
        myDB.setLockingEnabled(true);

        TextView infoView = findViewById(R.id.textView221);
        // textView1 must end up holding an integer, because both buttons parse it with
        // Integer.valueOf; the row-1 query below supplies it.
        TextView id = findViewById(R.id.textView1);

        // When several rows match, each one overwrites the text and the last wins; when none
        // match, the layout's own text stays.
        Cursor tempCursor = myDB.rawQuery("SELECT id FROM kayitlar14 WHERE id=1 ", null);
        if (tempCursor.getCount() != 0) {
            while (tempCursor.moveToNext()) {
                id.setText(tempCursor.getString(tempCursor.getColumnIndex("id")));
            }
        }
        tempCursor.close();

        tempCursor = myDB.rawQuery("SELECT bilgi FROM kayitlar14 WHERE id=1 ", null);
        if (tempCursor.getCount() != 0) {
            while (tempCursor.moveToNext()) {
                infoView.setText(tempCursor.getString(tempCursor.getColumnIndex("bilgi")));
            }
        }
        tempCursor.close();
        // The database is closed before the listeners are set up, so each click opens it again and
        // closes it after its two queries.
        myDB.close();

        // The same view as id above; declared final so the anonymous listener can capture it.
        final TextView idT = findViewById(R.id.textView1);


        Button nextButton = findViewById(R.id.button4);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                } else {
                    // Il annuncio non è stato caricato
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
                TextView idv = findViewById(R.id.textView1);
                // Example: with "3" showing, idt is 4 and row 4 is loaded; with "8" showing, idt
                // is 9.
                int idt = Integer.valueOf(idv.getText().toString()) + 1;
                // idt is an int, so only a number is ever put into the query text.
                if (idt <= 8) {
                    SQLiteDatabase myDB = openOrCreateDatabase("kayitlarim31.db", SQLiteDatabase.CREATE_IF_NECESSARY, null);
                    Cursor tempCursor = myDB.rawQuery("SELECT bilgi FROM kayitlar14 WHERE id=" + idt + " ", null);
                    // If row idt is missing, neither view changes, so textView1 keeps its old
                    // value and the next click computes the same idt again.
                    if (tempCursor.getCount() != 0) {
                        while (tempCursor.moveToNext()) {
                            infoView.setText(tempCursor.getString(tempCursor.getColumnIndex("bilgi")));
                        }
                    }
                    tempCursor.close();

                    tempCursor = myDB.rawQuery("SELECT id FROM kayitlar14 WHERE id=" + idt + " ", null);
                    if (tempCursor.getCount() != 0) {
                        while (tempCursor.moveToNext()) {
                            idT.setText(tempCursor.getString(tempCursor.getColumnIndex("id")));
                        }
                    }
                    tempCursor.close();
                    myDB.close();

                    // After moving forward a previous row exists, so Button01 is shown.
                    Button bp = findViewById(R.id.Button01);
                    bp.setVisibility(View.VISIBLE);

                }
                // Showing 8 gives idt 9. That hides button4 and leaves row 8 on screen.
                if (idt > 8) {

                    Button bn = findViewById(R.id.button4);
                    bn.setVisibility(View.GONE);
                }
            }
        });

        Button prevButton = findViewById(R.id.Button01);
        prevButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                } else {
                    // Il annuncio non è stato caricato
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
                TextView idv = findViewById(R.id.textView1);
                // Example: with "2" showing, idt is 1 and row 1 is loaded; with "1" showing, idt
                // is 0 and only the button is hidden.
                int idt = Integer.valueOf(idv.getText().toString()) - 1;

                if (idt >= 1) {
                    SQLiteDatabase myDB = openOrCreateDatabase("kayitlarim31.db", SQLiteDatabase.CREATE_IF_NECESSARY, null);

                    Cursor tempCursor = myDB.rawQuery("SELECT bilgi FROM kayitlar14 WHERE id=" + idt + " ", null);
                    if (tempCursor.getCount() != 0) {
                        while (tempCursor.moveToNext()) {
                            infoView.setText(tempCursor.getString(tempCursor.getColumnIndex("bilgi")));
                        }
                    }
                    tempCursor.close();

                    tempCursor = myDB.rawQuery("SELECT id FROM kayitlar14 WHERE id=" + idt + " ", null);
                    if (tempCursor.getCount() != 0) {
                        while (tempCursor.moveToNext()) {
                            // idv is textView1, so this updates the same position that the next
                            // button reads.
                            idv.setText(tempCursor.getString(tempCursor.getColumnIndex("id")));
                        }
                    }
                    tempCursor.close();
                    myDB.close();

                    // After moving back, a following row exists, so button4 is shown again, which
                    // undoes its hiding at the last row.
                    Button bn = findViewById(R.id.button4);
                    bn.setVisibility(View.VISIBLE);

                } else {
                    // GONE, so the hidden button also gives up its space in the layout.
                    Button bp = findViewById(R.id.Button01);
                    bp.setVisibility(View.GONE);

                }
            }
        });
    }

    /**
     * Binds each asset view in the ad_unified layout to the ad, fills the headline and media, and
     * shows or hides each optional asset depending on whether the ad has it. setNativeAd is called
     * last, after every view is bound and filled.
     */
    private void populateNativeAdView(UnifiedNativeAd nativeAd,
                                      UnifiedNativeAdView adView) {
        // Set the media view.
        adView.setMediaView(adView.findViewById(R.id.ad_media));

        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        // The headline is guaranteed to be in every native ad.
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        adView.getMediaView().setMediaContent(nativeAd.getMediaContent());

        // These assets aren't guaranteed to be in every native ad, so it's important to
        // check before trying to display them.
        if (nativeAd.getBody() == null) {
            // INVISIBLE, unlike GONE, keeps the empty view's space in the layout.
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
            // The icon alone uses GONE, so a missing icon frees its space, while other missing
            // assets stay INVISIBLE and keep theirs.
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());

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

        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this ad.
        adView.setNativeAd(nativeAd);
    }


    /**
     * Builds a loader for the g_native unit id with default native options, then sends one
     * request; the two listeners decide what happens when it succeeds or fails.
     */
    private void loadNativeAd() {

        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.g_native));
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                // Releases the previous ad before the field is overwritten, since only the field
                // refers to it.
                if (nativeAd != null) { // Destroy the previously loaded ad
                    nativeAd.destroy();
                }


                nativeAd = unifiedNativeAd;

                FrameLayout fl = findViewById(R.id.fl_adplaceholder);

                // A new ad view is inflated without a parent for each delivered ad and filled
                // before it is attached.
                UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater().inflate(R.layout.ad_unified, null);
                populateNativeAdView(unifiedNativeAd, adView);

                // Clearing the placeholder first keeps at most one native ad view inside it.
                fl.removeAllViews();

                fl.addView(adView);

            }
        });

        builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // On failure the placeholder is left unchanged and only a short toast with the
                // error code appears.
                Toast.makeText(RecordBrowserActivity.this, "Failed to load native ad: " + errorCode, Toast.LENGTH_SHORT).show();

            }
        });

        builder.withNativeAdOptions(new NativeAdOptions.Builder().build());

        AdLoader adLoader = builder.build();


        // The only request sent by this method; onCreate calls it once.
        adLoader.loadAd(new AdRequest.Builder().build());

    }

}
