package com.soltezo.onedecademovies;

/**
 * Static state shared between screens; gameChoice picks the decade key prefix.
 */
public class Appdata {
	
	
	public static int GamePoint=0;
	public static boolean did_FinishRound=false;
	public static int Hints= 20;
	public static boolean did_goBack=false;
	public static int ShowAd=4;
	/**
	 * Chosen puzzle key: decade prefix plus 1-based grid position, for example "bk7".
	 */
	public static String decadeName;
	public static String link;
	
	
	//A chooser to determine which decade to show 
	
	public static int gameChoice=0; 
	/*Lists
	 * 0 for 2010 to present
	 * 1 for 2000's
	 * 2 for 90's
	 * 3 for 80's
	 */

}
