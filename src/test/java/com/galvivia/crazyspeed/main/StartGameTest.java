/*
 * Starts the game once and prints the visible controls of the menu, then of each dialog shown over
 * it, as resource entry names plus any text, for a reader of the test output. The assertions then
 * check that starting built the Fee singleton and left the voice icon on.
 */
package com.galvivia.crazyspeed.main;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belletra.thirdparty.pay.Fee;
import com.galvivia.crazyspeed.Game;
import com.galvivia.crazyspeed.dl.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the game from its launcher intent and prints what the main menu shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartGameTest {

	@Before
	public void setUp() {
		Game.newProcess();
	}

	@Test
	public void startsToTheMainMenu() {
		MainActivity menu = Game.start().get();
		StringBuilder shown = new StringBuilder("Main menu:");
		list(menu.getWindow().getDecorView(), shown);
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			shown.append("\nOver it, a dialog:");
			list(dialog.getWindow().getDecorView(), shown);
		}
		System.out.println(shown);

		assertNotNull(Fee.getSingleton());
		assertEquals(R.drawable.main_voice_on,
				shadowOf(((android.widget.ImageView) menu.findViewById(R.id.main_voice)).getDrawable())
						.getCreatedFromResId());
	}

	private static void list(View view, StringBuilder shown) {
		// A view that is not VISIBLE hides its whole subtree, so nothing under it is listed.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				list(group.getChildAt(i), shown);
			}
		} else if (view.getId() != View.NO_ID) {
			String text = view instanceof TextView ? ((TextView) view).getText().toString() : "";
			shown.append("\n  ").append(view.getResources().getResourceEntryName(view.getId()))
					.append(text.isEmpty() ? "" : " \"" + text + "\"");
		}
	}
}
