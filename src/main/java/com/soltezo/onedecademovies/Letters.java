/*
 * TextView for one answer letter, using the bold comic font asset at size 25 in black on a
 * transparent background. Its public fields hold fill state, current and expected values, position
 * and a hint flag for other code. setText upper-cases every text it is given.
 */
package com.soltezo.onedecademovies;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.TextView;

public class Letters extends TextView {

	public boolean is_Filled=false;
	public String CurrentFalseValue="56";
	
	public String CurrentAnswer="";
	public int index;
	
	public boolean contain_Correct_ThroughHint=false;
	
	//56 is chosen as the value for none
	
	public Letters(Context context) {
		super(context);
		
		Typeface myTypeface= Typeface.createFromAsset(context.getAssets(),
				 "fonts/LDFComicSansBold.ttf");
		   this.setTypeface(myTypeface);
		
		   this.setTextSize(25);
		   this.setTextColor(Color.BLACK);
		   this.setBackgroundColor(Color.TRANSPARENT);
	}
	
	
	@Override
	public void setText (CharSequence text,  BufferType type){
		
		
		
		String name=text.toString();
		super.setText(name.toUpperCase(), type);
		
		
	}

}
