/*
 * Runs one level of a find-the-items picture game: onCreate loads the ad banner, three sounds and
 * the painting, and sets nine hit rectangles as fractions of the picture. Each touch on the
 * ImageView is checked against every rectangle whose item is still unfound. A hit plays a chime,
 * strikes through and greys that item's label, and bumps a shared counter. When the counter
 * reaches the target, the activity finishes and starts the next level by its action string.
 * onCreate must run before any touch, because the bounds and views it sets are read in onTouch.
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

public class Levelnine extends Activity implements View.OnTouchListener{
	Bitmap ninepicture;
	SoundPool sp;
	int ding;
	int flute=0;
	int wrong;
	int wrongguess=0;
	TextView paintingname;
	/**
	 * Hit-box bounds for items one to nine: left and right are fractions of the view width, top
	 * and bottom are fractions of the picture's drawn height, not the whole view.
	 */
	double item1left, item2left, item3left, item4left, item5left, item6left, item7left, item8left, item9left;
	double item1right, item2right, item3right, item4right, item5right, item6right, item7right, item8right, item9right;
	double item1top, item2top, item3top, item4top, item5top, item6top, item7top, item8top, item9top;
	double item1bottom, item2bottom, item3bottom, item4bottom, item5bottom, item6bottom, item7bottom, item8bottom, item9bottom;
	TextView item1, item2, item3, item4, item5, item6, item7, item8, item9, item10, textView1;
	/**
	 * Each flag is cleared on the first hit of its item, so tapping a found item again neither
	 * counts twice nor replays the chime.
	 */
	boolean unfound1=true, unfound2=true, unfound3=true, unfound4=true, unfound5=true, unfound6=true, unfound7=true, unfound8=true,unfound9=true, unfound10=true;
	/**
	 * itemscount counts distinct items found so far. setitemscount is the number needed to finish
	 * the level.
	 */
	int itemscount=0, setitemscount;
	private AdView adView1;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.levelninelayout);
		adView1 = (AdView)this.findViewById(R.id.adView9);
		AdRequest adRequest=new AdRequest();
		adView1.loadAd(adRequest);
		adView1.bringToFront();
		// The pool plays at most four sounds at once. Each load returns an ID that the play calls
		// use, and ding is checked against zero before playing.
		sp = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
		ding=sp.load(this,R.raw.ding, 1);
		wrong=sp.load(this,R.raw.wrong, 1);
		flute=sp.load(this,R.raw.flute, 1);
		// The painting is decoded here and recycled in onDestroy.
		ninepicture=BitmapFactory.decodeResource(getResources(), R.drawable.ninepicture);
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
		// Matches the nine rectangles that onTouch tests.
		setitemscount=9;
		// With a 900 px wide view, item 1 spans x from 720 to 891 px.
		item1left=.8;
		item1right=.99;
		item1top=.4;
		item1bottom=.7;
		item2left=.2;
		item2right=.3;
		item2top=.3;
		item2bottom=.4;
		item3left=.1;
		item3right=.2;
		item3top=.6;
		item3bottom=.9;
		item4left=.5;
		item4right=.68;
		item4top=.4;
		item4bottom=.6;
		item5left=.65;
		item5right=.75;
		item5top=.6;
		item5bottom=.7;
		item6left=.75;
		item6right=.9;
		item6top=.7;
		item6bottom=.99;
		item7left=.90;
		item7right=.99;
		item7top=.7;
		item7bottom=.9;
		item8left=.3;
		item8right=.4;
		item8top=.4;
		item8bottom=.6;
		item9left=.3;
		item9right=.5;
		item9top=.6;
		item9bottom=.99;
		ImageView iv = (ImageView) findViewById(R.id.imageView1);
		// onTouch gets coordinates relative to this ImageView, which is why the hit boxes scale by
		// its own width and height.
		iv.setOnTouchListener(this);
		iv.setAdjustViewBounds(true);
		iv.setImageBitmap(ninepicture);
	}

	@Override
	protected void onRestart()
	{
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
	protected void onDestroy()
	{
		super.onDestroy();
		// The ad view, bitmap and sound pool created in onCreate are released here. sp is nulled
		// after release.
		adView1.destroy();
		// The painting decoded in onCreate is recycled here.
		if (ninepicture!=null) ninepicture.recycle();
		sp.release();
		sp=null;
		this.finish();
	}

	@Override
	public boolean onTouch(View view,MotionEvent event){
		float x = event.getX();
		float y = event.getY();
		// Width and height are read on each touch, so the hit boxes follow any change in layout
		// size.
		int ivWidth=view.getWidth();
		int ivHeight=view.getHeight();
		// picture is shown at 3:2, vertically centred in the view
		double Bitmapheight;
		// Assumes the picture fills the full view width at a 3:2 ratio, so its height is two
		// thirds of the width. A 900 px width gives about 600 px.
		Bitmapheight = ivWidth * .6667;
		
		//Item 1
		if ((x>ivWidth*item1left)&&(x<ivWidth*item1right)&&(y>((((ivHeight-Bitmapheight)/2)/ivHeight)+((Bitmapheight*item1top)/ivHeight))*ivHeight)&&(y<((((ivHeight-Bitmapheight)/2)/ivHeight)+((Bitmapheight*item1bottom)/ivHeight))*ivHeight)&&unfound1){
			if (ding!=0) sp.play(ding,1, 1, 0, 0, 1);	
			unfound1=false;
			// OR-ing the flag keeps any paint flags the label already had.
			item1.setPaintFlags(item1.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
			item1.setTextColor(0xff979aaa);
			itemscount++;
			// This check runs right after each hit, so the level ends on whichever item is found
			// last, whatever the order.
			if (itemscount==setitemscount) {
				// The activity finishes before the next level starts, so pressing back does not
				// return to this level.
				Runtime.getRuntime().gc();
				this.finish();
				Intent nextlevelIntent=new Intent("com.privenex.davinci.LEVELTEN");
				startActivity(nextlevelIntent);
			}
		}
		
		//Item 2
		if ((x>ivWidth*item2left)&&(x<ivWidth*item2right)&&(y>((((ivHeight-Bitmapheight)/2)/ivHeight)+((Bitmapheight*item2top)/ivHeight))*ivHeight)&&(y<((((ivHeight-Bitmapheight)/2)/ivHeight)+((Bitmapheight*item2bottom)/ivHeight))*ivHeight)&&unfound2){
			if (ding!=0) sp.play(ding,1, 1, 0, 0, 1);	
			unfound2=false;
			item2.setPaintFlags(item2.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
			item2.setTextColor(0xff979aaa);
			itemscount++;
			if (itemscount==setitemscount) {
				Runtime.getRuntime().gc();
				this.finish();
				Intent nextlevelIntent=new Intent("com.privenex.davinci.LEVELTEN");
				startActivity(nextlevelIntent);
			}
		}
		
		//Item 3
		if ((x>ivWidth*item3left)&&(x<ivWidth*item3right)&&(y>((((ivHeight-Bitmapheight)/2)/ivHeight)+((Bitmapheight*item3top)/ivHeight))*ivHeight)&&(y<((((ivHeight-Bitmapheight)/2)/ivHeight)+((Bitmapheight*item3bottom)/ivHeight))*ivHeight)&&unfound3){
			if (ding!=0) sp.play(ding,1, 1, 0, 0, 1);	
			unfound3=false;
			item3.setPaintFlags(item3.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
			item3.setTextColor(0xff979aaa);
			itemscount++;
			if (itemscount==setitemscount) {
				Runtime.getRuntime().gc();
				this.finish();
				Intent nextlevelIntent=new Intent("com.privenex.davinci.LEVELTEN");
				startActivity(nextlevelIntent);
			}
		}
		
		//Item 4
		if ((x>ivWidth*item4left)&&(x<ivWidth*item4right)&&(y>((((ivHeight-Bitmapheight)/2)/ivHeight)+((Bitmapheight*item4top)/ivHeight))*ivHeight)&&(y<((((ivHeight-Bitmapheight)/2)/ivHeight)+((Bitmapheight*item4bottom)/ivHeight))*ivHeight)&&unfound4){
			if (ding!=0) sp.play(ding,1, 1, 0, 0, 1);	
			unfound4=false;
			item4.setPaintFlags(item4.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
			item4.setTextColor(0xff979aaa);
			itemscount++;
			if (itemscount==setitemscount) {
				Runtime.getRuntime().gc();
				this.finish();
				Intent nextlevelIntent=new Intent("com.privenex.davinci.LEVELTEN");
				startActivity(nextlevelIntent);
			}
		}
		
		//Item 5
		if ((x>ivWidth*item5left)&&(x<ivWidth*item5right)&&(y>((((ivHeight-Bitmapheight)/2)/ivHeight)+((Bitmapheight*item5top)/ivHeight))*ivHeight)&&(y<((((ivHeight-Bitmapheight)/2)/ivHeight)+((Bitmapheight*item5bottom)/ivHeight))*ivHeight)&&unfound5){
			if (ding!=0) sp.play(ding,1, 1, 0, 0, 1);	
			unfound5=false;
			item5.setPaintFlags(item5.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
			item5.setTextColor(0xff979aaa);
			itemscount++;
			if (itemscount==setitemscount) {
				Runtime.getRuntime().gc();
				this.finish();
				Intent nextlevelIntent=new Intent("com.privenex.davinci.LEVELTEN");
				startActivity(nextlevelIntent);
			}
		}
		
		//Item 6
		if ((x>ivWidth*item6left)&&(x<ivWidth*item6right)&&(y>((((ivHeight-Bitmapheight)/2)/ivHeight)+((Bitmapheight*item6top)/ivHeight))*ivHeight)&&(y<((((ivHeight-Bitmapheight)/2)/ivHeight)+((Bitmapheight*item6bottom)/ivHeight))*ivHeight)&&unfound6){			
			if (ding!=0) sp.play(ding,1, 1, 0, 0, 1);	
			unfound6=false;
			item6.setPaintFlags(item6.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
			item6.setTextColor(0xff979aaa);
			itemscount++;
			if (itemscount==setitemscount) {
				Runtime.getRuntime().gc();
				this.finish();
				Intent nextlevelIntent=new Intent("com.privenex.davinci.LEVELTEN");
				startActivity(nextlevelIntent);				
			}
		}
		
		//Item 7
		if ((x>ivWidth*item7left)&&(x<ivWidth*item7right)&&(y>((((ivHeight-Bitmapheight)/2)/ivHeight)+((Bitmapheight*item7top)/ivHeight))*ivHeight)&&(y<((((ivHeight-Bitmapheight)/2)/ivHeight)+((Bitmapheight*item7bottom)/ivHeight))*ivHeight)&&unfound7){
			if (ding!=0) sp.play(ding,1, 1, 0, 0, 1);	
			unfound7=false;
			item7.setPaintFlags(item7.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
			item7.setTextColor(0xff979aaa);
			itemscount++;
			if (itemscount==setitemscount) {
				Runtime.getRuntime().gc();
				this.finish();
				Intent nextlevelIntent=new Intent("com.privenex.davinci.LEVELTEN");
				startActivity(nextlevelIntent);
			}
		}
		
		//Item 8
		if ((x>ivWidth*item8left)&&(x<ivWidth*item8right)&&(y>((((ivHeight-Bitmapheight)/2)/ivHeight)+((Bitmapheight*item8top)/ivHeight))*ivHeight)&&(y<((((ivHeight-Bitmapheight)/2)/ivHeight)+((Bitmapheight*item8bottom)/ivHeight))*ivHeight)&&unfound8){
			if (ding!=0) sp.play(ding,1, 1, 0, 0, 1);	
			unfound8=false;
			item8.setPaintFlags(item8.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
			item8.setTextColor(0xff979aaa);
			itemscount++;
			if (itemscount==setitemscount) {
				Runtime.getRuntime().gc();
				this.finish();
				Intent nextlevelIntent=new Intent("com.privenex.davinci.LEVELTEN");
				startActivity(nextlevelIntent);
			}
		}
		
		//Item 9
		if ((x>ivWidth*item9left)&&(x<ivWidth*item9right)&&(y>((((ivHeight-Bitmapheight)/2)/ivHeight)+((Bitmapheight*item9top)/ivHeight))*ivHeight)&&(y<((((ivHeight-Bitmapheight)/2)/ivHeight)+((Bitmapheight*item9bottom)/ivHeight))*ivHeight)&&unfound9){
			if (ding!=0) sp.play(ding,1, 1, 0, 0, 1);	
			unfound9=false;
			item9.setPaintFlags(item9.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
			item9.setTextColor(0xff979aaa);
			itemscount++;
			if (itemscount==setitemscount) {
				Runtime.getRuntime().gc();
				this.finish();
				Intent nextlevelIntent=new Intent("com.privenex.davinci.LEVELTEN");
				startActivity(nextlevelIntent);				
			}
		}
		// Returning false leaves the touch unconsumed, so the view gets no further events of that
		// gesture. Only the initial press of each tap is tested.
		return false;
	}
}
