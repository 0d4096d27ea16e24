/*
 * Runs the same two checks on each of eleven levels, each started from its own action. The first
 * checks the painting and banner, and that the ninth distinct find, and no earlier one, ends the
 * level. The second checks that back releases the level's resources. Each row gives the action,
 * the banner's view id, the private bitmap field holding the painting, and either the next action
 * or the start of the final dialog's message. Private fields are read by reflection, so each touch
 * is aimed at the centre of that level's own item box.
 */
package com.privenex.davinci;

import static com.privenex.davinci.GameTest.ITEMS;
import static com.privenex.davinci.GameTest.action;
import static com.privenex.davinci.GameTest.resolve;
import static com.privenex.davinci.GameTest.start;
import static com.privenex.davinci.GameTest.struck;
import static com.privenex.davinci.GameTest.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.SoundPool;
import android.os.Looper;
import android.widget.ImageView;

import java.util.Arrays;
import java.util.Collection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** Each level from its own action: its painting and banner, its end, and leaving it. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class LevelsTest {

	/**
	 * {0} names each run after its action; rows whose fourth value does not start with LEVEL are
	 * final levels that end in a dialog.
	 */
	@Parameters(name = "{0}")
	public static Collection<Object[]> levels() {
		return Arrays.asList(new Object[][] {
				{ "LEVELONE", R.id.adView1, "onepicture", "LEVELTWO" },
				{ "LEVELTWO", R.id.adView2, "twopicture", "LEVELTHREE" },
				{ "LEVELTHREE", R.id.adView3, "threepicture", "LEVELFOUR" },
				{ "LEVELFOUR", R.id.adView4, "fourpicture", "LEVELFIVE" },
				{ "LEVELFIVE", R.id.adView5, "fivepicture", "LEVELSIX" },
				{ "LEVELSIX", R.id.adView6, "sixpicture", "LEVELSEVEN" },
				{ "LEVELSEVEN", R.id.adView7, "sevenpicture", "You've found all 63 items!" },
				{ "LEVELEIGHT", R.id.adView8, "eightpicture", "LEVELNINE" },
				{ "LEVELNINE", R.id.adView9, "ninepicture", "LEVELTEN" },
				{ "LEVELTEN", R.id.adView10, "tenpicture", "LEVELELEVEN" },
				{ "LEVELELEVEN", R.id.adView11, "elevenpicture", "You've found all 99 items!" } });
	}

	private final String level;
	private final int adView;
	private final String picture;
	private final String next;

	public LevelsTest(String level, int adView, String picture, String next) {
		this.level = level;
		this.adView = adView;
		this.picture = picture;
		this.next = next;
	}

	private Object field(Activity activity, String name) throws Exception {
		// getDeclaredField looks only at the activity's own class, so a field inherited from a
		// parent class fails with NoSuchFieldException.
		java.lang.reflect.Field field = activity.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return field.get(activity);
	}

	private double box(Activity activity, int item, String a, String b) throws Exception {
		// Averages a pair of double fields for an item, e.g. item3left 0.2 and item3right 0.4 give
		// 0.3 as the fraction passed to touch; the casts require double fields, which reflection
		// boxes as Double.
		return ((Double) field(activity, "item" + item + a) + (Double) field(activity, "item" + item + b)) / 2;
	}

	@Test
	public void showsPaintingAndBannerAndEndsOnTheNinthFind() throws Exception {
		Activity activity = start(action(level)).get();
		ImageView painting = (ImageView) activity.findViewById(R.id.imageView1);
		Bitmap shown = ((BitmapDrawable) painting.getDrawable()).getBitmap();
		// The view must show the very Bitmap held in the level's field, and it must be 300 pixels
		// wide.
		assertEquals(field(activity, picture), shown);
		assertEquals(300, shown.getWidth());
		// loadAd sets the banner's background, so a non-null background means the level loaded it.
		assertNotNull(activity.findViewById(adView).getBackground());

		// Whatever dialog was latest before the finds is kept, so only a newer dialog counts as an
		// ending.
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		for (int i = 1; i <= 9; i++) {
			touch(activity, box(activity, i, "left", "right"), box(activity, i, "top", "bottom"));
			assertTrue("item" + i, struck(activity, ITEMS[i - 1]));
			int found = 0;
			for (int item : ITEMS) {
				found += struck(activity, item) ? 1 : 0;
			}
			// The level has ended if it is finishing or shows a new dialog; this must hold after
			// the ninth find and after no earlier one.
			boolean ended = activity.isFinishing() || ShadowAlertDialog.getLatestAlertDialog() != before;
			assertEquals("ended after " + found + " finds", found == 9, ended);
		}
		// Lets work posted by the last find run, such as starting the next level or showing the
		// end dialog.
		shadowOf(Looper.getMainLooper()).idle();

		// Levels with a next action must finish and start an activity that resolves to the same
		// class as that action.
		if (next.startsWith("LEVEL")) {
			assertTrue(activity.isFinishing());
			assertEquals(resolve(action(next)), resolve(shadowOf(activity).getNextStartedActivity()));
			return;
		}
		// Final levels instead show a dialog whose message starts with the row's text and play
		// flute; back leaves it showing and starts nothing, and only the positive button leads to
		// Leveltwelve.
		AlertDialog end = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(shadowOf(end).getMessage().toString().startsWith(next));
		assertTrue(shadowOf((SoundPool) field(activity, "sp")).wasResourcePlayed(R.raw.flute));
		end.onBackPressed();
		assertTrue(end.isShowing());
		assertNull(shadowOf(activity).getNextStartedActivity());
		end.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(end.isShowing());
		assertEquals(Leveltwelve.class, resolve(shadowOf(activity).getNextStartedActivity()));
	}

	@Test
	public void backReleasesPaintingAndSounds() throws Exception {
		ActivityController<? extends Activity> controller = start(action(level));
		Activity activity = controller.get();
		Bitmap painting = (Bitmap) field(activity, picture);

		activity.onBackPressed();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
		// The bitmap is read before back so it can be checked after destroy, when it must be
		// recycled and sp must be cleared to null.
		controller.pause().stop().destroy();

		assertTrue(painting.isRecycled());
		assertNull(field(activity, "sp"));
	}
}
