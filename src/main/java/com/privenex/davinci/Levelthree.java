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

/**
 * A find-the-details level. The painting fills the image view, and touching each of nine
 * rectangular regions once strikes out its label and counts it. When all nine are found, the level
 * closes and opens level four.
 */
public class Levelthree extends Activity implements OnTouchListener{
	private AdView adView1;
	int ding;
	int wrong;
	int flute = 0;
	int wrongguess = 0;
	int setitemscount;
	SoundPool sp;
	/**
	 * One flag per item stays true until that item is found, so a repeat touch on the same region
	 * is not counted twice. i10 has no region in this level.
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
	/**
	 * Number of regions found so far. It only grows, by one per newly found region.
	 */
	int itemscount = 0;
	Bitmap threepicture;
	TextView paintingname;
	TextView item1,item2,item3,item4,item5,item6,item7,item8,item9,item10;
	/**
	 * Region bounds are fractions of the picture: left and right of its width, top and bottom of
	 * its height. This lets the same values work at any screen size.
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
	TextView textView1;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setContentView, or the window feature request is rejected.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
	    		WindowManager.LayoutParams.FLAG_FULLSCREEN);//makes the activity at full screen mode
		setContentView(R.layout.levelthreelayout);// open layout
		// below creates the AdView object by id from the layout 
		 adView1 = (AdView) findViewById(R.id.adView3);

		        // Initiate a generic request to load it with an ad
		 adView1.loadAd(new AdRequest());
		 // Draws the ad above any sibling views that overlap it in the layout.
		 adView1.bringToFront();
		 // At most four sounds play at the same time.
		 sp = new SoundPool(4,AudioManager.STREAM_MUSIC,0);//denote the object for sound and it's instances
			ding=sp.load(this, R.raw.ding, 1);//load the ding sound effect
			wrong=sp.load(this, R.raw.wrong, 1);
			flute=sp.load(this, R.raw.flute, 1);

			threepicture = BitmapFactory.decodeResource(getResources(), R.drawable.threepicture);
	
			paintingname = (TextView)findViewById (R.id.paintingname);//denote textbox object by id

			item1 = (TextView)findViewById (R.id.item1);//denote textview object which are text views on the layout
			item2 = (TextView)findViewById (R.id.item2);
			item3 = (TextView)findViewById (R.id.item3);
			item4 = (TextView)findViewById (R.id.item4);
			item5 = (TextView)findViewById (R.id.item5);
			item6 = (TextView)findViewById (R.id.item6);
			item7 = (TextView)findViewById (R.id.item7);
			item8 = (TextView)findViewById (R.id.item8);
			item9 = (TextView)findViewById (R.id.item9);
			item10 = (TextView)findViewById (R.id.item10);
			
			textView1 = (TextView)findViewById (R.id.textView1);
			
			// Must equal the number of regions tested in onTouch. A larger value would leave the
			// level unfinishable, and a smaller one would end it before all regions are found.
			setitemscount=9;
			//this part of code defines the exact coordinates of the bounded regions in that specific level these coordinates are fractions
			item1left=0.2;
			item1right=0.3;
			item1top=0.1;
			item1bottom=0.3;


			item2left=0.5;
			item2right=0.70;
			item2top=0.1;
			item2bottom=0.3;

			item3left=0.9;
			item3right=0.99;
			item3top=0.5;
			item3bottom=0.8;

			item4left=0.1;
			item4right=0.15;
			item4top=0.8;
			item4bottom=0.9;

			item5left=0.85;
			item5right=0.99;
			item5top=0.3;
			item5bottom=0.5;

			item6left=0.70;
			item6right=0.9;
			item6top=0.5;
			item6bottom=0.8;

			item7left=0.01;
			item7right=0.1;
			item7top=0.9;
			item7bottom=0.99;

			item8left=0.25;
			item8right=0.4;
			item8top=0.5;
			item8bottom=0.8;

			item9left=0.15;
			item9right=0.25;
			item9top=0.9;
			item9bottom=0.99;
			
			
			final ImageView iv = (ImageView) findViewById(R.id.imageView1);
			iv.setOnTouchListener(this);//tell the imageview to take the event from the user with help of listener
			iv.setAdjustViewBounds(true);
			iv.setImageBitmap(threepicture);
			
	}
	protected void onRestart(){
		super.onRestart();
	}
	protected void onResume(){
		super.onResume();
		
	}
	protected void onPause(){
		super.onPause();
	}
	protected void onStop(){
		super.onStop();
	}
	protected void onDestroy(){
		super.onDestroy();
		adView1.destroy();
		threepicture.recycle();
		sp.release();//free the sound pool resources
		sp=null;
		finish();//use this code to stop the activity you must close all open objects before this
	} 


	public boolean onTouch(View v, MotionEvent event) {

		float x,y;

		x=event.getX();//get the x-cordinate when a touch occurs
		y=event.getY();
		int vW=v.getWidth();//get the width of the image view (the object which the user touches)
		int vH=v.getHeight();
		// The picture is taken to be 3:2, scaled to the full view width and centred vertically, so
		// its height is two thirds of the view width.
		double ratio=0.6667;


		double BitmapHeight=ratio*vW;// caluculate the hight of the bitmap based on it's width and the aspect ratio

		
		//this event when the user touches the region 1 from the image 
		if(x>(vW*item1left)&&x<(vW*item1right)){
			if(y>(((vH-BitmapHeight)/2/vH)+(item1top*BitmapHeight/vH))*vH){
				if(y<(((vH-BitmapHeight)/2/vH)+(item1bottom*BitmapHeight/vH))*vH){
	// The ding, strike-through and count happen only on the first hit of this region.
	if(i1){
				if(ding!=0){
					sp.play(ding, 1, 1, 0, 0, 1);//ding sound effect has been played
				}
				i1=false;
				item1.setPaintFlags(item1.getPaintFlags()|Paint.STRIKE_THRU_TEXT_FLAG);//strike through the text when user gets it right
				item1.setTextColor(0xff979AAA);
				itemscount++;//increment the counter of right answer
				
				// Reached only once, because each region can add to the count at most one time.
				if(itemscount==setitemscount){//once the user touched all the region that means he finished all the quistion so he can go to the next level
					Runtime.getRuntime().gc();            // take out the garbage from the device
					// finish only marks the activity to close and execution continues, so the next
					// level is still started below. This level is left out of the back stack.
					finish();

					Intent nextlevelIntent= new Intent("com.privenex.davinci.LEVELFOUR");// this code will make the user jump to the target level
					startActivity(nextlevelIntent);


				}
	}
	
	
			}
		}
	}
	
	//this event when the user touches the region 2 from the image 

if(x>(vW*item2left)&&x<(vW*item2right)){
	if(y>(((vH-BitmapHeight)/2/vH)+(item2top*BitmapHeight/vH))*vH){
		if(y<(((vH-BitmapHeight)/2/vH)+(item2bottom*BitmapHeight/vH))*vH){
	if(i2){
	if(ding!=0){
		sp.play(ding, 1, 1, 0, 0, 1);
	}
	i2=false;
	item2.setPaintFlags(item2.getPaintFlags()|Paint.STRIKE_THRU_TEXT_FLAG);
	item2.setTextColor(0xff979AAA);
	itemscount++;
	if(itemscount==setitemscount){
	
		Runtime.getRuntime().gc();            // take out the garbage from the device
		finish();
		
		Intent nextlevelIntent= new Intent("com.privenex.davinci.LEVELFOUR");// this code will make the user jump to the target level
		startActivity(nextlevelIntent);
		
		
	}
	}
	
		}
	}
}



if(x>(vW*item3left)&&x<(vW*item3right)){
	if(y>(((vH-BitmapHeight)/2/vH)+(item3top*BitmapHeight/vH))*vH){
		if(y<(((vH-BitmapHeight)/2/vH)+(item3bottom*BitmapHeight/vH))*vH){
	if(i3){
	if(ding!=0){
		sp.play(ding, 1, 1, 0, 0, 1);
	}
	i3=false;
	item3.setPaintFlags(item3.getPaintFlags()|Paint.STRIKE_THRU_TEXT_FLAG);
	item3.setTextColor(0xff979AAA);
	itemscount++;
	if(itemscount==setitemscount){
	
		Runtime.getRuntime().gc();            // take out the garbage from the device
		finish();
		
		Intent nextlevelIntent= new Intent("com.privenex.davinci.LEVELFOUR");// this code will make the user jump to the target level
		startActivity(nextlevelIntent);
		
		
	}
	}
	
		}
	}
		}


if(x>(vW*item4left)&&x<(vW*item4right)){
	if(y>(((vH-BitmapHeight)/2/vH)+(item4top*BitmapHeight/vH))*vH){
		if(y<(((vH-BitmapHeight)/2/vH)+(item4bottom*BitmapHeight/vH))*vH){
	if(i4){
	if(ding!=0){
		sp.play(ding, 1, 1, 0, 0, 1);
	}
	i4=false;
	item4.setPaintFlags(item4.getPaintFlags()|Paint.STRIKE_THRU_TEXT_FLAG);
	item4.setTextColor(0xff979AAA);
	itemscount++;
	if(itemscount==setitemscount){
	
		Runtime.getRuntime().gc();            // take out the garbage from the device
		finish();
		
		Intent nextlevelIntent= new Intent("com.privenex.davinci.LEVELFOUR");// this code will make the user jump to the target level
		startActivity(nextlevelIntent);
		
		
	}
	}
	
		}
	}
		}

if(x>(vW*item5left)&&x<(vW*item5right)){
	if(y>(((vH-BitmapHeight)/2/vH)+(item5top*BitmapHeight/vH))*vH){
		if(y<(((vH-BitmapHeight)/2/vH)+(item5bottom*BitmapHeight/vH))*vH){
	if(i5){
	if(ding!=0){
		sp.play(ding, 1, 1, 0, 0, 1);
	}
	i5=false;
	item5.setPaintFlags(item5.getPaintFlags()|Paint.STRIKE_THRU_TEXT_FLAG);
	item5.setTextColor(0xff979AAA);
	itemscount++;
	if(itemscount==setitemscount){
	
		Runtime.getRuntime().gc();            // take out the garbage from the device
		finish();
		
		Intent nextlevelIntent= new Intent("com.privenex.davinci.LEVELFOUR");// this code will make the user jump to the target level
		startActivity(nextlevelIntent);
		
		
	}
	}
	
		}
	}
		}

if(x>(vW*item6left)&&x<(vW*item6right)){
	if(y>(((vH-BitmapHeight)/2/vH)+(item6top*BitmapHeight/vH))*vH){
		if(y<(((vH-BitmapHeight)/2/vH)+(item6bottom*BitmapHeight/vH))*vH){
	if(i6){
	if(ding!=0){
		sp.play(ding, 1, 1, 0, 0, 1);
	}
	i6=false;
	item6.setPaintFlags(item6.getPaintFlags()|Paint.STRIKE_THRU_TEXT_FLAG);
	item6.setTextColor(0xff979AAA);
	itemscount++;
	if(itemscount==setitemscount){
	
		Runtime.getRuntime().gc();            // take out the garbage from the device
		finish();
		
		Intent nextlevelIntent= new Intent("com.privenex.davinci.LEVELFOUR");// this code will make the user jump to the target level
		startActivity(nextlevelIntent);
		
		
	}
	}
	
		}
	}
		}

if(x>(vW*item7left)&&x<(vW*item7right)){
	if(y>(((vH-BitmapHeight)/2/vH)+(item7top*BitmapHeight/vH))*vH){
		if(y<(((vH-BitmapHeight)/2/vH)+(item7bottom*BitmapHeight/vH))*vH){
	if(i7){
	if(ding!=0){
		sp.play(ding, 1, 1, 0, 0, 1);
	}
	i7=false;
	item7.setPaintFlags(item7.getPaintFlags()|Paint.STRIKE_THRU_TEXT_FLAG);
	item7.setTextColor(0xff979AAA);
	itemscount++;
	if(itemscount==setitemscount){
	
		Runtime.getRuntime().gc();            // take out the garbage from the device
		finish();
		
		Intent nextlevelIntent= new Intent("com.privenex.davinci.LEVELFOUR");// this code will make the user jump to the target level
		startActivity(nextlevelIntent);
		
		
	}
	}
	
		}
	}
		}

if(x>(vW*item8left)&&x<(vW*item8right)){
	if(y>(((vH-BitmapHeight)/2/vH)+(item8top*BitmapHeight/vH))*vH){
		if(y<(((vH-BitmapHeight)/2/vH)+(item8bottom*BitmapHeight/vH))*vH){
	if(i8){
	if(ding!=0){
		sp.play(ding, 1, 1, 0, 0, 1);
	}
	i8=false;
	item8.setPaintFlags(item8.getPaintFlags()|Paint.STRIKE_THRU_TEXT_FLAG);
	item8.setTextColor(0xff979AAA);
	itemscount++;
	if(itemscount==setitemscount){
	
		Runtime.getRuntime().gc();            // take out the garbage from the device
		finish();
		
		Intent nextlevelIntent= new Intent("com.privenex.davinci.LEVELFOUR");// this code will make the user jump to the target level
		startActivity(nextlevelIntent);
		
		
	}
	
	}
		}
	}
		}
if(x>(vW*item9left)&&x<(vW*item9right)){
	if(y>(((vH-BitmapHeight)/2/vH)+(item9top*BitmapHeight/vH))*vH){
		if(y<(((vH-BitmapHeight)/2/vH)+(item9bottom*BitmapHeight/vH))*vH){
			if(i9){
				if(ding!=0){
					sp.play(ding, 1, 1, 0, 0, 1);
				}
				i9=false;
				item9.setPaintFlags(item9.getPaintFlags()|Paint.STRIKE_THRU_TEXT_FLAG);
				item9.setTextColor(0xff979AAA);
				itemscount++;
				if(itemscount==setitemscount){

					Runtime.getRuntime().gc();            // take out the garbage from the device
					finish();

					Intent nextlevelIntent= new Intent("com.privenex.davinci.LEVELFOUR");// this code will make the user jump to the target level
					startActivity(nextlevelIntent);


				}



			}
		}
	}
}

		// Returning false does not consume the event, leaving it to the view's own handling.
		return false;
	}
	
}
