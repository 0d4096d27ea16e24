package com.privenex.davinci;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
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

public class Levelseven extends Activity implements OnTouchListener {

	TextView item1, item2, item3, item4, item5, item6, item7, item8, item9, item10, paintingname, textView1;
	int itemscount, setitemscount;
	/**
	 * Clickable regions as fractions from 0 to 1: left and right of the view width, top and bottom
	 * of the displayed bitmap height.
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
	private AdView adView1;
	SoundPool sp;
	int flute = 0;
	int wrongguess = 0;
	int ding, wrong;
	boolean notFound1 = true;
	boolean notFound2 = true;
	boolean notFound3 = true;
	boolean notFound4 = true;
	boolean notFound5 = true;
	boolean notFound6 = true;
	boolean notFound7 = true;
	boolean notFound8 = true;
	boolean notFound9 = true;
	boolean notFound10 = true;
	Bitmap sevenpicture;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// A window feature must be requested before setContentView, or the framework throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.levelsevenlayout);

		//added for ADS support
		adView1 =(AdView)findViewById(R.id.adView7);
		adView1.loadAd(new AdRequest());
		// Keeps the ad drawn above sibling views in the layout.
		adView1.bringToFront();

		//added for sound support

		sp = new SoundPool( 4, AudioManager.STREAM_MUSIC, 0 );
		ding = sp.load(this, R.raw.ding,1);
		wrong = sp.load(this, R.raw.wrong,1);
		flute = sp.load(this, R.raw.flute, 1);

		//added for bitmap reference
		sevenpicture = BitmapFactory.decodeResource(getResources(), R.drawable.sevenpicture);

		//identify items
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

		// determine number of items
		setitemscount = 9;

		// setute clickable areas
		item1left = 0.30;
		item1right = 0.50;
		item1top = 0.01;
		item1bottom = 0.30;
		item2left = 0.75;
		item2right = 0.99;
		item2top = 0.55;
		item2bottom = 0.70;
		item3left = 0.50;
		item3right = 0.60;
		item3top = 0.01;
		item3bottom = 0.30;
		item4left = 0.50;
		item4right = 0.70;
		item4top = 0.30;
		item4bottom = 0.70;
		item5left = 0.01;
		item5right = 0.20;
		item5top = 0.70;
		item5bottom = 0.90;
		item6left = 0.40;
		item6right = 0.60;
		item6top = 0.90;
		item6bottom = 0.99;
		item7left = 0.80;
		item7right = 0.99;
		item7top = 0.01;
		item7bottom = 0.30;
		item8left = 0.01;
		item8right = 0.20;
		item8top = 0.01;
		item8bottom = 0.30;
		// This literal matches item4right exactly, so the two boundaries fall on the same
		// coordinate.
		item9left = 0.70;
		item9right = 0.80;
		item9top = 0.01;
		item9bottom = 0.30;

		/*	 
		 * Bitmap is 3:2 aspect ratio
		 * determine size according to height = width * 0.6667
		 * top screen display point = ((screen height - display bitmap height) / 2 )/ screen bit map height) * (percent of display bitmap height point)
		 */		

