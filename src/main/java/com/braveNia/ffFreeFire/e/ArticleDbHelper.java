/*
 * Runs read-only queries on the copied database file and turns the rows into Category and Article
 * lists. Each query opens the file by path through openCopiedDatabase, reads every row into a
 * list, and then closes the cursor and the database, so no connection is held between calls. The
 * constructor must run before any query, because it sets the static databaseDirectory that the
 * path is built from. Searches wrap the query in % wildcards for LIKE, so an empty query matches
 * every row.
 */
package com.braveNia.ffFreeFire.e;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.braveNia.ffFreeFire.f.Article;
import com.braveNia.ffFreeFire.f.Category;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the categories and articles of smit.sqlite, which ListViewsItems copies from the assets
 * into databaseDirectory.
 */
public class ArticleDbHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "smit.sqlite";
    private static final String ARTICLES = "SELECT title, content FROM articles";

    /**
     * The app's database folder, ending in a separator.
     */
    public static String databaseDirectory;

    public ArticleDbHelper(Context context) {
        super(context, DATABASE_NAME, null, 1);
        // getParent() gives the folder without a trailing separator, so one is added before
        // openCopiedDatabase appends the file name.
        databaseDirectory = context.getDatabasePath(DATABASE_NAME).getParent() + "/";
    }

    /**
     * ListViewsItems copies the asset over the file that this helper first created. With no
     * write-ahead log, nothing of that empty database stays outside the file.
     */
    @Override
    public void onConfigure(SQLiteDatabase db) {
        db.disableWriteAheadLogging();
    }

    /**
     * The tables come with the copied asset.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public List<Category> getAllCategories() {
        // An empty query becomes the pattern %%, which matches every non-null name.
        return searchCategories("");
    }

    public List<Category> searchCategories(String query) {
        SQLiteDatabase db = openCopiedDatabase();
        // The query text is bound as a parameter, so quotes in it are not read as SQL, but % and _
        // in it still act as LIKE wildcards.
        Cursor cursor = db.rawQuery("SELECT id, name FROM categories WHERE name LIKE ? ORDER BY id",
                new String[]{"%" + query + "%"});
        List<Category> categories = new ArrayList<>();
        while (cursor.moveToNext()) {
            // Columns are read by position, so they must keep the SELECT order of id and then
            // name.
            categories.add(new Category(cursor.getInt(0), cursor.getString(1)));
        }
        cursor.close();
        // The returned list holds plain objects, so it stays usable after the database is closed.
        db.close();
        return categories;
    }

    public List<Article> getAllArticles() {
        // ARTICLES has no WHERE clause, so each caller appends its own filter and then ORDER BY
        // id.
        return readArticles(ARTICLES + " ORDER BY id");
    }

    public List<Article> getArticlesByCategory(int categoryId) {
        return readArticles(ARTICLES + " WHERE category_id = ? ORDER BY id", String.valueOf(categoryId));
    }

    public List<Article> searchArticles(String query) {
        return readArticles(ARTICLES + " WHERE title LIKE ? ORDER BY id", "%" + query + "%");
    }

    public List<Article> searchArticlesInCategory(String query, int categoryId) {
        return readArticles(ARTICLES + " WHERE title LIKE ? AND category_id = ? ORDER BY id",
                "%" + query + "%", String.valueOf(categoryId));
    }

    /**
     * The args are bound in order to the ? placeholders; with none, the SQL runs unfiltered.
     */
    private List<Article> readArticles(String sql, String... args) {
        SQLiteDatabase db = openCopiedDatabase();
        Cursor cursor = db.rawQuery(sql, args);
        List<Article> articles = new ArrayList<>();
        while (cursor.moveToNext()) {
            // Column 0 is the title and column 1 is the content, in the order ARTICLES selects
            // them.
            articles.add(new Article(cursor.getString(0), cursor.getString(1)));
        }
        cursor.close();
        db.close();
        return articles;
    }

    /**
     * Opens the file afresh for each query, so that it reads the copy and not the empty database
     * that the helper's first getReadableDatabase opened.
     */
    private SQLiteDatabase openCopiedDatabase() {
        return SQLiteDatabase.openDatabase(databaseDirectory + DATABASE_NAME, null,
                SQLiteDatabase.OPEN_READONLY);
    }
}
