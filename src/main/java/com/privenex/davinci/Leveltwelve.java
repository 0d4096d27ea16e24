package com.privenex.davinci;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Closing screen. Touching the top band of the picture opens a web page, and touching the bottom
 * band returns to the menu. There are no per-region flags, so every qualifying touch acts again.
 */
public class Leveltwelve extends Activity implements OnTouchListener{
	
	int ding;
	int wrong;
	int flute = 0;
	int wrongguess = 0;
	SoundPool sp;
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
	int itemscount = 0;
	Bitmap twelvepicture;
	TextView paintingname;
	TextView item1,item2,item3,item4,item5,item6,item7,item8,item9,item10;
	TextView textView1;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
				WindowManager.LayoutParams.FLAG_FULLSCREEN);//makes the activity at full screen mode
		setContentView(R.layout.leveltwelvelayout);


		sp = new SoundPool(4,AudioManager.STREAM_MUSIC,0);//denote the object for sound and it's instances
		ding=sp.load(this, R.raw.ding, 1);//load the ding sound effect
		wrong=sp.load(this, R.raw.wrong, 1);
		flute=sp.load(this, R.raw.flute, 1);

		twelvepicture = BitmapFactory.decodeResource(getResources(), R.drawable.about);

		paintingname = (TextView)findViewById (R.id.paintingname);//denote textbox object by id

		final ImageView iv = (ImageView) findViewById(R.id.imageView1);
		iv.setOnTouchListener(this);//tell the imageview to take the event from the user with help of listener
		iv.setAdjustViewBounds(true);
		iv.setImageBitmap(twelvepicture);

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
		twelvepicture.recycle();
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
		double ratio=0.6667;


		// Same 3:2 assumption as the other levels: the picture spans the view width and is centred
		// vertically.
		double BitmapHeight=ratio*vW;// caluculate the hight of the bitmap based on it's width and the aspect ratio


		//this event when the user touches the region 1 from the image 
		if(x>(vW*0.2)&&x<(vW*0.8)){
			if(y>(((vH-BitmapHeight)/2/vH)+(0.01*BitmapHeight/vH))*vH){
				if(y<(((vH-BitmapHeight)/2/vH)+(0.2*BitmapHeight/vH))*vH){
					
					if(ding!=0){
						sp.play(ding, 1, 1, 0, 0, 1);//ding sound effect has been played
					}
					String url = "http://www.gallery.example";
					// ACTION_VIEW with a web address hands the page to whichever installed app
					// handles web links. This screen stays open beneath it.
					Intent i = new Intent(Intent.ACTION_VIEW);
					i.setData(Uri.parse(url));
					startActivity(i);	
			        
					

				}
			}
		}


		//this event when the user touches the region 2 from the image 

		if(x>(vW*0.4)&&x<(vW*0.6)){
			if(y>(((vH-BitmapHeight)/2/vH)+(0.8*BitmapHeight/vH))*vH){
				if(y<(((vH-BitmapHeight)/2/vH)+(0.96*BitmapHeight/vH))*vH){
					
					if(ding!=0){
						sp.play(ding, 1, 1, 0, 0, 1);
					}
					endofgame();


				}
			}
		}


		return false;
	}
	
	/**
	 * This does not call finish, so this screen remains in the back stack under the menu.
	 */
	private void endofgame(){
		Runtime.getRuntime().gc();            // take out the garbage from the device

		Intent nextlevelIntent= new Intent("com.privenex.davinci.MENU");// this code will make the user jump to the menu
		startActivity(nextlevelIntent);
	}
	
}
