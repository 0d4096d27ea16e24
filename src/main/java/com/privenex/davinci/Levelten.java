/*
 * A picture-hunt level: a full-screen activity shows one painting in an ImageView, lists the items
 * to find in text views, and tests every touch against nine rectangles stored as fractions of the
 * picture. onCreate must run first, because it loads the ad, the sounds, the bitmap and the views
 * and fills in those fractions; onTouch reads them all. On the first hit in a rectangle, onTouch
 * plays a ding, strikes through that item, marks it found and counts it. Once nine are found it
 * finishes and starts the activity for the action string. onDestroy frees the ad view, the bitmap
 * and the sound pool.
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
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

public class Levelten extends Activity implements View.OnTouchListener {
	 /**
	  * Loaded in onCreate and destroyed in onDestroy.
	  */
	 private AdView adView1;
	    /**
	     * Shared by onCreate, which loads into it, and onTouch, which plays from it; released and
	     * set to null in onDestroy.
	     */
	    SoundPool sp;
	    /**
	     * Sound ID from SoundPool.load; onTouch plays it only when it is nonzero.
	     */
	    int ding;
	    int wrong;
	    int flute = 0;
	    int wrongguess = 0;
	    /**
	     * Decoded once in onCreate, shown in the ImageView and recycled in onDestroy.
	     */
	    Bitmap tenpicture;
	    TextView paintingname;
	    /**
	     * item1 to item9 are struck through and greyed as their rectangles are found.
	     */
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
	    
	 /**
	  * Left and right are fractions of the view width; top and bottom are fractions of the picture
	  * height, measured from the picture's top edge, not the view's.
	  */
	 double item1left;
	 double item1right;
	 double item1top;
	 double item1bottom;
	 double item2left;
	 double item2right;
	 double item2top;
	 double item2bottom;
	 double item3left;
	 double item3right;
	 double item3top;
	 double item3bottom;
	 double item4left;
	 double item4right;
	 double item4top;
	 double item4bottom;
	 double item5left;
	 double item5right;
	 double item5top;
	 double item5bottom;
	 double item6left;
	 double item6right;
	 double item6top;
	 double item6bottom;
	 double item7left;
	 double item7right;
	 double item7top;
	 double item7bottom;
	 double item8left;
	 double item8right;
	 double item8top;
	 double item8bottom;
	 double item9left;
	 double item9right;
	 double item9top;
	 double item9bottom;
	 
	 /**
	  * Each flag stays true until its item is found; clearing it stops repeat touches from
	  * counting the same item twice.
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
		 * Found so far, compared with setitemscount, which onCreate sets to 9.
		 */
		int itemscount = 0;
		int setitemscount;
	 
      
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The title feature must be requested before setContentView, or Android throws.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
    		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
    		WindowManager.LayoutParams.FLAG_FULLSCREEN);
            setContentView(R.layout.leveltenlayout);
            
          //幫ADView設定廣告
       		
       		 adView1 = (AdView)findViewById(R.id.adView10);
       	     adView1.loadAd(new AdRequest()); 
       	     // Keeps the ad drawn above its sibling views in the layout.
       	     adView1.bringToFront();
       	     
            //定義音檔
        	sp = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
        	ding = sp.load(this,R.raw.ding, 1);
        	wrong = sp.load(this,R.raw.wrong, 1);
        	flute = sp.load(this,R.raw.flute, 1);
        	tenpicture = BitmapFactory.decodeResource(getResources(), R.drawable.tenpicture);
      		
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
        	// Matches the nine rectangles that onTouch tests.
        	setitemscount = 9;
        	
        // Item1 covers 10–20% of the width and 35–65% of the picture height.
        item1left = 0.10;
        item1right = 0.20;
        item1top = 0.35;
        item1bottom = 0.65;
        		
        		item2left =0.45;
        		item2right = 0.60;
        		item2top = 0.35;
        		item2bottom = 0.65;
        		
         		item3left =0.75;
         		item3right = 0.85;
         		item3top = 0.70;
         		item3bottom = 0.99;
         		
         		item4left = 0.60;
         		item4right = 0.75;
         		item4top = 0.01;
         		item4bottom = 0.25;
         		
         		item5left = 0.10;
         		item5right = 0.25;
         		item5top = 0.70;
         		item5bottom = 0.85;
         		
         		item6left = 0.18;
         		item6right = 0.25;
         		item6top = 0.25;
         		item6bottom = 0.35;
         		
         		item7left = 0.29;
         		item7right = 0.35;
         		item7top = 0.65;
         		item7bottom = 0.85		 ;	
         		
         		item8left = 0.35;
         		item8right = 0.45;
         		item8top = 0.70;
         		item8bottom = 0.85;
         		
         		item9left = 0.60;
         		item9right = 0.75;
         		item9top = 0.65;
         		item9bottom = 0.85;
      		
      		ImageView iv = (ImageView)this.findViewById(R.id.imageView1);     
            // onTouch then gets coordinates relative to this view.
            iv.setOnTouchListener(this);
            iv.setAdjustViewBounds(true);    
       		iv.setImageBitmap(tenpicture);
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
            
            // The painting decoded in onCreate is recycled here.
            if (tenpicture != null) {
            	// Recycling frees the pixel memory; the bitmap must not be drawn after this.
            	tenpicture.recycle();
            }
            
            sp.release();
    		sp = null;
            finish();
        }
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// Coordinates are relative to the touched ImageView, in pixels.
			float x = event.getX();
			float y = event.getY();
			int vW = v.getWidth();
			int vH = v.getHeight();
			// the picture fills the view width and is centred vertically
			double BitmapHeight = vW*0.6667;
			
			// The y bounds simplify to (vH - BitmapHeight)/2 + top*BitmapHeight, the letterbox
			// offset plus the scaled fraction; with vW 1200 and vH 1000 the offset is about 100,
			// so item1 needs x between 120 and 240 and y between about 380 and 620. Edges are
			// excluded, and the nine rectangles don't overlap, so one touch finds at most one
			// item. Every event type is tested, so a move into an area counts too.
			if( x>vW*item1left && x<vW*item1right && y>  (   (vH-   BitmapHeight)/2/vH+  ( (item1top *BitmapHeight/vH)    ))*vH   && y<  (   (vH-   BitmapHeight)/2/vH+  (   (item1bottom  *BitmapHeight)/vH     ))*vH    && i1   )
			{
				// Plays only when load returned a nonzero ID, at full volume, no loop and normal
				// rate.
				if (ding!=0){
	      			      sp.play( ding, 1, 1, 0, 0, 1.0f); 
	      			                }   
				// Cleared before counting so later events in the same area do nothing.
				i1=false;
				// OR adds strikethrough and keeps the flags already set on the text.
				item1.setPaintFlags(item1.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
				item1.setTextColor(Color.rgb(151, 154, 170));
				 itemscount++;
				 // Each item counts once, so the count equals nine only once, on the last find.
				 if(itemscount==setitemscount)
				 {
					 Runtime.getRuntime().gc();
					 // finish does not stop this call; startActivity still runs, and the remaining
					 // tests run too.
					 this.finish();
					 Intent nextlevelIntent = new Intent("com.privenex.davinci.LEVELELEVEN"); 
								startActivity(nextlevelIntent);
				 }
				
			}
			// Same test for item2; in the 1200 by 1000 example, x 540–720 and y about 380–620.
			if( x>vW*item2left && x<vW*item2right && y>  (   (vH-   BitmapHeight)/2/vH+  ( (item2top *BitmapHeight/vH)    ))*vH   && y<  (   (vH-   BitmapHeight)/2/vH+  (   (item2bottom  *BitmapHeight)/vH     ))*vH    && i2  )
			{
				if (ding!=0){
	      			      sp.play( ding, 1, 1, 0, 0, 1.0f); 
	      			                }
				i2=false;
				item2.setPaintFlags(item2.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
				item2.setTextColor(Color.rgb(151, 154, 170));
				 itemscount++;
				 if(itemscount==setitemscount)
				 {
					 Runtime.getRuntime().gc();
					 this.finish();
					 Intent nextlevelIntent = new Intent("com.privenex.davinci.LEVELELEVEN"); 
								startActivity(nextlevelIntent);
				 }
			}
			// Item3 reaches almost to the picture's bottom edge: x 900–1020, y about 660–892 in
			// the example.
			if( x>vW*item3left && x<vW*item3right && y>  (   (vH-   BitmapHeight)/2/vH+  ( (item3top *BitmapHeight/vH)    ))*vH   && y<  (   (vH-   BitmapHeight)/2/vH+  (   (item3bottom  *BitmapHeight)/vH     ))*vH    && i3  )
			{
				if (ding!=0){
	      			      sp.play( ding, 1, 1, 0, 0, 1.0f); 
	      			                }
				i3=false;
				item3.setPaintFlags(item3.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
				item3.setTextColor(Color.rgb(151, 154, 170));
				 itemscount++;
				 if(itemscount==setitemscount)
				 {
					 Runtime.getRuntime().gc();
					 this.finish();
					 Intent nextlevelIntent = new Intent("com.privenex.davinci.LEVELELEVEN"); 
								startActivity(nextlevelIntent);
				 }
			}
			// Item4 sits near the picture's top: x 720–900, y about 108–300 in the example.
			if( x>vW*item4left && x<vW*item4right && y>  (   (vH-   BitmapHeight)/2/vH+  ( (item4top *BitmapHeight/vH)    ))*vH   && y<  (   (vH-   BitmapHeight)/2/vH+  (   (item4bottom  *BitmapHeight)/vH     ))*vH    && i4  )
			{
				if (ding!=0){
	      			      sp.play( ding, 1, 1, 0, 0, 1.0f); 
	      			                }
				i4=false;
				item4.setPaintFlags(item4.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
				item4.setTextColor(Color.rgb(151, 154, 170));
				 itemscount++;
				 if(itemscount==setitemscount)
				 {
					 Runtime.getRuntime().gc();
					 this.finish();
					 Intent nextlevelIntent = new Intent("com.privenex.davinci.LEVELELEVEN"); 
								startActivity(nextlevelIntent);
				 }
			}
			// Item5: x 120–300, y about 660–780 in the example.
			if( x>vW*item5left && x<vW*item5right && y>  (   (vH-   BitmapHeight)/2/vH+  ( (item5top *BitmapHeight/vH)    ))*vH   && y<  (   (vH-   BitmapHeight)/2/vH+  (   (item5bottom  *BitmapHeight)/vH     ))*vH    && i5   )
			{
				if (ding!=0){
	      			      sp.play( ding, 1, 1, 0, 0, 1.0f); 
	      			                }
				i5=false;
				item5.setPaintFlags(item5.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
				item5.setTextColor(Color.rgb(151, 154, 170));
				 itemscount++;
				 if(itemscount==setitemscount)
				 {
					 Runtime.getRuntime().gc();
					 this.finish();
					 Intent nextlevelIntent = new Intent("com.privenex.davinci.LEVELELEVEN"); 
								startActivity(nextlevelIntent);
				 }
			}
			// Item6 shares an x range with item1, but its y range ends where item1's begins (about
			// 380), and the strict bounds keep the two apart.
			if( x>vW*item6left && x<vW*item6right && y>  (   (vH-   BitmapHeight)/2/vH+  ( (item6top *BitmapHeight/vH)    ))*vH   && y<  (   (vH-   BitmapHeight)/2/vH+  (   (item6bottom  *BitmapHeight)/vH     ))*vH    && i6  )
			{
				if (ding!=0){
	      			      sp.play( ding, 1, 1, 0, 0, 1.0f); 
	      			                }
				i6=false;
				item6.setPaintFlags(item6.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
				item6.setTextColor(Color.rgb(151, 154, 170));
				 itemscount++;
				 if(itemscount==setitemscount)
				 {
					 Runtime.getRuntime().gc();
					 this.finish();
					 Intent nextlevelIntent = new Intent("com.privenex.davinci.LEVELELEVEN"); 
								startActivity(nextlevelIntent);
				 }
			}
			// Item7: x about 348–420, y about 620–780; its right edge is item8's left edge, and
			// neither counts a touch exactly on it.
			if( x>vW*item7left && x<vW*item7right && y>  (   (vH-   BitmapHeight)/2/vH+  ( (item7top *BitmapHeight/vH)    ))*vH   && y<  (   (vH-   BitmapHeight)/2/vH+  (   (item7bottom  *BitmapHeight)/vH     ))*vH    && i7  )
			{
				if (ding!=0){
	      			      sp.play( ding, 1, 1, 0, 0, 1.0f); 
	      			                }
				i7=false;
				item7.setPaintFlags(item7.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
				item7.setTextColor(Color.rgb(151, 154, 170));
				 itemscount++;
				 if(itemscount==setitemscount)
				 {
					 Runtime.getRuntime().gc();
					 this.finish();
					 Intent nextlevelIntent = new Intent("com.privenex.davinci.LEVELELEVEN"); 
								startActivity(nextlevelIntent);
				 }
			}
			// Item8: x 420–540, y about 660–780 in the example.
			if( x>vW*item8left && x<vW*item8right && y>  (   (vH-   BitmapHeight)/2/vH+  ( (item8top *BitmapHeight/vH)    ))*vH   && y<  (   (vH-   BitmapHeight)/2/vH+  (   (item8bottom  *BitmapHeight)/vH     ))*vH    && i8  )
			{
				if (ding!=0){
	      			      sp.play( ding, 1, 1, 0, 0, 1.0f); 
	      			                }
				i8=false;
				item8.setPaintFlags(item8.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
				item8.setTextColor(Color.rgb(151, 154, 170));
				 itemscount++;
				 if(itemscount==setitemscount)
				 {
					 Runtime.getRuntime().gc();
					 this.finish();
					 Intent nextlevelIntent = new Intent("com.privenex.davinci.LEVELELEVEN"); 
								startActivity(nextlevelIntent);
				 }
			}
			// Item9 is directly below item4 in the same columns: x 720–900, y about 620–780.
			if( x>vW*item9left && x<vW*item9right && y>  (   (vH-   BitmapHeight)/2/vH+  ( (item9top *BitmapHeight/vH)    ))*vH   && y<  (   (vH-   BitmapHeight)/2/vH+  (    (item9bottom  *BitmapHeight)/vH     ))*vH    && i9  )
			{
				if (ding!=0){
	      			      sp.play( ding, 1, 1, 0, 0, 1.0f); 
	      			                }
				i9=false;
				item9.setPaintFlags(item9.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
				item9.setTextColor(Color.rgb(151, 154, 170));
				 itemscount++;
				 if(itemscount==setitemscount)
				 {
					 Runtime.getRuntime().gc();
					 this.finish();
					 Intent nextlevelIntent = new Intent("com.privenex.davinci.LEVELELEVEN"); 
								startActivity(nextlevelIntent);
				 }
			}
		// Returning false leaves the event to the view's own touch handling.
		return false;
		}

   
}
