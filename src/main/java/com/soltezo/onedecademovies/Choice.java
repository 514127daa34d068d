/*
 * Button with the comic-font asset applied at construction, plus a public is_inUse flag for other
 * code to track.
 */
package com.soltezo.onedecademovies;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.Button;

public class Choice extends Button {
	
	public boolean is_inUse=false;

	public Choice(Context context) {
		super(context);
		
		Typeface myTypeface= Typeface.createFromAsset(context.getAssets(),
				 "fonts/LDFComicSans.ttf");
		   this.setTypeface(myTypeface);
		
		
	}

}
