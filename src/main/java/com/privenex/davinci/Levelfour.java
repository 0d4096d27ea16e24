/*
 * Runs a full-screen hidden-object level: one picture is shown in an ImageView, and each touch
 * reported on it is tested against nine rectangular hit areas stored as fractions of the picture's
 * size. onCreate loads the ad, three sounds, the bitmap, the list TextViews and the area
 * fractions, then registers the activity as the picture's touch listener. onTouch tests the areas
 * one by one, and the first hit on an area plays a sound, strikes through its list entry and
 * raises the found count. When the count reaches nine, the activity finishes and starts the next
 * level by an action string, and onDestroy frees the ad, bitmap and sound pool.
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

public class Levelfour extends Activity implements View.OnTouchListener{
	
	TextView item1, item2,item3,item4,item5,item6,item7,item8,item9,item10,paintingname,textView1;
	
	/**
	 * ding, wrong and flute hold the sample IDs returned by SoundPool.load. itemscount counts
	 * areas found so far and is compared against setitemscount.
	 */
	int flute=0;
	int wrongguess=0;
	int ding,setitemscount,itemscount,wrong;
	SoundPool sp;
	Bitmap fourpicture;
	private AdView adView1;
	
	/**
	 * Left and right are fractions of the picture width and top and bottom are fractions of its
	 * height, so each area scales with any screen size.
	 */
	double item1top,item1left,item1right,item1bottom;
	double item2top,item2left,item2right,item2bottom;
	double item3top,item3left,item3right,item3bottom;	
	double item4top,item4left,item4right,item4bottom;
	double item5top,item5left,item5right,item5bottom;
	double item6top,item6left,item6right,item6bottom;
	double item7top,item7left,item7right,item7bottom;
	double item8top,item8left,item8right,item8bottom;
	double item9top,item9left,item9right,item9bottom;
	
	/**
	 * i1 to i9 stay true until their area is first hit, so repeated taps on a found area are
	 * ignored.
	 */
	boolean i1=true,i2=true,i3=true,i4=true,i5=true,i6=true,i7=true,i8=true,i9=true,i10=true;
	

	
	
	@Override
    public void onCreate(Bundle savedInstanceState) {   
        super.onCreate(savedInstanceState); 
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);	//hide statusbar of Phone
        setContentView(R.layout.levelfourlayout);
        
        // The ad gets a default request and is brought to front so it draws above the picture.
        adView1 = (AdView) findViewById(R.id.adView4);
    	AdRequest adr = new AdRequest();
		adView1.loadAd(adr);
		adView1.bringToFront();   
        
     // Up to four sounds can play at once; load returns an ID immediately while decoding happens
     // in the background.
     sp = new SoundPool(4,AudioManager.STREAM_MUSIC,0);
     ding = sp.load(this, R.raw.ding, 1);
     wrong = sp.load(this, R.raw.wrong, 1);
     flute = sp.load(this, R.raw.flute, 1);
        
        
        fourpicture = BitmapFactory.decodeResource(getResources(), R.drawable.fourpicture);
        
        paintingname = (TextView)findViewById(R.id.paintingname);
        item1 =(TextView) findViewById(R.id.item1);
        item2 = (TextView)findViewById(R.id.item2);
        item3 =(TextView) findViewById(R.id.item3);
        item4 = (TextView)findViewById(R.id.item4);
        item5 =(TextView) findViewById(R.id.item5);
        item6 = (TextView)findViewById(R.id.item6);
        item7 =(TextView) findViewById(R.id.item7);
        item8 = (TextView)findViewById(R.id.item8);
        item9 =(TextView) findViewById(R.id.item9);
        item10 = (TextView)findViewById(R.id.item10);
        textView1 = (TextView)findViewById(R.id.textView1);

        // Nine matches the number of hit tests in onTouch, so finding every area completes the
        // level.
        setitemscount = 9;     
        
        // hit areas as fractions of the picture's width and height
        item1left = 0.30;item1right = 0.60;item1top = 0.4;item1bottom = 0.8;
        // For example, item1 spans 30% to 60% of the width and 40% to 80% of the picture height.
        item2left = 0.60;item2right = 0.80;item2top = 0.4;item2bottom = 0.8;
        item3left = 0.30;item3right = 0.60;item3top = 0.01;item3bottom = 0.2;
        item4left = 0.70;item4right = 0.80;item4top = 0.2;item4bottom = 0.4;
        item5left = 0.60;item5right = 0.70;item5top = 0.80;item5bottom = 0.99;
        item6left = 0.80;item6right = 0.99;item6top = 0.4;item6bottom = 0.6;
        item7left = 0.01;item7right = 0.05;item7top = 0.6;item7bottom = 0.8;
        item8left = 0.3;item8right = 0.6;item8top = 0.2;item8bottom = 0.4;
        item9left = 0.05;item9right = 0.3;item9top = 0.2;item9bottom = 0.6;   
        
        
        
        ImageView iv = (ImageView)findViewById(R.id.imageView1);
        iv.setOnTouchListener(this);
        // Adjusting bounds keeps the view sized to the bitmap's aspect, which the height formula
        // in onTouch relies on.
        iv.setAdjustViewBounds(true);
        iv.setImageBitmap(fourpicture);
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
    	// Ad, bitmap and sound pool are freed here because the activity does not reuse them after
    	// destruction.
    	adView1.destroy();
    	
        // A recycled bitmap cannot be drawn again, so this must come after the view is no longer
        // shown.
        fourpicture.recycle();
      
        sp.release();
        sp = null;
        
        finish();
       
    }
    
    public boolean onTouch(View v, MotionEvent event) {
    	
    	// Coordinates are relative to the ImageView, which matches the width-based fractions
    	// below.
    	float x = event.getX();
    
    	float y = event.getY();
  
    	int vW=v.getWidth();
    	int vH=v.getHeight();
    	// picture is shown at full view width with a 3:2 aspect ratio, centred vertically
    	double BitmapHeight = vW * 0.6667;
    
    	// The y bounds reduce to top margin plus fraction times picture height. With vW 600 and vH
    	// 800, BitmapHeight is 400.02 and the margin is 199.99, so item1 needs x between 180 and
    	// 360 and y between about 360.0 and 520.0. Strict comparisons mean a touch exactly on an
    	// edge misses.
    	if (x > vW*item1left && x < vW* item1right 
    			&& y > ((vH - BitmapHeight)/2/vH + item1top * BitmapHeight/vH)*vH
    			&& y < ((vH - BitmapHeight)/2/vH + item1bottom * BitmapHeight/vH)*vH
    			&& i1 == true) {

          	 
     
     	// The sound plays only when its stored ID is nonzero, at full left and right volume,
     	// priority 0, no loop and normal rate.
     	if(ding != 0){
     	 		sp.play(ding, 1, 1, 0, 0, 1);
     	   	}
           	
           	// The flag is cleared before counting so this area can add to itemscount only once.
           	i1=false;
    			// OR-ing the strike flag keeps the view's other paint flags, and the grey colour
    			// marks the entry as found.
    			item1.setPaintFlags(item1.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
       		item1.setTextColor(0xFF979AAA);
           	itemscount++;
           	// The ninth distinct hit ends the level.
           	if(itemscount == setitemscount){
           		
           		// finish is called before the next level starts, so pressing back from the next
           		// level does not return here.
           		Runtime.getRuntime().gc();
        			finish();
        			// The next activity is resolved by the system from this action string.
        			Intent nextlevelIntent = new Intent(
        					"com.privenex.davinci.LEVELFIVE"); 
        			startActivity(nextlevelIntent);
           	}   		
           	
        	}	
    		
    	
    	// The areas are tested with separate ifs, not else-if. The areas set in onCreate only meet
    	// at edges that the strict comparisons exclude, so one touch counts at most one area.
    	if (x > vW*item2left && x < vW* item2right 
    			&& y > ((vH - BitmapHeight)/2/vH + item2top * BitmapHeight/vH)*vH
    			&& y < ((vH - BitmapHeight)/2/vH + item2bottom * BitmapHeight/vH)*vH			
    			&& i2 == true) {
    	
    		
    		 
    		    	if(ding != 0){
    		    	 		sp.play(ding, 1, 1, 0, 0, 1);
    		    	   	}        		
    		            i2 = false; 
    		            item2.setPaintFlags(item2.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    		        	  item2.setTextColor(0xFF979AAA);
    		            itemscount++;
    		        	if(itemscount == setitemscount){
    		        		
    		        		Runtime.getRuntime().gc();
    		     			finish();
    		     			Intent nextlevelIntent = new Intent(
    		     					"com.privenex.davinci.LEVELFIVE"); 
    		     			startActivity(nextlevelIntent);
    		        		
    		        	}        	
        	}
    			
    	

		// item3 is the band near the top of the picture, from 1% to 20% of its height.
		if (x > vW*item3left && x < vW* item3right 
    			&& y > ((vH - BitmapHeight)/2/vH + item3top * BitmapHeight/vH)*vH
    			&& y < ((vH - BitmapHeight)/2/vH + item3bottom * BitmapHeight/vH)*vH			
    			&& i3 == true) {
	
	    	if(ding != 0){
	    	 		sp.play(ding, 1, 1, 0, 0, 1);
	    	   	}        		
	            i3 = false; 
	            item3.setPaintFlags(item3.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
	        	  item3.setTextColor(0xFF979AAA);
	            itemscount++;
	        	// Each block repeats the same completion check, because any of the nine areas can
	        	// be the last one found.
	        	if(itemscount == setitemscount){
	        		
	        		Runtime.getRuntime().gc();
	     			finish();
	     			Intent nextlevelIntent = new Intent(
	     					"com.privenex.davinci.LEVELFIVE"); 
	     			startActivity(nextlevelIntent);
	        		
	        	}        	
	}
	   	    			
    			

		// item4 covers 70% to 80% of the width and 20% to 40% of the height.
		if (x > vW*item4left && x < vW* item4right 
    			&& y > ((vH - BitmapHeight)/2/vH + item4top * BitmapHeight/vH)*vH
    			&& y < ((vH - BitmapHeight)/2/vH + item4bottom * BitmapHeight/vH)*vH			
    			&& i4 == true) {
	
	    	if(ding != 0){
	    	 		sp.play(ding, 1, 1, 0, 0, 1);
	    	   	}        		
	            i4 = false; 
	            item4.setPaintFlags(item4.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
	        	  item4.setTextColor(0xFF979AAA);
	            itemscount++;
	        	if(itemscount == setitemscount){
	        		
	        		Runtime.getRuntime().gc();
	     			finish();
	     			Intent nextlevelIntent = new Intent(
	     					"com.privenex.davinci.LEVELFIVE"); 
	     			startActivity(nextlevelIntent);
	        		
	        	}        	
	}
    			
    			

		// item5 sits at the bottom, reaching 99% of the picture height.
		if (x > vW*item5left && x < vW* item5right 
    			&& y > ((vH - BitmapHeight)/2/vH + item5top * BitmapHeight/vH)*vH
    			&& y < ((vH - BitmapHeight)/2/vH + item5bottom * BitmapHeight/vH)*vH			
    			&& i5 == true) {
	
	    	if(ding != 0){
	    	 		sp.play(ding, 1, 1, 0, 0, 1);
	    	   	}        		
	            i5 = false; 
	            item5.setPaintFlags(item5.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
	        	  item5.setTextColor(0xFF979AAA);
	            itemscount++;
	        	if(itemscount == setitemscount){
	        		
	        		Runtime.getRuntime().gc();
	     			finish();
	     			Intent nextlevelIntent = new Intent(
	     					"com.privenex.davinci.LEVELFIVE"); 
	     			startActivity(nextlevelIntent);
	        		
	        	}        	
	}
    			

		// item6 covers the right edge, from 80% to 99% of the width.
		if (x > vW*item6left && x < vW* item6right 
    			&& y > ((vH - BitmapHeight)/2/vH + item6top * BitmapHeight/vH)*vH
    			&& y < ((vH - BitmapHeight)/2/vH + item6bottom * BitmapHeight/vH)*vH			
    			&& i6 == true) {
	
	    	if(ding != 0){
	    	 		sp.play(ding, 1, 1, 0, 0, 1);
	    	   	}        		
	            i6 = false; 
	            item6.setPaintFlags(item6.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
	        	  item6.setTextColor(0xFF979AAA);
	            itemscount++;
	        	if(itemscount == setitemscount){
	        		
	        		Runtime.getRuntime().gc();
	     			finish();
	     			Intent nextlevelIntent = new Intent(
	     					"com.privenex.davinci.LEVELFIVE"); 
	     			startActivity(nextlevelIntent);
	        		
	        	}        	
	}
    			

		// item7 is the narrowest area, only 1% to 5% of the width, so touches must be precise.
		if (x > vW*item7left && x < vW* item7right 
    			&& y > ((vH - BitmapHeight)/2/vH + item7top * BitmapHeight/vH)*vH
    			&& y < ((vH - BitmapHeight)/2/vH + item7bottom * BitmapHeight/vH)*vH			
    			&& i7 == true) {
	
	    	if(ding != 0){
	    	 		sp.play(ding, 1, 1, 0, 0, 1);
	    	   	}        		
	            i7 = false; 
	            item7.setPaintFlags(item7.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
	        	  item7.setTextColor(0xFF979AAA);
	            itemscount++;
	        	if(itemscount == setitemscount){
	        		
	        		Runtime.getRuntime().gc();
	     			finish();
	     			Intent nextlevelIntent = new Intent(
	     					"com.privenex.davinci.LEVELFIVE"); 
	     			startActivity(nextlevelIntent);
	        		
	        	}        	
	}
    			

		// item8 lies directly above item1 and shares its 0.4 boundary, which neither area
		// includes.
		if (x > vW*item8left && x < vW* item8right 
    			&& y > ((vH - BitmapHeight)/2/vH + item8top * BitmapHeight/vH)*vH
    			&& y < ((vH - BitmapHeight)/2/vH + item8bottom * BitmapHeight/vH)*vH			
    			&& i8 == true) {
	
	    	if(ding != 0){
	    	 		sp.play(ding, 1, 1, 0, 0, 1);
	    	   	}        		
	            i8 = false; 
	            item8.setPaintFlags(item8.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
	        	  item8.setTextColor(0xFF979AAA);
	            itemscount++;
	        	if(itemscount == setitemscount){
	        		
	        		Runtime.getRuntime().gc();
	     			finish();
	     			Intent nextlevelIntent = new Intent(
	     					"com.privenex.davinci.LEVELFIVE"); 
	     			startActivity(nextlevelIntent);
	        		
	        	}        	
	}
    			

		// item9 covers the left side from 5% to 30% of the width and 20% to 60% of the height.
		if (x > vW*item9left && x < vW* item9right 
    			&& y > ((vH - BitmapHeight)/2/vH + item9top * BitmapHeight/vH)*vH
    			&& y < ((vH - BitmapHeight)/2/vH + item9bottom * BitmapHeight/vH)*vH			
    			&& i9 == true) {
	
	    	if(ding != 0){
	    	 		sp.play(ding, 1, 1, 0, 0, 1);
	    	   	}        		
	            i9 = false; 
	            item9.setPaintFlags(item9.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
	        	  item9.setTextColor(0xFF979AAA);
	            itemscount++;
	        	// After a completing hit, no later test can match because the hit area's flag is
	        	// already false.
	        	if(itemscount == setitemscount){
	        		
	        		Runtime.getRuntime().gc();
	     			finish();
	     			Intent nextlevelIntent = new Intent(
	     					"com.privenex.davinci.LEVELFIVE"); 
	     			startActivity(nextlevelIntent);
	        		
	        	}        	
	}
    			

    	
    	    	
    	
    	// Returning false leaves the touch unconsumed and passes it on to the view's own handling.
    	return false;
    }
    
    
    

    }
