/*
 * Shows the decade menu, sets Appdata.gameChoice to 0–3 from the pressed button and opens
 * GridofComics. Completion counts per decade come from SharedPreferences keys with the prefixes
 * lk, bk, tk and ak and suffixes 1 to 100. The 90s and 80s buttons open the grid only once both
 * earlier decades reach 100/100. Counts and the unlock flag are recomputed in onCreate and on
 * every onResume, so returning to this screen picks up progress saved elsewhere.
 */
package com.soltezo.onedecademovies;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

public class Decades extends Activity{
	
	Button b2;
	TextView t4, t5, t6, t7;
	
	/**
	 * Only allow3 is assigned in this class: it starts false for each new activity instance and
	 * checkingForUnlocked only ever sets it to true, never back to false.
	 */
	boolean allow2, allow3, allow4;
	
	Button b3, b4;
	int game1, game2, game3, game4;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.decades);
		
		
		Typeface myTypeface= Typeface.createFromAsset(getAssets(),
        		 "fonts/LDFComicSans.ttf");
		
		TextView t= findViewById(R.id.textView1);
		TextView t1= findViewById(R.id.textView2);
		TextView t2= findViewById(R.id.textView3);
		TextView t3= findViewById(R.id.textView4);
		
		
		t4= findViewById(R.id.textView5);
		t5= findViewById(R.id.textView6);
		t6= findViewById(R.id.textView7);
		t7= findViewById(R.id.textView8);
		
		
		
		t.setTypeface(myTypeface);
		t1.setTypeface(myTypeface);
		t2.setTypeface(myTypeface);
		t3.setTypeface(myTypeface);
		t4.setTypeface(myTypeface);
		t5.setTypeface(myTypeface);
		t6.setTypeface(myTypeface);
		t7.setTypeface(myTypeface);
		
		
		Button b1=findViewById(R.id.button1);
		
		 b2=findViewById(R.id.button2);
		 b3=findViewById(R.id.button3);
		 b4=findViewById(R.id.button4);
		
		b1.setTypeface(myTypeface);
		
		
		
		b1.setOnClickListener(new OnClickListener() {
			

			@Override
			public void onClick(View v) {
				
				// GridofComics reads gameChoice to choose the key prefix and game activity, so it
				// has to be set before startActivity.
				Appdata.gameChoice=0; 
				
				

				Intent intent = new Intent(getBaseContext(), GridofComics.class);
				startActivity(intent);
				
				
				
			}
		});
		
		b2.setOnClickListener(new OnClickListener() {
			

			@Override
			public void onClick(View v) {
				Appdata.gameChoice=1; 
				
				

				Intent intent = new Intent(getBaseContext(), GridofComics.class);
				startActivity(intent);
				
				
				
			}
		});
		
		b3.setOnClickListener(new OnClickListener() {
			

			@Override
			public void onClick(View v) {
				// While locked, tapping only shows a toast and gameChoice keeps its previous
				// value.
				if (allow3){
				Appdata.gameChoice=2; 
				
				

				Intent intent = new Intent(getBaseContext(), GridofComics.class);
				startActivity(intent);}
				else{
					Toast.makeText(getBaseContext(), "Completed 2010-Present and 2000s to unlocked", Toast.LENGTH_SHORT).show();
				}
				
				
				
			}
		});
		
		b4.setOnClickListener(new OnClickListener() {
			

			@Override
			public void onClick(View v) {
				if (allow3){
				Appdata.gameChoice=3; 
				
				

				Intent intent = new Intent(getBaseContext(), GridofComics.class);
				startActivity(intent);}
				else{
					Toast.makeText(getBaseContext(), "Completed 2010-Present and 2000s to unlocked", Toast.LENGTH_SHORT).show();
				}
				
				
				
			}
		});
		
		// Must run after t4–t7 are assigned above, because it writes the counts into them.
		checkingForUnlocked();
		

	}
	
	@Override
	protected void onResume() {
		
		super.onResume();
		
		// Re-checking on resume updates the counts and unlock state after preferences change while
		// another screen was in front.
		checkingForUnlocked();
	}
	
	/**
	 * Counts the true flags for each prefix; a missing key reads as false through the default. For
	 * example, 37 true keys among lk1..lk100 puts "37/100" in t4.
	 */
	public void checkingForUnlocked(){
		SharedPreferences prefs=getSharedPreferences("com.example.app", Context.MODE_PRIVATE);
		
		
    	ArrayList<String> puzzleMarks=new ArrayList<String>();
		
		ArrayList<String> puzzleMarks2000s=new ArrayList<String>();
		
		puzzleMarks.clear();
		for (int i=1; i<101; i++)
		{
			 boolean did_complete=prefs.getBoolean("lk"+i, false);
			
			  if (did_complete)
				  puzzleMarks.add("Done");
			  
			  
		}
		
		t4.setText(puzzleMarks.size()+"/100");
		
		
		for (int i=1; i<101; i++)
		{
			 boolean did_complete=prefs.getBoolean("bk"+i, false);
			
			  if (did_complete)
				  puzzleMarks2000s.add("Done");
			  
			  
		}
		
		t5.setText(puzzleMarks2000s.size()+"/100");
		
		// Both counts must be exactly 100; otherwise allow3 keeps its previous value and t6 and t7
		// keep whatever text they already had.
		if (puzzleMarks.size()==100 && puzzleMarks2000s.size()==100 ){
			allow3=true;
			
			
			// The same list is reused for the 90s and 80s counts, so it is emptied before each
			// pass.
			puzzleMarks.clear();
			for (int i=1; i<101; i++)
			{
				 boolean did_complete=prefs.getBoolean("tk"+i, false);
				
				  if (did_complete)
					  puzzleMarks.add("Done");
				  
				  
			}
			
			t6.setText(puzzleMarks.size()+"/100");
			
			puzzleMarks.clear();
			for (int i=1; i<101; i++)
			{
				 boolean did_complete=prefs.getBoolean("ak"+i, false);
				
				  if (did_complete)
					  puzzleMarks.add("Done");
				  
				  
			}
			
			t7.setText(puzzleMarks.size()+"/100");
			
		}
		
		
		
	}

}
