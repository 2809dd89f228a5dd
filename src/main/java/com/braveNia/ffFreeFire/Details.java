/*
 * Shows one article passed in by intent extras: the "title" extra becomes the screen title, and
 * the "detail" extra is wrapped in an HTML page and loaded into a WebView. Before that it applies
 * a right-to-left layout when AppConfig asks for one, picks the matching up-arrow icon, and loads
 * a banner ad into a LinearLayout. The up arrow closes the screen.
 */
package com.braveNia.ffFreeFire;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.braveNia.ffFreeFire.d.AdManager;
import com.braveNia.ffFreeFire.f.ArticleWebViewClient;

import cyvolio.gfxtoolforfreefire.FreeFire.CyvoLioFreefire.Garena.R;

public class Details extends AppCompatActivity {
    WebView webView;
    int rtlIconRes;
    int navIconRes;
    @SuppressLint("WrongConstant")
    private void applyRtlLayoutDirection()
    {
        // setLayoutDirection exists only from API 17, so older devices keep the default direction.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);

        rtlIconRes=R.drawable.ic_arrow_back_rtl;
        navIconRes=R.drawable.ic_arrow_back;
        // With RTL on, the mirrored arrow drawable replaces the default one as the up indicator
        // set below.
        if(AppConfig.useRtlLayout) {
            applyRtlLayoutDirection();
            navIconRes = rtlIconRes;
        }
        setContentView(R.layout.activity_details);
        getActionBar();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(navIconRes);
        LinearLayout Unit_Ads = findViewById(R.id.Unit_Ads2);
        AdManager.loadBanner(Details.this, Unit_Ads);
        String mytitle=getIntent().getStringExtra("title");
        setTitle(mytitle);

        webView = findViewById(R.id.webView1);


        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);

        webView.setWebViewClient(new ArticleWebViewClient());


        // The viewport meta fits the page to the device width and blocks zooming; the body adds
        // 60px of space under the last line of text.
        String css ="<html><head><meta name='viewport' content='width=device-width, target-densityDpi=device-dpi, user-scalable=no, maximum-scale=1'><style>body {text-align:justify;}</style></head><body style='padding-bottom:60px'>";
        String allcontent= getIntent().getStringExtra("detail");
        // Header, article content and closing tags are joined into one page; a null base URL
        // leaves relative links in the content without a site to resolve against.
        webView.loadDataWithBaseURL(null,css + allcontent + "</body></html>", "text/html", "UTF-8",null);

    }





    @SuppressLint("WrongConstant")
    @Override
    public boolean onOptionsItemSelected(MenuItem item){
    // Only the up button is handled, by finishing this screen; any other item shows a toast and
    // then goes to the default handling.
    switch(item.getItemId())
    {
        case android.R.id.home:
            finish();

            return(true);
        default:
            Toast.makeText(this,"Sorry some Error block app",Toast.LENGTH_LONG).show();
            return (super.onOptionsItemSelected(item));
    }
}





}
