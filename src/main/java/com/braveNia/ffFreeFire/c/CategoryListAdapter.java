/*
 * Binds Category objects to rows of the platform's one-line text layout. ArrayAdapter fills each
 * row from toString(), which returns the category name.
 */
package com.braveNia.ffFreeFire.c;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.braveNia.ffFreeFire.f.Category;

import java.util.List;

/**
 * Shows each category's name.
 */
public class CategoryListAdapter extends ArrayAdapter<Category> {

    public CategoryListAdapter(Context context, List<Category> categories) {
        super(context, android.R.layout.simple_list_item_1, categories);
    }
}
