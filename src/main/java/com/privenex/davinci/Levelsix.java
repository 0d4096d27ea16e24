/*
 * An Android game screen shows a full-screen picture with an ad banner above it and a list of text
 * labels, and checks each touch against nine rectangles laid over the picture. onCreate sets up
 * the views, loads the sounds and bitmap, and stores each rectangle's edges as fractions. onTouch
 * converts those fractions to view pixels. On the first hit of a rectangle it plays a sound,
 * strikes through the matching label and counts the find. When the count reaches the target, it
 * finishes and starts the next level through an implicit intent action. onDestroy frees the ad
 * view, the bitmap and the sound pool.
 */
package com.privenex.davinci;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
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

public class Levelsix extends Activity implements OnTouchListener {
	
	TextView paintingname;
	TextView item1;
	TextView item2;
	TextView item3;
	TextView item4;
	TextView item5;
	TextView item6;
	TextView item7;
	TextView item8;
	TextView item9;
	TextView item10;
	TextView textView1;
	private AdView adView1;
	
	

	Bitmap sixpicture;
	

	SoundPool sp;
	
	
	int flute = 0;
	/**
	 * Sound ids returned by SoundPool.load; onTouch plays ding only when its id is nonzero.
	 */
	int ding;
	
	int wrong;
	
	/**
	 * Number of distinct finds that ends the level; onTouch compares itemscount with it by
	 * equality after each new find.
	 */
	int setitemscount;
	
	/**
	 * Left and right are fractions of the view width, and top and bottom are fractions of the
	 * picture height computed in onTouch; every edge is exclusive, so a touch exactly on one
	 * misses.
	 */
	double item1left,item1right,item1top,item1bottom;
	double item2left,item2right,item2top,item2bottom;
	double item3left,item3right,item3top,item3bottom;
	double item4left,item4right,item4top,item4bottom;
	double item5left,item5right,item5top,item5bottom;
	double item6left,item6right,item6top,item6bottom;
	double item7left,item7right,item7top,item7bottom;
	double item8left,item8right,item8top,item8bottom;
	double item9left,item9right,item9top,item9bottom;
	
	int wrongguess = 0;
	
	/**
	 * Each flag stays true until its rectangle's first hit; once false, later touches there do
	 * nothing, so each item adds to itemscount at most once.
	 */
	boolean item1Active = true;
	boolean item2Active = true;
	boolean item3Active = true;
	boolean item4Active = true;
	boolean item5Active = true;
	boolean item6Active = true;
	boolean item7Active = true;
	boolean item8Active = true;
	boolean item9Active = true;
	boolean item10Active = true;
	
	
	/**
	 * Count of items found so far; it is not reset here, so it lasts for the life of this activity
	 * instance.
	 */
	int itemscount = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Window features must be requested before setContentView adds content, so this stays
		// above it.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				   WindowManager.LayoutParams.FLAG_FULLSCREEN);
		

		setContentView(R.layout.levelsixlayout);
		
		
		// The banner is loaded with a default request and brought to the front so the picture does
		// not cover it.
		adView1 = (AdView) this.findViewById(R.id.adView6);
		AdRequest adRequest = new AdRequest();
		adView1.loadAd(adRequest);
		adView1.bringToFront();
		
		// The pool plays at most four streams at once on the music stream; each load returns an id
		// immediately and loads in the background.
		sp = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
		
		ding = sp.load(this, R.raw.ding, 1);
		
		wrong = sp.load(this, R.raw.wrong, 1);
		
		flute = sp.load(this, R.raw.flute, 1);
		
		


		
		// The decoded bitmap is kept in a field so onDestroy can recycle it.
		sixpicture = BitmapFactory.decodeResource(this.getResources(), R.drawable.sixpicture);
		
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
		
		
// Nine matches the nine rectangle checks in onTouch; a larger value would mean the level never
// ends, and a smaller one would end it early.
setitemscount = 9;
		
