package com.braveNia.ffFreeFire;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.braveNia.ffFreeFire.c.ArticleListAdapter;
import com.braveNia.ffFreeFire.c.CategoryListAdapter;
import com.braveNia.ffFreeFire.d.AdManager;
import com.braveNia.ffFreeFire.e.ArticleDbHelper;
import com.braveNia.ffFreeFire.f.Article;
import com.braveNia.ffFreeFire.f.Category;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import cyvolio.gfxtoolforfreefire.FreeFire.CyvoLioFreefire.Garena.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * Lists the categories and articles
 */
public class ListViewsItems extends Activity {

    private ListView listView;
    public EditText searchInput;
    /**
     * 0 means no category is chosen, so a search runs over all articles.
     */
    public int selectedCategoryId;
    public TextView tabCategories;
    public TextView tabAllArticles;
    public List<Category> categories;
    public List<Article> articles;
    /**
     * This decides what the list holds (true for categories, false for articles), and so how
     * clicks, searches and back behave.
     */
    public boolean showingCategories = false;
    private TextView noArticlesView;

    private ImageView searchButton;
    private ArticleDbHelper dbHelper;
    InterstitialAd interstitialAd;

    /**
     * Copies the database from the assets folder to the app's database directory.
     *
     * @param context The context used to open the assets.
     * @return True if the copy operation is successful, false otherwise.
     */
    private boolean copyDatabaseFromAssets(Context context) {
        // Copies in 1024-byte chunks. Any exception is printed and reported as false, and the
        // database file is deleted, so the next start copies again.
        try {
            String databaseName = "smit.sqlite";
            // Open the database file from the assets folder
            InputStream myInput = context.getAssets().open(databaseName);
            // Specify the path to the app's database directory
            String outFileName = ArticleDbHelper.databaseDirectory + databaseName;
            // Create an output stream to write the database file to the app's database directory
            OutputStream myOutput = new FileOutputStream(outFileName);

            byte[] buffer = new byte[1024];
            int length;
            // Copy the database file to the app's database directory
            while ((length = myInput.read(buffer)) > 0) {
                myOutput.write(buffer, 0, length);
            }

            myOutput.flush();
            // Close the streams
            myOutput.close();
            myInput.close();
            Log.w("MainActivity", "DB copied");
            return true;
        } catch (Exception e) {
            // Print the stack trace and return false if an exception occurs
            e.printStackTrace();
            SQLiteDatabase.deleteDatabase(context.getDatabasePath("smit.sqlite"));
            return false;
        }
    }
    /**
     * Apply Layout Direction
     * RTL vs LTR
     */
    @SuppressLint("WrongConstant")
    private void applyRtlLayoutDirection()
    {
        // setLayoutDirection exists only from API 17. Older devices keep the default direction.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }
    }
    /**
     * Activity Callback Handler
     */
    @SuppressLint("WrongConstant")
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_view);

        if(AppConfig.useRtlLayout)
            applyRtlLayoutDirection();

        getPackageName();


        dbHelper = new ArticleDbHelper(this);

        listView = findViewById(R.id.listViewtest);

        //Check if DB exists
        File database = getApplicationContext().getDatabasePath("smit.sqlite");

        // The asset is copied only when no database file exists, so an existing database is never
        // overwritten.
        if (!database.exists()) {
            // This is opened through the helper before the copy, so the database directory is in
            // place for the output file.
            dbHelper.getReadableDatabase();
            //Copy db
            if (!copyDatabaseFromAssets(this)) {

                Toast.makeText(this,"Copy data error"+ArticleDbHelper.databaseDirectory,Toast.LENGTH_LONG).show();

                // On a failed copy, onCreate stops here: no ads, tabs, search or list are set up.
                return;
            }
        }

        LinearLayout unit_ads = findViewById(R.id.unitads);
        AdManager.loadBanner(ListViewsItems.this, unit_ads);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(AppConfig.interstitialAdUnitId);


        // The listener requests a new interstitial each time its callback fires, so a later show
        // can find one loaded.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadInterstitialAd();
            }
        });


        loadInterstitialAd();


        searchInput = findViewById(R.id.text_search);
        searchButton = findViewById(R.id.btn_search);
        tabCategories = findViewById(R.id.tab_cat);
        tabAllArticles= findViewById(R.id.tab_allArticles);
        noArticlesView = findViewById(R.id.noArticles);

        Button rateUsButton = findViewById(R.id.rateus2);
        Button play2Button = findViewById(R.id.play2);
        Button play3Button = findViewById(R.id.play3);

        searchButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (showingCategories) {
                    searchCategories(String.valueOf(searchInput.getText()));
                } else {
                    // Without a chosen category, the search runs over every article. Otherwise it
                    // is limited to that category.
                    if (selectedCategoryId == 0) {
                        searchArticles(String.valueOf(searchInput.getText()));
                    } else {
                        searchArticlesInCategory(String.valueOf(searchInput.getText()), selectedCategoryId);
                    }
                }
            }
        });

        tabCategories.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                tabAllArticles.setBackgroundResource(R.drawable.rounded_corner);
                tabCategories.setBackgroundResource(R.drawable.rounded_corner_dark);
                showingCategories = true;
                loadCategories();

            }
        });

        tabAllArticles.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                tabCategories.setBackgroundResource(R.drawable.rounded_corner);
                tabAllArticles.setBackgroundResource(R.drawable.rounded_corner_dark);
                showingCategories = false;
                selectedCategoryId = 0;
                loadAllArticles();

            }
        });



        // The screen opens on the categories tab.
        showingCategories = true;
        loadCategories();
        setupItemClickListener();

    }


    /**
     * Click Handler for Category/Articles Item
     */
    private void setupItemClickListener() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // The position indexes categories or articles depending on showingCategories, so
                // the flag must match the adapter last set.
                if (showingCategories) {
                    // Handle click for category
                    Category category = categories.get(position);
                    selectedCategoryId = category.getId();
                    loadArticlesByCategory(category.getId());
                    showingCategories = false;

                    // The shared counter is checked before it is incremented. For example, with
                    // threshold 3 and the count at 0, the fourth click finds 3, shows the ad if
                    // isLoaded() is true, and leaves the count at 1.
                    if(AdManager.clickCount== AdManager.clickThreshold) {
                        if (interstitialAd.isLoaded())
                            interstitialAd.show();

                        AdManager.clickCount = 0;
                    }
                    AdManager.clickCount++;

                } else if(!showingCategories) {
                    // Handle click for article item
                    Article article = articles.get(position);
                    try {
                        Intent i = new Intent(ListViewsItems.this, Details.class);
                        // The "" + prefix turns a null content or title into the text "null"
                        // rather than a null extra.
                        i.putExtra("detail", ""+article.getContent());
                        i.putExtra("title",""+article.getTitle());
                        startActivityForResult(i, 1);
                        if(AdManager.clickCount== AdManager.clickThreshold) {
                            if (interstitialAd.isLoaded())
                                interstitialAd.show();

                            AdManager.clickCount = 0;
                        }
                        AdManager.clickCount++;

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                }
            }
        });
    }

    /**
     * Load all articles
     */
    @SuppressLint("WrongConstant")
    public void loadAllArticles( ) {
        // On an empty result, the message is shown over an empty list. showingCategories is set
        // false, so clicks and back act on articles.
        articles = dbHelper.getAllArticles();

        // Check if there are any articles
        if (articles.size() == 0)
            // No articles found, display a message
        {
            showingCategories=false;
            noArticlesView.setVisibility(View.VISIBLE);
            listView.setAdapter(new ArticleListAdapter(this, articles));
        }
            else // Articles found, display them in a ListView
            {
                noArticlesView.setVisibility(View.GONE);
                ArticleListAdapter adapter = new ArticleListAdapter(this, articles);
                listView.setAdapter(adapter);

            }
    }


    /**
     * Load articles in a category
     *
     * @param categoryId Category ID
     */
    @SuppressLint("WrongConstant")
    public void loadArticlesByCategory(int categoryId) {
        // Same empty-result handling as loadAllArticles().
        articles = dbHelper.getArticlesByCategory(categoryId);

        // Check if there are articles in the category
        if (articles.size() == 0)
            // No articles found, display a message
        {
            showingCategories=false;
            noArticlesView.setVisibility(View.VISIBLE);
            listView.setAdapter(new ArticleListAdapter(this, articles));
        }
        else
            // Articles found, display them in a ListView
        {
            noArticlesView.setVisibility(View.GONE);
            ArticleListAdapter adapter = new ArticleListAdapter(this, articles);
            listView.setAdapter(adapter);
        }


    }

    /**
     * Search for articles
     *
     * @param query Search query
     */
    @SuppressLint("WrongConstant")
    public void searchArticles(String query) {

        // Same empty-result handling as loadAllArticles().
        articles = dbHelper.searchArticles(query);
        if (articles.size() == 0)
            // No articles found, display a message
        {
            showingCategories=false;
            noArticlesView.setVisibility(View.VISIBLE);
            listView.setAdapter(new ArticleListAdapter(this, articles));
        }
        else
            // Articles found, display them in a ListView
        {
            noArticlesView.setVisibility(View.GONE);
            ArticleListAdapter adapter = new ArticleListAdapter(this, articles);
            listView.setAdapter(adapter);
        }
    }


    /**
     * Search articles within category
     *
     * @param query      Search query
     * @param categoryId Category ID
     */

    @SuppressLint("WrongConstant")
    public void searchArticlesInCategory(String query, int categoryId) {
        // Unlike the other article loaders, this never shows the empty message, even when nothing
        // matches.
        noArticlesView.setVisibility(View.GONE);
        articles = dbHelper.searchArticlesInCategory(query, categoryId);
        ArticleListAdapter adapter = new ArticleListAdapter(this, articles);
        listView.setAdapter(adapter);
    }


    /**
     * Load all categories
     */

    @SuppressLint("WrongConstant")
    public void loadCategories() {
        noArticlesView.setVisibility(View.GONE);
        categories = dbHelper.getAllCategories();
        CategoryListAdapter adapter = new CategoryListAdapter(this, categories);
        listView.setAdapter(adapter);
        // The click listener is set again each time categories load, replacing the earlier one.
        setupItemClickListener();
    }


    /**
     * Search for categories
     *
     * @param query Search query
     */

    @SuppressLint("WrongConstant")
    public void searchCategories(String query) {
        noArticlesView.setVisibility(View.GONE);
        categories = dbHelper.searchCategories(query);
        CategoryListAdapter adapter = new CategoryListAdapter(this, categories);
        listView.setAdapter(adapter);
    }


    /**
     * Load Interstitial Ads
     */
    public void loadInterstitialAd() {

        AdRequest fetchAd = new AdRequest.Builder()
                .build();
        interstitialAd.loadAd(fetchAd);
    }

    /**
     * Handle back button
     */
    @SuppressLint("WrongConstant")
    @Override
    public void onBackPressed() {
        // Back from an article list returns to the categories tab. Only from categories does
        // BackPressHandler take over.
        if (!showingCategories) {
            noArticlesView.setVisibility(View.GONE);

            tabAllArticles.setBackgroundResource(R.drawable.rounded_corner);
            tabCategories.setBackgroundResource(R.drawable.rounded_corner_dark);

            showingCategories = true;
            loadCategories();
        } else {
            BackPressHandler.handle(this);
        }
    }

}
