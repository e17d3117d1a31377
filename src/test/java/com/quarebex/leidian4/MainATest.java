/*
 * Drives the main activity against the AppConnect point balance: each test sets the balance before
 * the activity is built, then clicks buttons and checks the dialogs, toasts and started activities
 * that follow. Ten points are spent to open the game menu, and a balance of 300 opens it with no
 * click at all.
 */
package com.quarebex.leidian4;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import com.tallevex.starspartan.GameMenu;
import com.waps.AppConnect;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainATest {
	private static MainA launch(int points) {
		// The balance must be set before the activity is built, since the launched screen already
		// shows it: launch(10) leads to a count of 10 in the balance label.
		AppConnect.getInstance(RuntimeEnvironment.getApplication()).setPoints(points);
		MainA main = Robolectric.buildActivity(MainA.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return main;
	}

	/**
	 * Idling after the click runs work the click handler posts, so dialogs and toasts exist before
	 * the caller inspects them.
	 */
	private static void click(MainA main, int id) {
		((Button) main.findViewById(id)).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Reads the body text from the dialog's standard message view.
	 */
	private static String message(AlertDialog dialog) {
		return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
	}

	@Test
	public void dialogsOpenWithTheirTextsAndButtons() {
		MainA main = launch(0);
		click(main, R.id.ginfob);
		AlertDialog info = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("游戏介绍", shadowOf(info).getTitle().toString());
		assertTrue(message(info).contains("外星飞船"));
		assertEquals("确认", info.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());

		click(main, R.id.radvb);
		AlertDialog remove = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("如何去除", shadowOf(remove).getTitle().toString());
		assertTrue(message(remove).startsWith("每次游戏消耗10金币"));
		// The negative button of the remove dialog ends in a toast reporting that no offer wall is
		// available, and nothing is opened.
		remove.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("No offer wall is available", ShadowToast.getTextOfLatestToast());

		click(main, R.id.moreb);
		AlertDialog gold = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("金币", shadowOf(gold).getTitle().toString());
		assertEquals("金币: 0", message(gold));
		assertEquals("免费金币", gold.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
	}

	@Test
	public void tenPointsAreSpentToOpenTheMenu() {
		MainA main = launch(10);
		TextView balance = (TextView) main.findViewById(R.id.pointsTextView);
		assertEquals("金币: 10", balance.getText().toString());
		// Worked case: with 10 points, one click spends all 10, starts the game menu and leaves 0;
		// the second click finds too few points, shows a toast and starts nothing.
		click(main, R.id.nextb);
		Intent menu = shadowOf(main).getNextStartedActivity();
		assertEquals(GameMenu.class.getName(), menu.getComponent().getClassName());
		assertEquals("金币: 0", balance.getText().toString());
		click(main, R.id.nextb);
		assertEquals("您的余额不足，请获取免费金币!", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(main).getNextStartedActivity());
	}

	@Test
	public void threeHundredPointsOpenTheMenuAtOnce() {
		MainA main = launch(300);
		// No click is made here, so the menu must have been started during launch itself.
		Intent menu = shadowOf(main).getNextStartedActivity();
		assertEquals(GameMenu.class.getName(), menu.getComponent().getClassName());
	}
}
