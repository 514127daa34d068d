/*
 * Adapts a list of ImageItem to a grid: ArrayAdapter fills the TextView of the given layout with
 * each item's toString(), which is its title.
 */
package com.soltezo.onedecademovies;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

/**
 * Shows each ImageItem's title in the layout given (a single TextView, such as row_grid).
 */
public class GridViewAdapter extends ArrayAdapter<ImageItem> {

	public GridViewAdapter(Context context, int layoutResourceId, ArrayList<ImageItem> data) {
		super(context, layoutResourceId, data);
	}

}