		// For example, item1 covers 50% to 60% of the view width and 60% to 80% of the picture
		// height.
		item1left = 0.5;
		item1right = 0.6;
		item1top = 0.6;
		item1bottom = 0.8;
		
		item2left = 0.6;
		item2right = 0.8;
		item2top = 0.3;
		item2bottom = 0.6;
		
		item3left = 0.2;
		item3right = 0.3;
		item3top = 0.3;
		item3bottom = .4;
		
		item4left = 0.4;
		item4right = 0.5;
		item4top = 0.3;
		item4bottom = .4;
		
		item5left = 0.3;
		item5right = .4;
		item5top = .4;
		item5bottom = .6;
		
		item6left = 0.6;
		item6right = 0.8;
		item6top = 0.6;
		item6bottom = 0.8;
		
		item7left = .6;
		item7right = 0.8;
		item7top = 0.8;
		item7bottom = .99;
		
		item8left = .01;
		item8right = 0.2;
		item8top = .01;
		item8bottom = .4;
		
		item9left = 0.4;
		item9right = 0.6;
		item9top = 0.3;
		item9bottom = 0.4;
		
		
		
		
		// Touches are taken from the ImageView, so x and y in onTouch are relative to it;
		// adjusting view bounds keeps the picture's aspect ratio.
		ImageView iv = (ImageView) findViewById(R.id.imageView1);
		iv.setOnTouchListener(this);
		

		iv.setAdjustViewBounds(true);
		iv.setImageBitmap(sixpicture);
		

	}
