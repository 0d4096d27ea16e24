/*
 * A full-screen find-the-items level that shows one picture and checks each touch against nine
 * rectangles. The rectangles are given as fractions of the picture's width and height. onCreate
 * loads the layout, ad, sounds, bitmap and label views, and fills in the rectangle fractions.
 * onTouch turns those fractions into view pixels and tests the touch point. On a hit it plays a
 * sound, strikes out the matching label and counts the find. When the count reaches the target, it
 * finishes and starts the next level. onDestroy releases the ad, bitmap and sound pool that the
 * other methods share.
 */
package com.privenex.davinci;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

public class Levelfive extends Activity implements OnTouchListener{
	private AdView adView1;
	SoundPool sp;
	/**
	 * Sound IDs returned by SoundPool.load; onTouch plays ding only when its ID is nonzero.
	 */
	int ding, wrong, flute = 0;
	Bitmap fivepicture;
	/**
	 * item1 to item9 are the labels struck through as their regions are found.
	 */
	TextView item1, item2, item3, item4, item5, item6, item7, item8, item9, item10, paintingname, textView1;
	int wrongguess = 0;
	/**
	 * Each region is a left/right fraction of the view width and a top/bottom fraction of the
	 * picture height, with left < right and top < bottom.
	 */
	double item1left, item1right, item1top, item1bottom,
		   item2left, item2right, item2top, item2bottom,
		   item3left, item3right, item3top, item3bottom,
		   item4left, item4right, item4top, item4bottom,
		   item5left, item5right, item5top, item5bottom,
		   item6left, item6right, item6top, item6bottom,
		   item7left, item7right, item7top, item7bottom,
		   item8left, item8right, item8top, item8bottom,
		   item9left, item9right, item9top, item9bottom;
	/**
	 * One flag per region, cleared on the first hit, so touching an already-found region again
	 * neither replays the sound nor counts twice.
	 */
	boolean unfound1 = true, unfound2 = true, unfound3 = true,
			unfound4 = true, unfound5 = true, unfound6 = true,
			unfound7 = true, unfound8 = true, unfound9 = true,
			unfound10 = true;
	/**
	 * Number of regions found so far; it rises by one per region and is compared with
	 * setitemscount.
	 */
	int itemscount = 0;
	int setitemscount;
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{		
		super.onCreate(savedInstanceState);
		// The window feature must be requested before setContentView, which otherwise throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN , WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.levelfivelayout);
		adView1 = (AdView)this.findViewById(R.id.adView5);
		adView1.loadAd(new AdRequest());
		// Keeps the ad drawn above the picture when the two overlap in the layout.
		adView1.bringToFront();
		// Up to 4 simultaneous streams on the music stream. Loading is asynchronous, so a play
		// call made before a sound has finished loading may be silent.
		sp = new SoundPool(4,AudioManager.STREAM_MUSIC,0);
		ding = sp.load(this, R.raw.ding, 1);
		wrong = sp.load(this, R.raw.wrong, 1);
		flute = sp.load(this, R.raw.flute, 1);
		// Kept in a field so onDestroy can recycle the same bitmap the ImageView shows.
		fivepicture = BitmapFactory.decodeResource(getResources(), R.drawable.fivepicture);
		paintingname = (TextView) findViewById(R.id.paintingname);
		item1 = (TextView) findViewById(R.id.item1);
		item2 = (TextView) findViewById(R.id.item2);
		item3 = (TextView) findViewById(R.id.item3);
		item4 = (TextView) findViewById(R.id.item4);
		item5 = (TextView) findViewById(R.id.item5);
		item6 = (TextView) findViewById(R.id.item6);
		item7 = (TextView) findViewById(R.id.item7);
		item8 = (TextView) findViewById(R.id.item8);
		item9 = (TextView) findViewById(R.id.item9);
		item10 = (TextView) findViewById(R.id.item10);
		textView1 = (TextView) findViewById(R.id.textView1);
		// Nine matches the nine regions that onTouch tests, so the level ends only after every one
		// is found.
		setitemscount = 9;
		// Example: item1 spans 0.9–0.99 of the width and 0.45–0.70 of the picture height, near the
		// right edge of the lower band.
		item1left = 0.9;
		item1right = 0.99;
		item1top = 0.45;
		item1bottom = 0.70;
		item2left = 0.2;
		item2right = 0.3;
		item2top = 0.45;
		item2bottom = 0.70;
		item3left = 0.4;
		item3right = 0.6;
		item3top = 0.45;
		item3bottom = 0.70;
		item4left = 0.75;
		item4right = 0.8;
		item4top = 0.2;
		item4bottom = 0.45;
		item5left = 0.1;
		item5right = 0.2;
		item5top = 0.2;
		item5bottom = 0.45;
		item6left = 0.70;
		item6right = 0.75;
		item6top = 0.2;
		item6bottom = 0.45;
		item7left = 0.2;
		item7right = 0.3;
		item7top = 0.2;
		item7bottom = 0.45;
		item8left = 0.8;
		item8right = 0.9;
		item8top = 0.2;
		item8bottom = 0.45;
		item9left = 0.01;
		item9right = 0.1;
		item9top = 0.45;
		item9bottom = 0.70;
		
		// The listener sits on the ImageView, so touch coordinates arrive in that view's own pixel
		// space.
		ImageView iv = (ImageView)findViewById(R.id.imageView1);
	    iv.setOnTouchListener(this);
	    iv.setAdjustViewBounds(true);
	    iv.setImageBitmap(fivepicture);
	}
	protected void onRestart() {
        super.onRestart();
	}
	protected void onResume() {
        super.onResume();
    }
	protected void onPause() {
        super.onPause();
    }
	protected void onStop() {
        super.onStop();
	}
	protected void onDestroy() {
		// The ad, the bitmap and the pool are freed here, so no touch handling may use them after
		// this point.
		super.onDestroy();
		adView1.destroy();
		fivepicture.recycle();
		sp.release();
        sp=null; 
        finish();
	}
	@Override
	public boolean onTouch(View view, MotionEvent event) {
	    // Coordinates are relative to the touched view, matching the vW and vH scaling below.
	    float tempx = event.getX();
	    float tempy = event.getY();
	    int vW = view.getWidth();
	    int vH = view.getHeight();
	    // the picture fills the view width and is centred vertically; item bounds are relative to the picture
	    double BitmapHeight = vW * 0.6667;
	    // The y bounds reduce to (vH−BitmapHeight)/2 + BitmapHeight·fraction. The strict
	    // comparisons exclude shared edges, so with these fractions a single touch matches at most
	    // one region.
	    if(tempx > vW*item1left && tempx< vW*item1right 
        	&& tempy > ((vH-BitmapHeight)/2/vH+BitmapHeight*item1top/vH)*vH 
        	&& tempy < ((vH-BitmapHeight)/2/vH+BitmapHeight*item1bottom/vH)*vH 
        	&& unfound1==true){
        	    if (ding!= 0) {
				sp.play(ding, 1, 1, 0, 0, 1);
			}
        	    // The flag is cleared before counting, so later touches skip this block.
        	    unfound1=false;
        	    item1.setPaintFlags(item1.getPaintFlags()|Paint.STRIKE_THRU_TEXT_FLAG);
        	    // An opaque ARGB grey that, with the strike-through, marks the label as found.
        	    item1.setTextColor(0xff979aaa);
        	    itemscount=itemscount+1;
        	    // Only the find that brings the count to nine starts the next level; earlier finds
        	    // just update the label.
        	    if(itemscount==this.setitemscount){
        	    	Runtime.getRuntime().gc();
        	    	// finish() does not end this method, so the intent below is still started, and
        	    	// the remaining region checks for this touch still run.
        	    	finish();
    				// An implicit intent naming the next level's action; the activity that
    				// receives it is chosen by the manifest's intent filters.
    				Intent nextlevelIntent = new Intent("com.privenex.davinci.LEVELSIX");
    				startActivity(nextlevelIntent);
        	    }
	    }
	    // Same test and bookkeeping as item1; item2 shares item7's columns but lies in the lower
	    // band.
	    if(tempx > vW*item2left && tempx< vW*item2right 
	        	&& tempy > ((vH-BitmapHeight)/2/vH+BitmapHeight*item2top/vH)*vH 
	        	&& tempy < ((vH-BitmapHeight)/2/vH+BitmapHeight*item2bottom/vH)*vH 
	        	&& unfound2==true){
	        	    if (ding!= 0) {
					sp.play(ding, 1, 1, 0, 0, 1);
				}
	        	    unfound2=false;
	        	    item2.setPaintFlags(item2.getPaintFlags()|Paint.STRIKE_THRU_TEXT_FLAG);
	        	    item2.setTextColor(0xff979aaa);
	        	    itemscount=itemscount+1;
	        	    if(itemscount==this.setitemscount){
	        	    	Runtime.getRuntime().gc();
	        	    	finish();
	    				Intent nextlevelIntent = new Intent("com.privenex.davinci.LEVELSIX");
	    				startActivity(nextlevelIntent);
	        	    }
	    }
	    // item3 covers the middle of the lower band, 0.4–0.6 of the width.
	    if(tempx > vW*item3left && tempx< vW*item3right 
	        	&& tempy > ((vH-BitmapHeight)/2/vH+BitmapHeight*item3top/vH)*vH 
	        	&& tempy < ((vH-BitmapHeight)/2/vH+BitmapHeight*item3bottom/vH)*vH 
	        	&& unfound3==true){
	        	    if (ding!= 0) {
					sp.play(ding, 1, 1, 0, 0, 1);
				}
	        	    unfound3=false;
	        	    item3.setPaintFlags(item3.getPaintFlags()|Paint.STRIKE_THRU_TEXT_FLAG);
	        	    item3.setTextColor(0xff979aaa);
	        	    itemscount=itemscount+1;
	        	    if(itemscount==this.setitemscount){
	        	    	Runtime.getRuntime().gc();
	        	    	finish();
	    				Intent nextlevelIntent = new Intent("com.privenex.davinci.LEVELSIX");
	    				startActivity(nextlevelIntent);
	        	    }
	    }
	    // item4's right edge (0.8) is item8's left edge; the strict comparisons keep the two from
	    // both matching.
	    if(tempx > vW*item4left && tempx< vW*item4right 
	        	&& tempy > ((vH-BitmapHeight)/2/vH+BitmapHeight*item4top/vH)*vH 
	        	&& tempy < ((vH-BitmapHeight)/2/vH+BitmapHeight*item4bottom/vH)*vH 
	        	&& unfound4==true){
	        	    if (ding!= 0) {
					sp.play(ding, 1, 1, 0, 0, 1);
				}
	        	    unfound4=false;
	        	    item4.setPaintFlags(item4.getPaintFlags()|Paint.STRIKE_THRU_TEXT_FLAG);
	        	    item4.setTextColor(0xff979aaa);
	        	    itemscount=itemscount+1;
	        	    if(itemscount==this.setitemscount){
	        	    	Runtime.getRuntime().gc();
	        	    	finish();
	    				Intent nextlevelIntent = new Intent("com.privenex.davinci.LEVELSIX");
	    				startActivity(nextlevelIntent);
	        	    }
	    }
	    // item5 sits just right of the left edge in the upper band, 0.1–0.2 of the width.
	    if(tempx > vW*item5left && tempx< vW*item5right 
	        	&& tempy > ((vH-BitmapHeight)/2/vH+BitmapHeight*item5top/vH)*vH 
	        	&& tempy < ((vH-BitmapHeight)/2/vH+BitmapHeight*item5bottom/vH)*vH 
	        	&& unfound5==true){
	        	    if (ding!= 0) {
					sp.play(ding, 1, 1, 0, 0, 1);
				}
	        	    unfound5=false;
	        	    item5.setPaintFlags(item5.getPaintFlags()|Paint.STRIKE_THRU_TEXT_FLAG);
	        	    item5.setTextColor(0xff979aaa);
	        	    itemscount=itemscount+1;
	        	    if(itemscount==this.setitemscount){
	        	    	Runtime.getRuntime().gc();
	        	    	finish();
	    				Intent nextlevelIntent = new Intent("com.privenex.davinci.LEVELSIX");
	    				startActivity(nextlevelIntent);
	        	    }
	    }
	    // item6 ends exactly where item4 begins, at 0.75 of the width.
	    if(tempx > vW*item6left && tempx< vW*item6right 
	        	&& tempy > ((vH-BitmapHeight)/2/vH+BitmapHeight*item6top/vH)*vH 
	        	&& tempy < ((vH-BitmapHeight)/2/vH+BitmapHeight*item6bottom/vH)*vH 
	        	&& unfound6==true){
	        	    if (ding!= 0) {
					sp.play(ding, 1, 1, 0, 0, 1);
				}
	        	    unfound6=false;
	        	    item6.setPaintFlags(item6.getPaintFlags()|Paint.STRIKE_THRU_TEXT_FLAG);
	        	    item6.setTextColor(0xff979aaa);
	        	    itemscount=itemscount+1;
	        	    if(itemscount==this.setitemscount){
	        	    	Runtime.getRuntime().gc();
	        	    	finish();
	    				Intent nextlevelIntent = new Intent("com.privenex.davinci.LEVELSIX");
	    				startActivity(nextlevelIntent);
	        	    }
	    }
	    // item7 is the upper-band twin of item2, 0.2–0.3 of the width.
	    if(tempx > vW*item7left && tempx< vW*item7right 
	        	&& tempy > ((vH-BitmapHeight)/2/vH+BitmapHeight*item7top/vH)*vH 
	        	&& tempy < ((vH-BitmapHeight)/2/vH+BitmapHeight*item7bottom/vH)*vH 
	        	&& unfound7==true){
	        	    if (ding!= 0) {
					sp.play(ding, 1, 1, 0, 0, 1);
				}
	        	    unfound7=false;
	        	    item7.setPaintFlags(item7.getPaintFlags()|Paint.STRIKE_THRU_TEXT_FLAG);
	        	    item7.setTextColor(0xff979aaa);
	        	    itemscount=itemscount+1;
	        	    if(itemscount==this.setitemscount){
	        	    	Runtime.getRuntime().gc();
	        	    	finish();
	    				Intent nextlevelIntent = new Intent("com.privenex.davinci.LEVELSIX");
	    				startActivity(nextlevelIntent);
	        	    }
	    }
	    // item8 spans 0.8–0.9 of the width in the upper band.
	    if(tempx > vW*item8left && tempx< vW*item8right 
	        	&& tempy > ((vH-BitmapHeight)/2/vH+BitmapHeight*item8top/vH)*vH 
	        	&& tempy < ((vH-BitmapHeight)/2/vH+BitmapHeight*item8bottom/vH)*vH 
	        	&& unfound8==true){
	        	    if (ding!= 0) {
					sp.play(ding, 1, 1, 0, 0, 1);
				}
	        	    unfound8=false;
	        	    item8.setPaintFlags(item8.getPaintFlags()|Paint.STRIKE_THRU_TEXT_FLAG);
	        	    item8.setTextColor(0xff979aaa);
	        	    itemscount=itemscount+1;
	        	    if(itemscount==this.setitemscount){
	        	    	Runtime.getRuntime().gc();
	        	    	finish();
	    				Intent nextlevelIntent = new Intent("com.privenex.davinci.LEVELSIX");
	    				startActivity(nextlevelIntent);
	        	    }
	    }
	    // item9 covers the far left of the lower band, mirroring item1 on the right.
	    if(tempx > vW*item9left && tempx< vW*item9right 
	        	&& tempy > ((vH-BitmapHeight)/2/vH+BitmapHeight*item9top/vH)*vH 
	        	&& tempy < ((vH-BitmapHeight)/2/vH+BitmapHeight*item9bottom/vH)*vH 
	        	&& unfound9==true){
	        	    if (ding!= 0) {
					sp.play(ding, 1, 1, 0, 0, 1);
				}
	        	    unfound9=false;
	        	    item9.setPaintFlags(item9.getPaintFlags()|Paint.STRIKE_THRU_TEXT_FLAG);
	        	    item9.setTextColor(0xff979aaa);
	        	    itemscount=itemscount+1;
	        	    if(itemscount==this.setitemscount){
	        	    	Runtime.getRuntime().gc();
	        	    	finish();
	    				Intent nextlevelIntent = new Intent("com.privenex.davinci.LEVELSIX");
	    				startActivity(nextlevelIntent);
	        	    }
	    }
	    // Returning false leaves the event unconsumed, so the view's own touch handling still
	    // receives it.
	    return false;
	}
}
