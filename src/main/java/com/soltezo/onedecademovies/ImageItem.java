/*
 * Holds one grid cell's title and returns it from toString(), the text an ArrayAdapter puts in
 * each cell.
 */
package com.soltezo.onedecademovies;

import android.graphics.Bitmap;

/**
 * One grid cell; the adapter shows its title.
 */
public class ImageItem {

	private String title;

	public ImageItem(Bitmap image, String title) {
		this.title = title;
	}

	@Override
	public String toString() {
		return title;
	}

}
