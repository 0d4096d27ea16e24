/*
 * A hidden-object level that shows one painting full screen with an ad banner and nine named
 * items, and lets the player tap the painting to find them. onCreate loads the sounds and the
 * bitmap, looks up the labels, and sets nine boxes given as fractions of the painting's width and
 * height. onTouch maps each touch onto those boxes; on the first hit of a box it plays a chime,
 * strikes the item's label through and counts it. The ninth distinct hit finishes this activity
 * and starts the one registered for the LEVELNINE action, and onDestroy releases the ad view,
 * bitmap and sound pool.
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

public class Leveleight extends Activity implements OnTouchListener 
{
	/**
	 * Decoded once in onCreate and shown in the image view, then recycled in onDestroy, so it must
	 * not be drawn after that.
	 */
	Bitmap eightpicture;
	private AdView adView1;
	/**
	 * Sound ids returned by SoundPool.load; onTouch plays ding only while its id is nonzero.
	 */
	int ding;
	int wrong;
	int flute = 0;
	int wrongguess = 0;
	/**
	 * One flag per box, true until that box is first hit; clearing it stops repeat taps on the
	 * same item from counting twice.
	 */
	boolean i1 = true;
	boolean i2 = true;
	boolean i3 = true;
	boolean i4 = true;
	boolean i5 = true;
	boolean i6 = true;
	boolean i7 = true;
	boolean i8 = true;
	boolean i9 = true;
	boolean i10 = true;
	TextView textView1;
	/**
	 * Box edges as fractions of the painting, with 0 at its left or top edge and 1 at its right or
	 * bottom edge; onTouch scales them by the view width and by the painting's height on screen.
	 */
	double item1top;
	double item1bottom;
	double item1left;
	double item1right;
	double item2top;
	double item2bottom;
	double item2left;
	double item2right;
	double item3top;
	double item3bottom;
	double item3left;
	double item3right;
	double item4top;
	double item4bottom;
	double item4left;
	double item4right;
	double item5top;
	double item5bottom;
	double item5left;
	double item5right;
	double item6top;
	double item6bottom;
	double item6left;
	double item6right;
	double item7top;
	double item7bottom;
	double item7left;
	double item7right;
	double item8top;
	double item8bottom;
	double item8left;
	double item8right;
	double item9top;
	double item9bottom;
	double item9left;
	double item9right;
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
	/**
	 * Number of hits that ends the level; it must equal the nine boxes tested in onTouch, since a
	 * larger value could never be reached and a smaller one would end the level early.
	 */
	int setitemscount;
	/**
	 * Rises by one only when a box's flag is cleared, so it can reach 9 only after all nine boxes
	 * have been found.
	 */
	int itemscount = 0;
	SoundPool sp;
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, or Android rejects the request.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
    	this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
    			WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.leveleightlayout);
        adView1 = (AdView)findViewById(R.id.adView8); 
        adView1.loadAd(new AdRequest());
        adView1.bringToFront();
        // Allows up to four streams at once on the music stream; loading is asynchronous, so a tap
        // made very early may come before a sound is ready.
        sp = new SoundPool(4, AudioManager.STREAM_MUSIC,0);
		ding = sp.load(this, R.raw.ding, 1);
		wrong = sp.load(this, R.raw.wrong, 1);
		flute = sp.load(this, R.raw.flute, 1);		
		eightpicture = BitmapFactory.decodeResource(getResources(), R.drawable.eightpicture);
        paintingname = (TextView)findViewById(R.id.paintingname);
        item1 = (TextView)findViewById(R.id.item1);
        item2 = (TextView)findViewById(R.id.item2);
        item3 = (TextView)findViewById(R.id.item3);
        item4 = (TextView)findViewById(R.id.item4);
        item5 = (TextView)findViewById(R.id.item5);
        item6 = (TextView)findViewById(R.id.item6);
        item7 = (TextView)findViewById(R.id.item7);
        item8 = (TextView)findViewById(R.id.item8);
        item9 = (TextView)findViewById(R.id.item9);
        item10 = (TextView)findViewById(R.id.item10);
        textView1 = (TextView)findViewById(R.id.textView1);
        setitemscount = 9;
        
        // used for locating items on image
        // starting from top of image and left side
        item1left=0.55; item1right=0.65; item1top=0.40; item1bottom=0.60;
        // Example: item2 spans 20% to 35% of the width and 1% to 30% of the height, so on a
        // painting 1200 px wide its x range is 240 to 420 px.
        item2left=0.2; item2right=0.35; item2top=0.01; item2bottom=0.30;
        item3left=0.12; item3right=0.20; item3top=0.40; item3bottom=0.60;
        item4left=0.3; item4right=0.35; item4top=0.25; item4bottom=0.50;
        item5left=0.20; item5right=0.45; item5top=0.50; item5bottom=0.70;
        item6left=0.01; item6right=0.12; item6top=0.50; item6bottom=0.70;
        item7left=0.70; item7right=0.80; item7top=0.60; item7bottom=0.85;
        item8left=0.30; item8right=0.70; item8top=0.85; item8bottom=0.99;
        item9left=0.45; item9right=0.55; item9top=0.01; item9bottom=0.25;
                
        ImageView iv = (ImageView)this.findViewById(R.id.imageView1);
        // Touches are taken only on the painting, so the coordinates in onTouch are relative to
        // this view.
        iv.setOnTouchListener(this);
        // Lets the view take the bitmap's aspect ratio, which the 3:2 height estimate in onTouch
        // assumes.
        iv.setAdjustViewBounds(true);
        iv.setImageBitmap(eightpicture);
	}
	protected void onRestart() 
	{
		super.onRestart();	
	}
	protected void onResume() 
	{
		super.onResume();
	}
	protected void onPause() 
	{
		super.onPause();    	
	}
	protected void onStop()
	{
		super.onStop();
	}
	protected void onDestroy() 
	{
		super.onDestroy(); 
		adView1.destroy();
		// The painting decoded in onCreate is recycled here.
		if (eightpicture != null)
		{
			eightpicture.recycle();
		}
    	// Frees the loaded sounds; the field is then nulled so the released pool cannot be reused.
    	sp.release();
    	sp=null;
    	finish();
	}
	/**
	 * Width and height are read on every event, so the boxes follow the view's current size; each
	 * y bound works out to edge times BitmapHeight plus (vH minus BitmapHeight) / 2, the box edge
	 * in painting pixels plus the empty band above the painting.
	 */
	public boolean onTouch(View view, MotionEvent motion_event) 
    {
        float x = motion_event.getX();
        float y = motion_event.getY();
        int vW = view.getWidth();
        int vH = view.getHeight();
        // The boxes assume the bitmap fills the view's width with a 3:2 shape and is centred
        // vertically. For a view 1200 px wide and 1000 px high, the bitmap is about 800 px high
        // and offset is about 0.1. item1's box then spans x 660 to 780 and y about 420 to 580.
        double BitmapHeight = .6667 * vW;
        // offset of the vertically centred bitmap, as a fraction of the view height
        double offset = (vH - BitmapHeight) /2 /vH;
 
        // Each test below is independent. When the view is shorter than the painting, say 1200 by
        // 700 px, BitmapHeight is about 800 and offset is about -0.071, so every box moves 50 px
        // up.
        if(x > vW*item1left && x < vW*item1right && y > ((item1top*BitmapHeight/vH + offset)*vH) && y < ((item1bottom*BitmapHeight/vH + offset)*vH) && i1){if( ding != 0){sp.play(ding, 1, 1, 0, 0, 1);}i1 = false;item1.setPaintFlags(item1.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);item1.setTextColor(0xff979AAA);itemscount++;if(itemscount == setitemscount){Runtime.getRuntime().gc();finish();Intent nextlevelIntent = new Intent("com.privenex.davinci.LEVELNINE");startActivity(nextlevelIntent);}}
        // item2 and item4 overlap at x 30% to 35% and y 25% to 30% of the painting, so a tap there
        // counts both at once.
        if(x > vW*item2left && x < vW*item2right && y > ((item2top*BitmapHeight/vH + offset)*vH) && y < ((item2bottom*BitmapHeight/vH + offset)*vH) && i2){if( ding != 0){sp.play(ding, 1, 1, 0, 0, 1);}i2 = false;item2.setPaintFlags(item2.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);item2.setTextColor(0xff979AAA);itemscount++;if(itemscount == setitemscount){Runtime.getRuntime().gc();finish();Intent nextlevelIntent = new Intent("com.privenex.davinci.LEVELNINE");startActivity(nextlevelIntent);}}
        if(x > vW*item3left && x < vW*item3right && y > ((item3top*BitmapHeight/vH + offset)*vH) && y < ((item3bottom*BitmapHeight/vH + offset)*vH) && i3){if( ding != 0){sp.play(ding, 1, 1, 0, 0, 1);}i3 = false;item3.setPaintFlags(item3.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);item3.setTextColor(0xff979AAA);itemscount++;if(itemscount == setitemscount){Runtime.getRuntime().gc();finish();Intent nextlevelIntent = new Intent("com.privenex.davinci.LEVELNINE");startActivity(nextlevelIntent);}}
        if(x > vW*item4left && x < vW*item4right && y > ((item4top*BitmapHeight/vH + offset)*vH) && y < ((item4bottom*BitmapHeight/vH + offset)*vH) && i4){if( ding != 0){sp.play(ding, 1, 1, 0, 0, 1);}i4 = false;item4.setPaintFlags(item4.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);item4.setTextColor(0xff979AAA);itemscount++;if(itemscount == setitemscount){Runtime.getRuntime().gc();finish();Intent nextlevelIntent = new Intent("com.privenex.davinci.LEVELNINE");startActivity(nextlevelIntent);}}
        if(x > vW*item5left && x < vW*item5right && y > ((item5top*BitmapHeight/vH + offset)*vH) && y < ((item5bottom*BitmapHeight/vH + offset)*vH) && i5){if( ding != 0){sp.play(ding, 1, 1, 0, 0, 1);}i5 = false;item5.setPaintFlags(item5.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);item5.setTextColor(0xff979AAA);itemscount++;if(itemscount == setitemscount){Runtime.getRuntime().gc();finish();Intent nextlevelIntent = new Intent("com.privenex.davinci.LEVELNINE");startActivity(nextlevelIntent);}}
        if(x > vW*item6left && x < vW*item6right && y > ((item6top*BitmapHeight/vH + offset)*vH) && y < ((item6bottom*BitmapHeight/vH + offset)*vH) && i6){if( ding != 0){sp.play(ding, 1, 1, 0, 0, 1);}i6 = false;item6.setPaintFlags(item6.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);item6.setTextColor(0xff979AAA);itemscount++;if(itemscount == setitemscount){Runtime.getRuntime().gc();finish();Intent nextlevelIntent = new Intent("com.privenex.davinci.LEVELNINE");startActivity(nextlevelIntent);}}
        if(x > vW*item7left && x < vW*item7right && y > ((item7top*BitmapHeight/vH + offset)*vH) && y < ((item7bottom*BitmapHeight/vH + offset)*vH) && i7){if( ding != 0){sp.play(ding, 1, 1, 0, 0, 1);}i7 = false;item7.setPaintFlags(item7.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);item7.setTextColor(0xff979AAA);itemscount++;if(itemscount == setitemscount){Runtime.getRuntime().gc();finish();Intent nextlevelIntent = new Intent("com.privenex.davinci.LEVELNINE");startActivity(nextlevelIntent);}}
        // item8 on a 1200 by 1000 view spans x 360 to 840 and y about 780 to 892, near the
        // painting's bottom edge.
        if(x > vW*item8left && x < vW*item8right && y > ((item8top*BitmapHeight/vH + offset)*vH) && y < ((item8bottom*BitmapHeight/vH + offset)*vH) && i8){if( ding != 0){sp.play(ding, 1, 1, 0, 0, 1);}i8 = false;item8.setPaintFlags(item8.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);item8.setTextColor(0xff979AAA);itemscount++;if(itemscount == setitemscount){Runtime.getRuntime().gc();finish();Intent nextlevelIntent = new Intent("com.privenex.davinci.LEVELNINE");startActivity(nextlevelIntent);}}
        // Whichever hit brings itemscount to 9 requests a garbage collection, finishes this
        // activity and starts the next level from inside its own block.
        if(x > vW*item9left && x < vW*item9right && y > ((item9top*BitmapHeight/vH + offset)*vH) && y < ((item9bottom*BitmapHeight/vH + offset)*vH) && i9){if( ding != 0){sp.play(ding, 1, 1, 0, 0, 1);}i9 = false;item9.setPaintFlags(item9.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);item9.setTextColor(0xff979AAA);itemscount++;if(itemscount == setitemscount){Runtime.getRuntime().gc();finish();Intent nextlevelIntent = new Intent("com.privenex.davinci.LEVELNINE");startActivity(nextlevelIntent);}}
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
        
     }
}
