/*
 * Drives the game's activities under Robolectric from outside. Each test builds an intent, lets
 * the package manager pick the one matching activity through resolve, and starts it with start. It
 * then clicks buttons, sends touches or presses dialog buttons, and checks what was started,
 * struck through or played. The helpers are package-level statics, so LevelsTest and Start start
 * screens and place touches the same way. start idles the main looper, so work posted during setup
 * has run before a test reads any state.
 */
package com.privenex.davinci;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class GameTest {

	/**
	 * Kept index-aligned with the screens array in the menu test; the last button opens
	 * Leveltwelve.
	 */
	static final int[] BUTTONS = { R.id.levelone, R.id.leveltwo, R.id.levelthree, R.id.levelfour,
			R.id.levelfive, R.id.levelsix, R.id.levelseven, R.id.about };
	/**
	 * The nine list entries of a level; LevelsTest maps item i to ITEMS[i - 1], and in Levelone
	 * ITEMS[0] is the item under the painting's centre.
	 */
	static final int[] ITEMS = { R.id.item1, R.id.item2, R.id.item3, R.id.item4, R.id.item5,
			R.id.item6, R.id.item7, R.id.item8, R.id.item9 };

	/** The one activity of the game that the package manager starts for this intent. */
	static Class<? extends Activity> resolve(Intent intent) throws Exception {
		// Launcher intents are matched with flag 0 and others with MATCH_DEFAULT_ONLY, so an
		// action intent resolves only to an activity whose filter also has the default category,
		// as startActivity needs for an implicit intent.
		List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
				.queryIntentActivities(intent, intent.hasCategory(Intent.CATEGORY_LAUNCHER) ? 0
						: PackageManager.MATCH_DEFAULT_ONLY);
		// Exactly one match is required: zero or two filters for the same action fail here rather
		// than picking an arbitrary activity.
		assertEquals("activities for " + intent, 1, found.size());
		// The class is loaded by the name in the manifest entry, so a class renamed without
		// updating the manifest fails with ClassNotFoundException.
		return Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class);
	}

	/**
	 * setup runs create, start, postCreate, resume and visible; idling afterwards runs anything
	 * the activity posted, such as showing a dialog, before the caller inspects it.
	 */
	static ActivityController<? extends Activity> start(Intent intent) throws Exception {
		ActivityController<? extends Activity> controller =
				Robolectric.buildActivity(resolve(intent), intent).setup();
		shadowOf(Looper.getMainLooper()).idle();
		return controller;
	}

	/** The intent a launcher sends to open the game. */
	static Intent launcher() {
		// setPackage limits matching to this app, so launcher activities of other packages cannot
		// change the count checked in resolve.
		return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
	}

	/**
	 * The action is the package name plus the given name, e.g. action("MENU") gives
	 * com.privenex.davinci.MENU.
	 */
	static Intent action(String name) {
		return new Intent("com.privenex.davinci." + name);
	}

	/** Touches the painting at fractions of its width and height, as onTouch places it. */
	static void touch(Activity activity, double x, double y) {
		View view = activity.findViewById(R.id.imageView1);
		// The painting is taken to fill the view's width, with a height of 0.6667 of that width,
		// centred vertically. For example, a 300 by 400 view gives a painting about 200 tall
		// starting at y 100, so (0.5, 0.5) lands at (150, 200).
		double height = view.getWidth() * 0.6667;
		long now = SystemClock.uptimeMillis();
		// Only ACTION_DOWN is sent, with no UP, so the assertions after touch expect the listener
		// to react to the down event alone.
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN,
				(float) (view.getWidth() * x),
				(float) ((view.getHeight() - height) / 2 + height * y), 0));
	}

	static boolean struck(Activity activity, int id) {
		TextView item = (TextView) activity.findViewById(id);
		// Both the strike-through flag and the exact text colour 0xFF979AAA must be set; either
		// one alone counts as not struck.
		return (item.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0
				&& item.getCurrentTextColor() == 0xFF979AAA;
	}

	@Test
	public void launcherOpensFullScreenMenuWithEightButtons() throws Exception {
		Activity menu = start(launcher()).get();

		assertTrue(menu instanceof Menu);
		// The launcher intent must land on Menu, whose window has no title bar and has the
		// fullscreen flag set.
		assertTrue(menu.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
		assertTrue((menu.getWindow().getAttributes().flags
				& WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		for (int id : BUTTONS) {
			View button = menu.findViewById(id);
			assertTrue(button instanceof ImageButton);
			// isShown plus a positive width checks that each button was laid out visibly, not just
			// inflated.
			assertTrue(button.isShown() && button.getWidth() > 0);
		}
	}

	@Test
	public void menuButtonsStartTheirScreensAndMenuStaysUnderneath() throws Exception {
		Activity menu = start(action("MENU")).get();
		Class<?>[] screens = { Levelone.class, Leveltwo.class, Levelthree.class, Levelfour.class,
				Levelfive.class, Levelsix.class, Levelseven.class, Leveltwelve.class };
		for (int i = 0; i < BUTTONS.length; i++) {
			// getNextStartedActivity consumes each recorded intent, so each iteration sees only
			// the intent from its own button.
			menu.findViewById(BUTTONS[i]).performClick();
			assertEquals(screens[i], resolve(shadowOf(menu).getNextStartedActivity()));
		}
		// Menu must not finish itself when it starts a screen, so it stays below on the back
		// stack.
		assertFalse(menu.isFinishing());
	}

	@Test
	public void rulesDialogClosesOnlyThroughItsButton() throws Exception {
		Levelone level = (Levelone) start(action("LEVELONE")).get();
		AlertDialog rules = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(level.getString(R.string.app_name), shadowOf(rules).getTitle().toString());
		assertEquals(level.getString(R.string.dialogtext), shadowOf(rules).getMessage().toString());
		assertEquals(R.drawable.dialogfirstlevel, shadowOf(rules).getIconId());

		// Back and a touch outside the dialog at (-5, -5) must both leave it showing.
		rules.onBackPressed();
		long now = SystemClock.uptimeMillis();
		rules.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_OUTSIDE, -5, -5, 0));
		assertTrue(rules.isShowing());

		rules.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// The positive button's dismissal takes effect only after the looper runs; the start sound
		// is then expected on the level's sp pool.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(rules.isShowing());
		assertTrue(shadowOf(level.sp).wasResourcePlayed(R.raw.flutestart));
	}

	@Test
	public void touchInABoxStrikesItsItemOnceAndATouchOutsideChangesNothing() throws Exception {
		Levelone level = (Levelone) start(action("LEVELONE")).get();

		touch(level, 0.5, 0.5);
		assertTrue(struck(level, R.id.item1));
		assertTrue(shadowOf(level.sp).wasResourcePlayed(R.raw.ding));
		// The first find strikes item1, plays ding and raises itemscount to 1.
		assertEquals(1, level.itemscount);

		// Clearing the record makes the next checks see only sounds from the repeated touch.
		shadowOf(level.sp).clearPlayed();
		// A second touch on an item already found must neither count again nor replay ding.
		touch(level, 0.5, 0.5);
		assertEquals(1, level.itemscount);
		assertFalse(shadowOf(level.sp).wasResourcePlayed(R.raw.ding));

		// In Levelone, (0.3, 0.9) lies in no item box, so the count, the sound and the other eight
		// items stay unchanged.
		touch(level, 0.3, 0.9);
		assertEquals(1, level.itemscount);
		assertFalse(shadowOf(level.sp).wasResourcePlayed(R.raw.ding));
		for (int i = 1; i < ITEMS.length; i++) {
			assertFalse(struck(level, ITEMS[i]));
		}
	}

	@Test
	public void aboutBandsOpenTheWebPageAndTheMenu() throws Exception {
		Leveltwelve about = (Leveltwelve) start(action("LEVELTWELVE")).get();

		// The painting's centre on the about screen lies in neither band, so nothing starts and no
		// sound plays.
		touch(about, 0.5, 0.5);
		assertNull(shadowOf(about).getNextStartedActivity());
		assertFalse(shadowOf(about.sp).wasResourcePlayed(R.raw.ding));

		// A touch near the top opens the web page with ACTION_VIEW and plays ding; one near the
		// bottom resolves to Menu.
		touch(about, 0.5, 0.1);
		Intent web = shadowOf(about).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, web.getAction());
		assertEquals(Uri.parse("http://www.gallery.example"), web.getData());
		assertTrue(shadowOf(about.sp).wasResourcePlayed(R.raw.ding));

		touch(about, 0.5, 0.9);
		assertEquals(Menu.class, resolve(shadowOf(about).getNextStartedActivity()));
	}
}
