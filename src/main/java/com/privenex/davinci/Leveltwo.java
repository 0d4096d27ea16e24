/*
 * Runs a find-the-items level: a full-screen picture with nine hit boxes, a list of item labels, a
 * banner ad and sound effects. onCreate loads the sounds and the bitmap, binds the labels and
 * fills the hit-box fractions, then makes this activity the picture's touch listener. Each touch
 * goes to onTouch, which maps the box fractions onto the on-screen picture and tests them one
 * after another. A hit plays a chime, strikes through that label and raises a shared counter. When
 * the counter reaches the target, the activity finishes and opens the next level by intent action.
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
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

public class Leveltwo extends Activity implements View.OnTouchListener{
    private AdView adView1;
	/**
	 * Created in onCreate and released in onDestroy; play calls read the IDs that load returned.
	 */
	SoundPool sp;
	int ding;
	int wrong;
	int flute=0;
	int wrongguess=0;
	/**
	 * Number of hits that ends the level; set to 9 in onCreate, one per hit box.
	 */
	int setitemscount;
	/**
	 * Each box is stored as fractions (0 to 1) of the picture's width and height, not pixels;
	 * onTouch scales them on every touch, so the same values work on any screen size.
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
	Bitmap twopicture;
	/**
	 * True until that item has been hit; the flag stops a second touch on the same box from
	 * counting again.
	 */
	boolean item1Pending =true;
	boolean item2Pending =true;
	boolean item3Pending =true;
	boolean item4Pending =true;
	boolean item5Pending =true;
	boolean item6Pending =true;
	boolean item7Pending =true;
	boolean item8Pending =true;
	boolean item9Pending =true;
	boolean item10Pending =true;
    TextView item1,item2,item3,item4,item5,item6,item7,item8,item9,item10,paintingname,textView1;
	/**
	 * Hits so far; each pending flag can raise it only once, so it counts distinct items found.
	 */
	int itemscount=0;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, which is why this comes first.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,    
                WindowManager.LayoutParams.FLAG_FULLSCREEN);        
        setContentView(R.layout.leveltwolayout);
        adView1=(AdView)findViewById(R.id.adView2);
		AdRequest adRequest1 = new AdRequest();
		adView1.loadAd(adRequest1); 
		adView1.bringToFront();
 		// At most 4 sounds can play at once on the music stream.
 		sp = new SoundPool(4,AudioManager.STREAM_MUSIC, 0);
		ding=sp.load(this, R.raw.ding, 1);
		wrong=sp.load(this, R.raw.wrong, 1);
		flute=sp.load(this, R.raw.flute, 1);
		twopicture=BitmapFactory.decodeResource(getResources(), R.drawable.twopicture);
		paintingname=(TextView)findViewById(R.id.paintingname);
    	item1=(TextView)findViewById(R.id.item1);
    	item2=(TextView)findViewById(R.id.item2);
    	item3=(TextView)findViewById(R.id.item3);
    	item4=(TextView)findViewById(R.id.item4);
    	item5=(TextView)findViewById(R.id.item5);
    	item6=(TextView)findViewById(R.id.item6);
    	item7=(TextView)findViewById(R.id.item7);
    	item8=(TextView)findViewById(R.id.item8);
    	item9=(TextView)findViewById(R.id.item9);
    	item10=(TextView)findViewById(R.id.item10);
    	textView1=(TextView)findViewById(R.id.textView1);
		// Must equal the number of hit boxes checked in onTouch, or the level can never end or
		// ends early.
		setitemscount=9;
		// Hit boxes as fractions of the picture's width and height
		item1left = 0.1;
		item1right = 0.3;
		item1top=0.2;
		item1bottom=0.4;
		item2left=0.01;
		item2right=0.1;
		item2top=0.6;
		item2bottom=.80;
		item3left=0.30;
		item3right=0.40;
		item3top=0.60;
		item3bottom=0.99;
		item4left=0.70;
		item4right=0.80;
		item4top=0.20;
		item4bottom=0.30;
		item5left=0.80;
		item5right=0.99;
		item5top=0.80;
		item5bottom=0.99;
		item6left=0.10;
		item6right=0.30;
		item6top=0.60;
		item6bottom=0.80;
		item7left=0.01;
		item7right=0.10;
		item7top=0.80;
		item7bottom=0.99;
		item8left=0.40;
		item8right=0.50;
		item8top=0.60;
		item8bottom=0.80;
		item9left=0.35;
		item9right=0.45;
		item9top=0.20;
		item9bottom=0.40;
        ImageView imageview1 = (ImageView) findViewById(R.id.imageView1); 
        imageview1.setOnTouchListener(this);  
        // Lets the view's bounds follow the bitmap's aspect ratio.
        imageview1.setAdjustViewBounds(true); 
        imageview1.setImageBitmap(twopicture);    
    }


 	@Override
 	protected void onRestart(){
 	 super.onRestart();
 	}
 	@Override
 	protected void onResume(){
 	super.onResume();
 	}
 	@Override
 	protected void onPause(){
 	 super.onPause();
 	}
 	@Override
 	protected void onStop(){
 	 super.onStop();
 	}
 	@Override
 	protected void onDestroy(){
 	 super.onDestroy();
 	 // The ad view, bitmap and sound pool are freed here, so nothing may use them after this
 	 // point.
 	 adView1.destroy();
 	twopicture.recycle();
  	sp.release();
 	sp=null;
 	finish();
 	}
    @Override
    public boolean onTouch(View v, MotionEvent event){ 
    	// Coordinates are relative to the touched view, so they can be compared directly with its
    	// width and height.
    	float x = event.getX();
    	float y = event.getY();
    	int viewwidth=v.getWidth();
    	int viewheight=v.getHeight();
    	// The picture fills the view's width and is centred vertically
    	double BitmapHeight=viewwidth*0.6667;
// The y bounds simplify to offset + fraction × BitmapHeight, where offset = (viewheight −
// BitmapHeight) / 2. Example: in a 900×1200 view, BitmapHeight ≈ 600 and offset ≈ 300, so item 1
// matches for x between 90 and 270 and y between 420 and 540. The bounds are strict and no two
// boxes overlap, so a single touch strikes at most one item.
if(  x> (viewwidth*item1left) && x < (viewwidth*item1right) && y > ((((viewheight-BitmapHeight)/2)/viewheight)+(((item1top*BitmapHeight)/viewheight)))*viewheight &&  y < ((((viewheight-BitmapHeight)/2)/viewheight)+(((item1bottom*BitmapHeight)/viewheight)))*viewheight && item1Pending==true)
	{
	// Skips playback when load returned 0 for the chime.
	if(ding!=0)
	sp.play(ding, 1f, 1f, 0, 0, 1f);
	// Cleared before the counter rises, so repeated taps in this box fail the last condition
	// above.
	item1Pending=false;
	// ORs the strike-through bit into the label's existing paint flags so the other flags are
	// kept, then recolours the label to mark it found.
	item1.setPaintFlags(item1.getPaintFlags() |Paint.STRIKE_THRU_TEXT_FLAG);
	item1.setTextColor(0xff979AAA);
	itemscount++;
	// Checked after every hit. The ninth distinct hit finishes this screen and opens the next
	// level.
	if (itemscount==setitemscount)
	{
		Runtime.getRuntime().gc();
	 	finish();
	    // Implicit intent resolved by its action string, not by a class.
	    Intent nextlevelIntent = new Intent("com.privenex.davinci.LEVELTHREE");
	    startActivity(nextlevelIntent);
	}
	}
if(  x> (viewwidth*item2left) && x < (viewwidth*item2right) && y > ((((viewheight-BitmapHeight)/2)/viewheight)+(((item2top*BitmapHeight)/viewheight)))*viewheight &&  y < ((((viewheight-BitmapHeight)/2)/viewheight)+(((item2bottom*BitmapHeight)/viewheight)))*viewheight && item2Pending==true)
{
if(ding!=0)
sp.play(ding, 1f, 1f, 0, 0, 1f);
item2Pending=false;
item2.setPaintFlags(item2.getPaintFlags() |Paint.STRIKE_THRU_TEXT_FLAG);
item2.setTextColor(0xff979AAA);
itemscount++;
if (itemscount==setitemscount)
{
	Runtime.getRuntime().gc();
 	finish();
    Intent nextlevelIntent = new Intent("com.privenex.davinci.LEVELTHREE");
    startActivity(nextlevelIntent);	
}
}
if(  x> (viewwidth*item3left) && x < (viewwidth*item3right) && y > ((((viewheight-BitmapHeight)/2)/viewheight)+(((item3top*BitmapHeight)/viewheight)))*viewheight &&  y < ((((viewheight-BitmapHeight)/2)/viewheight)+(((item3bottom*BitmapHeight)/viewheight)))*viewheight && item3Pending==true)
{
if(ding!=0)
sp.play(ding, 1f, 1f, 0, 0, 1f);
item3Pending=false;
item3.setPaintFlags(item3.getPaintFlags() |Paint.STRIKE_THRU_TEXT_FLAG);
item3.setTextColor(0xff979AAA);
itemscount++;
if (itemscount==setitemscount)
{
	Runtime.getRuntime().gc();
 	finish();
    Intent nextlevelIntent = new Intent("com.privenex.davinci.LEVELTHREE");
    startActivity(nextlevelIntent);
}
}
if(  x> (viewwidth*item4left) && x < (viewwidth*item4right) && y > ((((viewheight-BitmapHeight)/2)/viewheight)+(((item4top*BitmapHeight)/viewheight)))*viewheight &&  y < ((((viewheight-BitmapHeight)/2)/viewheight)+(((item4bottom*BitmapHeight)/viewheight)))*viewheight && item4Pending==true)
{
if(ding!=0)
sp.play(ding, 1f, 1f, 0, 0, 1f);
item4Pending=false;
item4.setPaintFlags(item4.getPaintFlags() |Paint.STRIKE_THRU_TEXT_FLAG);
item4.setTextColor(0xff979AAA);
itemscount++;
if (itemscount==setitemscount)
{
	Runtime.getRuntime().gc();
 	finish();
    Intent nextlevelIntent = new Intent("com.privenex.davinci.LEVELTHREE");
    startActivity(nextlevelIntent);
	
}
}
if(  x> (viewwidth*item5left) && x < (viewwidth*item5right) && y > ((((viewheight-BitmapHeight)/2)/viewheight)+(((item5top*BitmapHeight)/viewheight)))*viewheight &&  y < ((((viewheight-BitmapHeight)/2)/viewheight)+(((item5bottom*BitmapHeight)/viewheight)))*viewheight && item5Pending==true)
{
if(ding!=0)
sp.play(ding, 1f, 1f, 0, 0, 1f);
item5Pending=false;
item5.setPaintFlags(item5.getPaintFlags() |Paint.STRIKE_THRU_TEXT_FLAG);
item5.setTextColor(0xff979AAA);
itemscount++;
if (itemscount==setitemscount)
{
	Runtime.getRuntime().gc();
 	finish();
    Intent nextlevelIntent = new Intent("com.privenex.davinci.LEVELTHREE");
    startActivity(nextlevelIntent);
}
}
if(  x> (viewwidth*item6left) && x < (viewwidth*item6right) && y > ((((viewheight-BitmapHeight)/2)/viewheight)+(((item6top*BitmapHeight)/viewheight)))*viewheight &&  y < ((((viewheight-BitmapHeight)/2)/viewheight)+(((item6bottom*BitmapHeight)/viewheight)))*viewheight && item6Pending==true)
{
if(ding!=0)
sp.play(ding, 1f, 1f, 0, 0, 1f);
item6Pending=false;
item6.setPaintFlags(item6.getPaintFlags() |Paint.STRIKE_THRU_TEXT_FLAG);
item6.setTextColor(0xff979AAA);
itemscount++;
if (itemscount==setitemscount)
{
	Runtime.getRuntime().gc();
 	finish();
    Intent nextlevelIntent = new Intent("com.privenex.davinci.LEVELTHREE");
    startActivity(nextlevelIntent);	
}
}
if(  x> (viewwidth*item7left) && x < (viewwidth*item7right) && y > ((((viewheight-BitmapHeight)/2)/viewheight)+(((item7top*BitmapHeight)/viewheight)))*viewheight &&  y < ((((viewheight-BitmapHeight)/2)/viewheight)+(((item7bottom*BitmapHeight)/viewheight)))*viewheight && item7Pending==true)
{
if(ding!=0)
sp.play(ding, 1f, 1f, 0, 0, 1f);
item7Pending=false;
item7.setPaintFlags(item7.getPaintFlags() |Paint.STRIKE_THRU_TEXT_FLAG);
item7.setTextColor(0xff979AAA);
itemscount++;
if (itemscount==setitemscount)
{
	Runtime.getRuntime().gc();
 	finish();
    Intent nextlevelIntent = new Intent("com.privenex.davinci.LEVELTHREE");
    startActivity(nextlevelIntent);
}
}
	
if(  x> (viewwidth*item8left) && x < (viewwidth*item8right) && y > ((((viewheight-BitmapHeight)/2)/viewheight)+(((item8top*BitmapHeight)/viewheight)))*viewheight &&  y < ((((viewheight-BitmapHeight)/2)/viewheight)+(((item8bottom*BitmapHeight)/viewheight)))*viewheight && item8Pending==true)
{
if(ding!=0)
sp.play(ding, 1f, 1f, 0, 0, 1f);
item8Pending=false;
item8.setPaintFlags(item8.getPaintFlags() |Paint.STRIKE_THRU_TEXT_FLAG);
item8.setTextColor(0xff979AAA);
itemscount++;
if (itemscount==setitemscount)
{
	Runtime.getRuntime().gc();
 	finish();
    Intent nextlevelIntent = new Intent("com.privenex.davinci.LEVELTHREE");
    startActivity(nextlevelIntent);	
}
}

if(  x> (viewwidth*item9left) && x < (viewwidth*item9right) && y > ((((viewheight-BitmapHeight)/2)/viewheight)+(((item9top*BitmapHeight)/viewheight)))*viewheight &&  y < ((((viewheight-BitmapHeight)/2)/viewheight)+(((item9bottom*BitmapHeight)/viewheight)))*viewheight && item9Pending==true)
{
if(ding!=0)
sp.play(ding, 1f, 1f, 0, 0, 1f);
item9Pending=false;
item9.setPaintFlags(item9.getPaintFlags() |Paint.STRIKE_THRU_TEXT_FLAG);
item9.setTextColor(0xff979AAA);
itemscount++;
if (itemscount==setitemscount)
{
	Runtime.getRuntime().gc();
 	finish();
    Intent nextlevelIntent = new Intent("com.privenex.davinci.LEVELTHREE");
    startActivity(nextlevelIntent);
}
}
	    // Returning false leaves the event unconsumed, so the view's own touch handling still
	    // runs.
	    return false;
    }    
    }
