/*
 * Runs one picture-hunt level: it shows a picture, checks each touch against nine rectangles given
 * as fractions of the picture, and marks each rectangle as found once. onCreate loads the sounds,
 * the picture and the item labels, fills in the rectangle fractions and shows a rules dialog that
 * must be dismissed with its button. onTouch turns the fractions into view pixels for every touch,
 * strikes through the matching label and counts the find. When the count reaches setitemscount, it
 * finishes this activity and starts the next level by intent action.
 */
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
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

public class Levelone extends Activity implements View.OnTouchListener {
	/**
	 * itemscount counts rectangles found so far, and setitemscount is the total needed to finish
	 * the level. Both rely on the default value 0 until onCreate sets them.
	 */
	int setitemscount, itemscount, wrongguess = 0;
	Bitmap onepicture;
	TextView paintingname, item1, item2, item3, item4, item5, item6, item7,
			item8, item9, item10, textView1;
	/**
	 * Each left/right value is a fraction of the picture's width and each top/bottom a fraction of
	 * its height, all set in onCreate and read by onTouch.
	 */
	double item1left, item1right, item1top, item1bottom, item2left,
			item2right, item2top, item2bottom, item3left, item3right,
			item3top, item3bottom, item4left, item4right, item4top,
			item4bottom, item5left, item5right, item5top, item5bottom,
			item6left, item6right, item6top, item6bottom, item7left,
			item7right, item7top, item7bottom, item8left, item8right,
			item8top, item8bottom, item9left, item9right, item9top,
			item9bottom;
	/**
	 * Each iN stays true until region N is first hit, so a region can raise itemscount only once.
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
	private AdView adView1;
	SoundPool sp;
	/**
	 * These hold sound IDs returned by SoundPool.load in onCreate.
	 */
	int ding, wrong, flute, flutestart = 0;

	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		itemscount = 0;
		// requestWindowFeature has to run before setContentView, or the title bar cannot be
		// removed.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.levelonelayout);
		adView1 = (AdView) findViewById(R.id.adView1);
		adView1.loadAd(new AdRequest());
		adView1.bringToFront();

		// The pool can play up to 4 sounds at once on the music stream.
		sp = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
		ding = sp.load(this, R.raw.ding, 1);
		wrong = sp.load(this, R.raw.wrong, 1);
		flutestart = sp.load(this, R.raw.flutestart, 1);

		onepicture = BitmapFactory.decodeResource(this.getResources(),
				R.drawable.onepicture);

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

		// This must equal the number of regions tested in onTouch. With a larger value the level
		// never ends, and with a smaller one it ends early.
		setitemscount = 9;
		// For example, item1 spans 40% to 60% of the picture's width and 20% to 80% of its height.
		item1left = 0.4;
		item1right = 0.6;
		item1top = 0.2;
		item1bottom = 0.8;

		item2left = 0.15;
		item2right = 0.25;
		item2top = 0.01;
		item2bottom = 0.2;

		item3left = 0.4;
		item3right = 0.6;
		item3top = 0.01;
		item3bottom = 0.2;

		item4left = 0.9;
		item4right = 0.99;
		item4top = 0.8;
		item4bottom = 0.99;

		item5left = 0.70;
		item5right = 0.80;
		item5top = 0.2;
		item5bottom = 0.3;

		item6left = 0.15;
		item6right = 0.25;
		item6top = 0.5;
		item6bottom = 0.8;

		item7left = 0.60;
		item7right = 0.70;
		item7top = 0.5;
		item7bottom = 0.6;

		item8left = 0.90;
		item8right = 0.99;
		item8top = 0.2;
		item8bottom = 0.5;

		item9left = 0.01;
		item9right = 0.15;
		item9top = 0.35;
		item9bottom = 0.5;

		ImageView iv = (ImageView) findViewById(R.id.imageView1);
		iv.setOnTouchListener(this);
		iv.setAdjustViewBounds(true);
		iv.setImageBitmap(onepicture);

		AlertDialog.Builder rulesdialog = new AlertDialog.Builder(this);
		rulesdialog.setTitle(R.string.app_name);
		rulesdialog.setIcon(R.drawable.dialogfirstlevel);
		rulesdialog.setMessage(R.string.dialogtext);
		// Together with setCanceledOnTouchOutside(false) below, this means only the LEVEL 1 button
		// closes the rules dialog.
		rulesdialog.setCancelable(false);