//---------------------------------------------------------------------
	
	@Override
	protected void onRestart() {
		super.onRestart();
		

	}
	@Override
	protected void onResume() {
		super.onResume();
		

	}
	@Override
	protected void onPause() {
		super.onPause();
	}
	@Override
	protected void onStop() {
		super.onStop();
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The banner, bitmap and sound pool are all created in onCreate, so each is freed here; sp
		// is nulled after release.
		adView1.destroy();
		sixpicture.recycle();
		
		sp.release();
		sp = null;
		finish();
	}
	//---------------------------------------------------------------------
		// OnTouchListener Override
	@Override
	public boolean onTouch(View view, MotionEvent event) {
		
		// Coordinates are in pixels relative to the touched view, and the action type is never
		// checked, so any event that reaches here is tested.
		float x = event.getX();
		float y = event.getY();
		
		// Width and height are read at each touch, so the hit areas follow the view's current
		// size.
		int vW = view.getWidth();
		int vH = view.getHeight();
		
		// picture height scaled to the view width, centred vertically
		double BitmapHeight = vW*0.6667;
		
		
		// The /vH and *vH cancel, leaving y between (vH-BitmapHeight)/2 + top*BitmapHeight and the
		// same with bottom. With vW=600 and vH=1000, BitmapHeight=400.02, so the offset is 299.99
		// and item1 needs x in (300, 360) and y in (540.0, 620.0).
		if ((x > vW*item1left && x < vW*item1right)&&
			(y > ((((vH-BitmapHeight)/2)/vH)+((item1top*BitmapHeight)/vH))*vH && y < (((((vH-BitmapHeight)/2)/vH)+((item1bottom*BitmapHeight)/vH))*vH)))  {

			// Only the first hit plays the ding, strikes through and greys the label, and counts
			// the item.
			if (item1Active == true) {
				if (ding != 0) sp.play(ding, 1.0f, 1.0f, 0, 0, 1.0f);
				item1Active = false;
				item1.setPaintFlags(item1.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
				item1.setTextColor(Color.parseColor("#979AAA"));
				
				itemscount++;
				// finish() does not return from this method, so the later rectangle checks still
				// run; any further count goes past setitemscount, so the equality test cannot
				// start the next level twice.
				if (itemscount == setitemscount){
					Runtime.getRuntime().gc();
		        	finish();
		        	// The next screen is chosen by action string, so it opens only if an activity
		        	// declares that action.
		        	Intent nextlevelIntent = new Intent("com.privenex.davinci.LEVELSEVEN");
		        	startActivity(nextlevelIntent);
		        }

			}
		}
		
		
// Item2 gets the same test as item1 with its own fractions; each rectangle is checked
// independently, with no else between them.
if ((x > vW*item2left && x < vW*item2right)&&
(y > ((((vH-BitmapHeight)/2)/vH)+((item2top*BitmapHeight)/vH))*vH && y < (((((vH-BitmapHeight)/2)/vH)+((item2bottom*BitmapHeight)/vH))*vH))) {
			

			if (item2Active == true) {
				if (ding != 0) sp.play(ding, 1.0f, 1.0f, 0, 0, 1.0f);
				item2Active = false;
				item2.setPaintFlags(item2.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
				item2.setTextColor(Color.parseColor("#979AAA"));
				
				itemscount++;
				if (itemscount == setitemscount){
					Runtime.getRuntime().gc();
		        	finish();
		        	Intent nextlevelIntent = new Intent("com.privenex.davinci.LEVELSEVEN");
		        	startActivity(nextlevelIntent);
		        }
			}
		}

if ((x > vW*item3left && x < vW*item3right)&&
(y > ((((vH-BitmapHeight)/2)/vH)+((item3top*BitmapHeight)/vH))*vH && y < (((((vH-BitmapHeight)/2)/vH)+((item3bottom*BitmapHeight)/vH))*vH))) {
			

			if (item3Active == true) {
				if (ding != 0) sp.play(ding, 1.0f, 1.0f, 0, 0, 1.0f);
				item3Active = false;
				item3.setPaintFlags(item3.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
				item3.setTextColor(Color.parseColor("#979AAA"));
				
				itemscount++;
				if (itemscount == setitemscount){
					Runtime.getRuntime().gc();
		        	finish();
		        	Intent nextlevelIntent = new Intent("com.privenex.davinci.LEVELSEVEN");
		        	startActivity(nextlevelIntent);
		        }
			}
		}

// Item4's rectangle lies inside item9's (0.4 to 0.6 by 0.3 to 0.4), so a touch there can mark both
// items in one event.
if ((x > vW*item4left && x < vW*item4right)&&
(y > ((((vH-BitmapHeight)/2)/vH)+((item4top*BitmapHeight)/vH))*vH && y < (((((vH-BitmapHeight)/2)/vH)+((item4bottom*BitmapHeight)/vH))*vH))) {
			

			if (item4Active == true) {
				if (ding != 0) sp.play(ding, 1.0f, 1.0f, 0, 0, 1.0f);
				item4Active = false;
				item4.setPaintFlags(item4.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
				item4.setTextColor(Color.parseColor("#979AAA"));
				
				itemscount++;
				if (itemscount == setitemscount){
					Runtime.getRuntime().gc();
		        	finish();
		        	Intent nextlevelIntent = new Intent("com.privenex.davinci.LEVELSEVEN");
		        	startActivity(nextlevelIntent);
		        }
			}
		}

if ((x > vW*item5left && x < vW*item5right)&&
(y > ((((vH-BitmapHeight)/2)/vH)+((item5top*BitmapHeight)/vH))*vH && y < (((((vH-BitmapHeight)/2)/vH)+((item5bottom*BitmapHeight)/vH))*vH))) {
			

			if (item5Active == true) {
				if (ding != 0) sp.play(ding, 1.0f, 1.0f, 0, 0, 1.0f);
				item5Active = false;
				item5.setPaintFlags(item5.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
				item5.setTextColor(Color.parseColor("#979AAA"));
				
				itemscount++;
				if (itemscount == setitemscount){
					Runtime.getRuntime().gc();
		        	finish();
		        	Intent nextlevelIntent = new Intent("com.privenex.davinci.LEVELSEVEN");
		        	startActivity(nextlevelIntent);
		        }
			}
		}

// Item6's top fraction equals item2's bottom, but the edges are exclusive, so a touch on that
// shared line hits neither.
if ((x > vW*item6left && x < vW*item6right)&&
(y > ((((vH-BitmapHeight)/2)/vH)+((item6top*BitmapHeight)/vH))*vH && y < (((((vH-BitmapHeight)/2)/vH)+((item6bottom*BitmapHeight)/vH))*vH))) {
			

			if (item6Active == true) {
				if (ding != 0) sp.play(ding, 1.0f, 1.0f, 0, 0, 1.0f);
				item6Active = false;
				item6.setPaintFlags(item6.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
				item6.setTextColor(Color.parseColor("#979AAA"));
				
				itemscount++;
				if (itemscount == setitemscount){
					Runtime.getRuntime().gc();
		        	finish();
		        	Intent nextlevelIntent = new Intent("com.privenex.davinci.LEVELSEVEN");
		        	startActivity(nextlevelIntent);
		        }
			}
		}

if ((x > vW*item7left && x < vW*item7right)&&
(y > ((((vH-BitmapHeight)/2)/vH)+((item7top*BitmapHeight)/vH))*vH && y < (((((vH-BitmapHeight)/2)/vH)+((item7bottom*BitmapHeight)/vH))*vH))) {
			

			if (item7Active == true) {
				if (ding != 0) sp.play(ding, 1.0f, 1.0f, 0, 0, 1.0f);
				item7Active = false;
				item7.setPaintFlags(item7.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
				item7.setTextColor(Color.parseColor("#979AAA"));
				
				itemscount++;
				if (itemscount == setitemscount){
					Runtime.getRuntime().gc();
		        	finish();
		        	Intent nextlevelIntent = new Intent("com.privenex.davinci.LEVELSEVEN");
		        	startActivity(nextlevelIntent);
		        }
			}
		}

if ((x > vW*item8left && x < vW*item8right)&&
(y > ((((vH-BitmapHeight)/2)/vH)+((item8top*BitmapHeight)/vH))*vH && y < (((((vH-BitmapHeight)/2)/vH)+((item8bottom*BitmapHeight)/vH))*vH))) {
			

			if (item8Active == true) {
				if (ding != 0) sp.play(ding, 1.0f, 1.0f, 0, 0, 1.0f);
				item8Active = false;
				item8.setPaintFlags(item8.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
				item8.setTextColor(Color.parseColor("#979AAA"));
				
				itemscount++;
				if (itemscount == setitemscount){
					Runtime.getRuntime().gc();
		        	finish();
		        	Intent nextlevelIntent = new Intent("com.privenex.davinci.LEVELSEVEN");
		        	startActivity(nextlevelIntent);
		        }
			}
		}

// Item9 is the last of the nine checks; it is counted and can end the level just like the others.
if ((x > vW*item9left && x < vW*item9right)&&
(y > ((((vH-BitmapHeight)/2)/vH)+((item9top*BitmapHeight)/vH))*vH && y < (((((vH-BitmapHeight)/2)/vH)+((item9bottom*BitmapHeight)/vH))*vH))) {
			

			if (item9Active == true) {
				if (ding != 0) sp.play(ding, 1.0f, 1.0f, 0, 0, 1.0f);
				item9Active = false;
				item9.setPaintFlags(item9.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
				item9.setTextColor(Color.parseColor("#979AAA"));
				
				itemscount++;
				if (itemscount == setitemscount){
					Runtime.getRuntime().gc();
		        	finish();
		        	Intent nextlevelIntent = new Intent("com.privenex.davinci.LEVELSEVEN");
		        	startActivity(nextlevelIntent);
		        }
			}
		}
		// Returning false leaves the event unconsumed; hits are handled entirely by the checks
		// above.
		return false;
	} 
	
	
}
