/*
 * Binds Article objects to rows of the platform's one-line text layout. ArrayAdapter puts each
 * item's toString() into the row, and for Article that is the title.
 */
package com.braveNia.ffFreeFire.c;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.braveNia.ffFreeFire.f.Article;

import java.util.List;

/**
 * Shows each article's title.
 */
public class ArticleListAdapter extends ArrayAdapter<Article> {

    public ArticleListAdapter(Context context, List<Article> articles) {
        super(context, android.R.layout.simple_list_item_1, articles);
    }
}