		ImageView iv = (ImageView) findViewById(R.id.imageView1);
		iv.setOnTouchListener(this);
		// Lets the view resize to the bitmap's aspect ratio, which the width-based height in
		// onTouch relies on.
		iv.setAdjustViewBounds(true);
		iv.setImageBitmap(sevenpicture);

	}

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
		adView1.destroy();
		//prevent memory leak
		sevenpicture.recycle();
		sp.release();
		// After release the pool cannot play. Clearing the reference makes any later use fail at
		// once.
		sp = null;	

		finish();

	}

	/**
	 * Tests the touch point against each item region in turn. Each notFound flag is cleared on the
	 * first hit, so an item counts once, and itemscount reaches setitemscount at most once, which
	 * calls endofgame once.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent m) {

		float ix, iy; // ix and iy stand for image x and image y
		ix = m.getX(); // get point of the screen where the user touched with respect to the imageview 
		iy = m.getY(); // get point of the screen where the user touched with respect to the imageview 

		//determine the bitmap scale         

		int vW = v.getWidth();
		int vH = v.getHeight();
		// Assumes the 3:2 bitmap is scaled to the full view width and centred vertically. Example:
		// vW=900 gives 600.0; with vH=1000 the picture starts at y=200.
		double BitmapHeight=(vW) * (0.6667);

		// define conditions
		//for point 1
		if (ix>(item1left*vW) &&ix<(item1right*vW) && 
				iy>(( ((vH - BitmapHeight)/2/vH)+(item1top*BitmapHeight/vH))*vH)&& 
				iy<(( ((vH - BitmapHeight)/2/vH)+(item1bottom*BitmapHeight/vH))*vH)
				&& notFound1) // if the point is between the defined boundaries AND the item has not been touched before and this is the first time 
		{


			// Plays only when load returned a nonzero sound ID.
			if(ding != 0){
				sp.play(ding, 1, 1, 0, 0, 1);}

			notFound1 = false;
			// Adds strike-through without dropping the other paint flags already set on the view.
			item1.setPaintFlags(item1.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
			item1.setTextColor(0xFF979AAA);
			// Increment before the check so the final item triggers the end on the same touch.
			itemscount++;
			if (itemscount==setitemscount) {endofgame();}
		}

		//for point 2
		if (ix>(item2left*vW) && ix<(item2right*vW) && 
				iy>(( ((vH - BitmapHeight)/2/vH)+(item2top*BitmapHeight/vH))*vH)&& 
				iy<(( ((vH - BitmapHeight)/2/vH)+(item2bottom*BitmapHeight/vH))*vH)
				&& notFound2) // if the point is between the defined boundaries AND the item has not been touched before and this is the first time 
		{


			if(ding != 0){
				sp.play(ding, 1, 1, 0, 0, 1);}

			notFound2 = false;
			item2.setPaintFlags(item2.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
			item2.setTextColor(0xFF979AAA);
			itemscount++;
			if (itemscount==setitemscount) {endofgame();}
		}

		//for point 3
		if (ix>(item3left*vW) && ix<(item3right*vW) && 
				iy>(( ((vH - BitmapHeight)/2/vH)+(item3top*BitmapHeight/vH))*vH)&& 
				iy<(( ((vH - BitmapHeight)/2/vH)+(item3bottom*BitmapHeight/vH))*vH)
				&& notFound3) // if the point is between the defined boundaries AND the item has not been touched before and this is the first time 
		{


			if(ding != 0){
				sp.play(ding, 1, 1, 0, 0, 1);}

			notFound3 = false;
			item3.setPaintFlags(item3.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
			item3.setTextColor(0xFF979AAA);
			itemscount++;
			if (itemscount==setitemscount) {endofgame();}
		}

		//for point 4
		if (ix>(item4left*vW) && ix<(item4right*vW) && 
				iy>(( ((vH - BitmapHeight)/2/vH)+(item4top*BitmapHeight/vH))*vH)&& 
				iy<(( ((vH - BitmapHeight)/2/vH)+(item4bottom*BitmapHeight/vH))*vH)
				&& notFound4) // if the point is between the defined boundaries AND the item has not been touched before and this is the first time 
		{


			if(ding != 0){
				sp.play(ding, 1, 1, 0, 0, 1);}

			notFound4 = false;
			item4.setPaintFlags(item4.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
			item4.setTextColor(0xFF979AAA);
			itemscount++;
			if (itemscount==setitemscount) {endofgame();}
		}

		//for point 5
		if (ix>(item5left*vW) && ix<(item5right*vW) && 
				iy>(( ((vH - BitmapHeight)/2/vH)+(item5top*BitmapHeight/vH))*vH)&& 
				iy<(( ((vH - BitmapHeight)/2/vH)+(item5bottom*BitmapHeight/vH))*vH)
				&& notFound5) // if the point is between the defined boundaries AND the item has not been touched before and this is the first time 
		{


			if(ding != 0){
				sp.play(ding, 1, 1, 0, 0, 1);}

			notFound5 = false;
			item5.setPaintFlags(item5.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
			item5.setTextColor(0xFF979AAA);
			itemscount++;
			if (itemscount==setitemscount) {endofgame();}
		}


		//for point 6
		if (ix>(item6left*vW) && ix<(item6right*vW) && 
				iy>(( ((vH - BitmapHeight)/2/vH)+(item6top*BitmapHeight/vH))*vH)&& 
				iy<(( ((vH - BitmapHeight)/2/vH)+(item6bottom*BitmapHeight/vH))*vH)
				&& notFound6) // if the point is between the defined boundaries AND the item has not been touched before and this is the first time 
		{


			if(ding != 0){
				sp.play(ding, 1, 1, 0, 0, 1);}

			notFound6 = false;
			item6.setPaintFlags(item6.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
			item6.setTextColor(0xFF979AAA);
			itemscount++;
			if (itemscount==setitemscount) {endofgame();}
		}

		//for point 7
		if (ix>(item7left*vW) && ix<(item7right*vW) && 
				iy>(( ((vH - BitmapHeight)/2/vH)+(item7top*BitmapHeight/vH))*vH)&& 
				iy<(( ((vH - BitmapHeight)/2/vH)+(item7bottom*BitmapHeight/vH))*vH)
				&& notFound7) // if the point is between the defined boundaries AND the item has not been touched before and this is the first time 
		{


			if(ding != 0){
				sp.play(ding, 1, 1, 0, 0, 1);}

			notFound7 = false;
			item7.setPaintFlags(item7.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
			item7.setTextColor(0xFF979AAA);
			itemscount++;
			if (itemscount==setitemscount) {endofgame();}
		}

		//for point 8
		if (ix>(item8left*vW) && ix<(item8right*vW) && 
				iy>(( ((vH - BitmapHeight)/2/vH)+(item8top*BitmapHeight/vH))*vH)&& 
				iy<(( ((vH - BitmapHeight)/2/vH)+(item8bottom*BitmapHeight/vH))*vH)
				&& notFound8) // if the point is between the defined boundaries AND the item has not been touched before and this is the first time 
		{


			if(ding != 0){
				sp.play(ding, 1, 1, 0, 0, 1);}

			notFound8 = false;
			item8.setPaintFlags(item8.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
			item8.setTextColor(0xFF979AAA);
			itemscount++;
			if (itemscount==setitemscount) {endofgame();}
		}

		//for point 9
		if (ix>(item9left*vW) && ix<(item9right*vW) && 
				iy>(( ((vH - BitmapHeight)/2/vH)+(item9top*BitmapHeight/vH))*vH)&& 
				iy<(( ((vH - BitmapHeight)/2/vH)+(item9bottom*BitmapHeight/vH))*vH)
				&& notFound9) // if the point is between the defined boundaries AND the item has not been touched before and this is the first time 
		{


			if(ding != 0){
				sp.play(ding, 1, 1, 0, 0, 1);}

			notFound9 = false;
			item9.setPaintFlags(item9.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
			item9.setTextColor(0xFF979AAA);
			itemscount++;
			if (itemscount==setitemscount) {endofgame();}
		}

		// Returning false leaves the event unconsumed, so other handlers on the view still receive
		// it.
		return false; // allow OnTouch event to continue
	}

	/**
	 * Plays the closing sound and shows a dialog that can be left only through its button, which
	 * starts the activity for the LEVELTWELVE action.
	 */
	private void endofgame()
	{
		sp.play(flute,1,1,0,0,1);


		AlertDialog.Builder rulesdialog=  new AlertDialog.Builder(this);

		rulesdialog.setTitle("Da Vinci's Hidden Objects");
		rulesdialog.setIcon(R.drawable.smallface);

		rulesdialog.setMessage("You've found all 63 items! Now you can take your time to enjoy all the amazing images by Leonardo da Vinci." +	        	
				"\n\nThanks for playing.");

		// Together with setCanceledOnTouchOutside(false) below, this stops Back and outside taps
		// from closing the dialog, leaving the button as the only exit.
		rulesdialog.setCancelable(false);


		rulesdialog.setPositiveButton("ABOUT", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface d, int which) {
				d.dismiss();
				Runtime.getRuntime().gc();
				Intent nextlevelIntent = new Intent("com.privenex.davinci.LEVELTWELVE");
				startActivity(nextlevelIntent);
			}});
		//level twelve is really the about 

		AlertDialog alert = rulesdialog.create();
		alert.show();
		alert.setCanceledOnTouchOutside(false);
	}

}