		rulesdialog.setPositiveButton("LEVEL 1",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog1, int which) {
						// The flute sound plays once at full volume and normal rate (loop 0, rate
						// 1) as the level starts.
						sp.play(flutestart, 1, 1, 0, 0, 1);
						dialog1.dismiss();
					}
				});

		AlertDialog alert = rulesdialog.create();
		alert.show();
		alert.setCanceledOnTouchOutside(false);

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
		// Frees the ad view, the bitmap pixels and the sound pool. The bitmap cannot be drawn
		// after recycle.
		adView1.destroy();
		onepicture.recycle();
		System.out.println("bitmap recycled");
		sp.release();
		sp = null;
		this.finish();
	}

	public boolean onTouch(View v, MotionEvent event) {
		// These are view coordinates, so they share an origin with vW and vH.
		float x = event.getX();
		float y = event.getY();

		int vW = v.getWidth();
		int vH = v.getHeight();
		// the picture fills the view width and is centred vertically;
		// item bounds are fractions of the picture's width and height
		double BitmapHeight = vW * 0.6667;

		// The y bounds reduce to offset plus fraction times BitmapHeight. With vW=480 and vH=800,
		// BitmapHeight is 320.016 and the offset is 239.992. Item1 then needs 192 < x < 288 and
		// about 304 < y < 496. The comparisons are strict, so a touch exactly on an edge shared
		// with item3 (the 0.2 line) counts for neither region.
		if (x > vW * item1left
				&& x < vW * item1right
				&& y > ((((vH - BitmapHeight) / 2) / vH) + item1top
						* BitmapHeight / vH)
						* vH
				&& y < ((((vH - BitmapHeight) / 2) / vH) + item1bottom
						* BitmapHeight / vH)
						* vH
				&& i1 == true) {
			// The guard skips playback when ding holds 0.
			if (ding != 0)
				sp.play(ding, 1, 1, 0, 0, 1);
			// The flag is cleared before counting, so later touches inside this region fall
			// through without changing itemscount.
			i1 = false;
			item1.setPaintFlags(item1.getPaintFlags()
					| Paint.STRIKE_THRU_TEXT_FLAG);
			// Found labels are greyed out with an opaque ARGB colour, in addition to the
			// strike-through.
			item1.setTextColor(0xff979aaa);
			itemscount++;
			// Every branch repeats this check because any region can be the last one found.
			if (itemscount == setitemscount) {
				Runtime.getRuntime().gc();
				// Calling finish before startActivity takes this level off the back stack. Back
				// then does not return to a completed level.
				this.finish();
				// The action string must match an intent filter, or startActivity throws
				// ActivityNotFoundException.
				Intent nextlevelIntent = new Intent(
						"com.privenex.davinci.LEVELTWO");
				startActivity(nextlevelIntent);
			}
		}

		// Same test with item2's bounds, a strip near the top-left of the picture (x 15%–25%, y
		// 1%–20%).
		if (x > vW * item2left
				&& x < vW * item2right
				&& y > ((((vH - BitmapHeight) / 2) / vH) + item2top
						* BitmapHeight / vH)
						* vH
				&& y < ((((vH - BitmapHeight) / 2) / vH) + item2bottom
						* BitmapHeight / vH)
						* vH
				&& i2 == true) {
			if (ding != 0)
				sp.play(ding, 1, 1, 0, 0, 1);
			i2 = false;
			item2.setPaintFlags(item2.getPaintFlags()
					| Paint.STRIKE_THRU_TEXT_FLAG);
			item2.setTextColor(0xff979aaa);

			itemscount++;
			if (itemscount == setitemscount) {
				Runtime.getRuntime().gc();
				this.finish();
				Intent nextlevelIntent = new Intent(
						"com.privenex.davinci.LEVELTWO");
				startActivity(nextlevelIntent);
			}
		}

		// Item3 sits directly above item1 with the same x range. The two regions touch only at the
		// 0.2 line.
		if (x > vW * item3left
				&& x < vW * item3right
				&& y > ((((vH - BitmapHeight) / 2) / vH) + item3top
						* BitmapHeight / vH)
						* vH
				&& y < ((((vH - BitmapHeight) / 2) / vH) + item3bottom
						* BitmapHeight / vH)
						* vH
				&& i3 == true) {
			if (ding != 0)
				sp.play(ding, 1, 1, 0, 0, 1);
			i3 = false;
			item3.setPaintFlags(item3.getPaintFlags()
					| Paint.STRIKE_THRU_TEXT_FLAG);
			item3.setTextColor(0xff979aaa);

			itemscount++;
			if (itemscount == setitemscount) {
				Runtime.getRuntime().gc();
				this.finish();
				Intent nextlevelIntent = new Intent(
						"com.privenex.davinci.LEVELTWO");
				startActivity(nextlevelIntent);
			}
		}

		// Item4 is the bottom-right corner (x 90%–99%, y 80%–99%), directly below item8's column.
		if (x > vW * item4left
				&& x < vW * item4right
				&& y > ((((vH - BitmapHeight) / 2) / vH) + item4top
						* BitmapHeight / vH)
						* vH
				&& y < ((((vH - BitmapHeight) / 2) / vH) + item4bottom
						* BitmapHeight / vH)
						* vH
				&& i4 == true) {
			if (ding != 0)
				sp.play(ding, 1, 1, 0, 0, 1);
			i4 = false;
			item4.setPaintFlags(item4.getPaintFlags()
					| Paint.STRIKE_THRU_TEXT_FLAG);
			item4.setTextColor(0xff979aaa);

			itemscount++;
			if (itemscount == setitemscount) {
				Runtime.getRuntime().gc();
				this.finish();
				Intent nextlevelIntent = new Intent(
						"com.privenex.davinci.LEVELTWO");
				startActivity(nextlevelIntent);
			}
		}

		// Item5 is a small box right of centre (x 70%–80%, y 20%–30%).
		if (x > vW * item5left
				&& x < vW * item5right
				&& y > ((((vH - BitmapHeight) / 2) / vH) + item5top
						* BitmapHeight / vH)
						* vH
				&& y < ((((vH - BitmapHeight) / 2) / vH) + item5bottom
						* BitmapHeight / vH)
						* vH
				&& i5 == true) {
			if (ding != 0)
				sp.play(ding, 1, 1, 0, 0, 1);
			i5 = false;
			item5.setPaintFlags(item5.getPaintFlags()
					| Paint.STRIKE_THRU_TEXT_FLAG);
			item5.setTextColor(0xff979aaa);

			itemscount++;
			if (itemscount == setitemscount) {
				Runtime.getRuntime().gc();
				this.finish();
				Intent nextlevelIntent = new Intent(
						"com.privenex.davinci.LEVELTWO");
				startActivity(nextlevelIntent);
			}
		}

		// Item6 shares item2's x range but lies lower, at 50%–80% of the height.
		if (x > vW * item6left
				&& x < vW * item6right
				&& y > ((((vH - BitmapHeight) / 2) / vH) + item6top
						* BitmapHeight / vH)
						* vH
				&& y < ((((vH - BitmapHeight) / 2) / vH) + item6bottom
						* BitmapHeight / vH)
						* vH
				&& i6 == true) {
			if (ding != 0)
				sp.play(ding, 1, 1, 0, 0, 1);
			i6 = false;
			item6.setPaintFlags(item6.getPaintFlags()
					| Paint.STRIKE_THRU_TEXT_FLAG);
			item6.setTextColor(0xff979aaa);

			itemscount++;
			if (itemscount == setitemscount) {
				Runtime.getRuntime().gc();
				this.finish();
				Intent nextlevelIntent = new Intent(
						"com.privenex.davinci.LEVELTWO");
				startActivity(nextlevelIntent);
			}
		}

		// Item7 starts at x 60%, where item1 ends, so a touch at exactly that x matches neither.
		if (x > vW * item7left
				&& x < vW * item7right
				&& y > ((((vH - BitmapHeight) / 2) / vH) + item7top
						* BitmapHeight / vH)
						* vH
				&& y < ((((vH - BitmapHeight) / 2) / vH) + item7bottom
						* BitmapHeight / vH)
						* vH
				&& i7 == true) {
			if (ding != 0)
				sp.play(ding, 1, 1, 0, 0, 1);
			i7 = false;
			item7.setPaintFlags(item7.getPaintFlags()
					| Paint.STRIKE_THRU_TEXT_FLAG);
			item7.setTextColor(0xff979aaa);

			itemscount++;
			if (itemscount == setitemscount) {
				Runtime.getRuntime().gc();
				this.finish();
				Intent nextlevelIntent = new Intent(
						"com.privenex.davinci.LEVELTWO");
				startActivity(nextlevelIntent);
			}
		}

		// Item8 occupies the right edge from 20% to 50% of the height. No region overlaps another,
		// so one touch can match at most one branch.
		if (x > vW * item8left
				&& x < vW * item8right
				&& y > ((((vH - BitmapHeight) / 2) / vH) + item8top
						* BitmapHeight / vH)
						* vH
				&& y < ((((vH - BitmapHeight) / 2) / vH) + item8bottom
						* BitmapHeight / vH)
						* vH
				&& i8 == true) {
			if (ding != 0)
				sp.play(ding, 1, 1, 0, 0, 1);
			i8 = false;
			item8.setPaintFlags(item8.getPaintFlags()
					| Paint.STRIKE_THRU_TEXT_FLAG);
			item8.setTextColor(0xff979aaa);

			itemscount++;
			if (itemscount == setitemscount) {
				Runtime.getRuntime().gc();
				this.finish();
				Intent nextlevelIntent = new Intent(
						"com.privenex.davinci.LEVELTWO");
				startActivity(nextlevelIntent);

			}
		}

		// Item9 sits at the left edge (x 1%–15%, y 35%–50%).
		if (x > vW * item9left && x < vW * item9right
				&& y > ((((vH - BitmapHeight) / 2) / vH) + item9top * BitmapHeight / vH) * vH
				&& y < ((((vH - BitmapHeight) / 2) / vH) + item9bottom * BitmapHeight / vH) * vH
				&& i9 == true) {
			if (ding != 0)
				sp.play(ding, 1, 1, 0, 0, 1);
			i9 = false;
			item9.setPaintFlags(item9.getPaintFlags()
					| Paint.STRIKE_THRU_TEXT_FLAG);
			item9.setTextColor(0xff979aaa);

			itemscount++;
			if (itemscount == setitemscount) {
				Runtime.getRuntime().gc();
				this.finish();
				Intent nextlevelIntent = new Intent(
						"com.privenex.davinci.LEVELTWO");
				startActivity(nextlevelIntent);
			}
		}
		// Returning false leaves the event unconsumed, so it passes on to the view's own touch
		// handling. The hit tests above ignore the action type and run for every event this
		// listener receives.
		return false;
	}

}
