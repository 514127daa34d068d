/*
 * Shows a 100-cell grid of puzzles for the decade held in Appdata.gameChoice, marking each cell
 * "Done" or "." from the matching SharedPreferences keys. init fills puzzleMarks, then RefreshGrid
 * builds a new adapter from it through getData. onResume repeats both steps so newly completed
 * puzzles show. Tapping a cell stores the position and the key in Appdata and starts the game
 * activity for that decade.
 */
package com.soltezo.onedecademovies;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.GridView;

import java.util.ArrayList;

 public class GridofComics extends Activity {
	 
	 
	 private GridView gridView;
	    private GridViewAdapter customGridAdapter;
	    Button Back;
	    
	    /**
	     * After init with gameChoice 0–3 this holds exactly 100 entries, index i matching key
	     * suffix i+1; any other gameChoice leaves it empty.
	     */
	    ArrayList<String> puzzleMarks=new ArrayList<String>();
	
	 Context context;
	 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super .onCreate(savedInstanceState);
		setContentView(R.layout.grid_main);
		
		puzzleMarks=new ArrayList<String>();
		init();
		
		Back=findViewById(R.id.button1);
		
		Back.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				
				finish();
				
			}
		});
		
		
		
		RefreshGrid();
	}
	
	
	
	
	
	/**
	 * Reads indices 0–99 of puzzleMarks, so init must already have filled it; with an empty list
	 * the first get(0) throws IndexOutOfBoundsException.
	 */
	private ArrayList<ImageItem> getData() {
        final ArrayList<ImageItem> imageItems = new ArrayList<ImageItem>();
        for (int i = 0; i < 100; i++) {
           
            imageItems.add(new ImageItem(null, puzzleMarks.get(i)));
        }
        return imageItems;

    }
	
	 public  int getImageFromString(String name) {
	        String uri = "drawable/"+name;
	        return getResources().getIdentifier(uri, null, getPackageName());
	    }
	
	 public void init()
	 {
		 
		 	// Same preferences file and key prefixes as Decades, so the marks here agree with its
		 	// counts.
		 	SharedPreferences prefs=getSharedPreferences("com.example.app", Context.MODE_PRIVATE);
			
			// Clearing keeps the list at 100 when init runs again from onResume; without it the
			// list would grow to 200 and getData would keep showing the first 100 stale marks.
			puzzleMarks.clear();
			if (Appdata.gameChoice==0){
			
			for (int i=1; i<101; i++)
			{
				 boolean did_complete=prefs.getBoolean("lk"+i, false);
				
				  if (did_complete)
				  puzzleMarks.add("Done");
				  else 
					  puzzleMarks.add(".");
				  
				  
			}
			}
			else if (Appdata.gameChoice==1){
				
				for (int i=1; i<101; i++)
				{
					 boolean did_complete=prefs.getBoolean("bk"+i, false);
					
					  if (did_complete)
					  puzzleMarks.add("Done");
					  else 
						  puzzleMarks.add(".");
					  
					  
				}
				
			}
			
			else if (Appdata.gameChoice==2){
				
				for (int i=1; i<101; i++)
				{
					 boolean did_complete=prefs.getBoolean("tk"+i, false);
					
					  if (did_complete)
					  puzzleMarks.add("Done");
					  else 
						  puzzleMarks.add(".");
					  
					  
				}
				
			}
			else if (Appdata.gameChoice==3){
				
				for (int i=1; i<101; i++)
				{
					 boolean did_complete=prefs.getBoolean("ak"+i, false);
					
					  if (did_complete)
					  puzzleMarks.add("Done");
					  else 
						  puzzleMarks.add(".");
					  
					  
				}
				
			}
			
			
			Log.e("Total Count", ""+puzzleMarks.size());
			
		 
	 }
	 
	 @Override
	protected void onResume() {
		
		super.onResume();
		
		init();
		RefreshGrid();
	}
	 /**
	  * Each call looks up the grid again and installs a fresh adapter and click listener.
	  */
	 public void RefreshGrid(){
	
	 gridView = findViewById(R.id.gridView);
      customGridAdapter = new GridViewAdapter(this, R.layout.row_grid, getData());
      gridView.setAdapter(customGridAdapter);
      
    context=this;
    gridView.setOnItemClickListener(new OnItemClickListener() {
        public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
           
        	// position is 0-based while key suffixes start at 1, so tapping the first cell of the
        	// 2000s grid gives "bk1".
        	Appdata.GamePoint=position;
        	
        	// gameChoice selects both the key prefix and the activity to start; a value outside
        	// 0–3 starts nothing.
        	if (Appdata.gameChoice==0){
           Appdata.decadeName="lk"+(position+1);
           
              Intent intent = new Intent(getBaseContext(), PlayingTheGame.class);		
		   			startActivity(intent);
		  }
        	
			else if (Appdata.gameChoice==1){
				
				   Appdata.decadeName="bk"+(position+1);
				
				Intent intent = new Intent(getBaseContext(), TwothousandPlayingTheGame.class);		
		   			startActivity(intent);
				
				
				
			}
			
else if (Appdata.gameChoice==2){
				
				   Appdata.decadeName="tk"+(position+1);
				
				Intent intent = new Intent(getBaseContext(), NintyPlayingTheGame.class);		
		   			startActivity(intent);
				
				
				
			}
			else if (Appdata.gameChoice==3){
				
				   Appdata.decadeName="ak"+(position+1);
				
				Intent intent = new Intent(getBaseContext(), EightyPlayingTheGame.class);		
		   			startActivity(intent);
				
				
				
			}
			

		}
	    });
      }
	 
	

}
