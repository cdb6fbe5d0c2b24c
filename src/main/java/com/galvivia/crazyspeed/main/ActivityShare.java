/*
 * Starts the 2D background music; if it's already playing it goes on.
 */
package com.galvivia.crazyspeed.main;

import com.belletra.f3d.audio.AudioPlayer;
import com.galvivia.crazyspeed.dl.R;

public class ActivityShare {

	public static void playBGMusic2D() {
		AudioPlayer.getSingleton().play(R.raw.bg_music_2d);
	}
}
