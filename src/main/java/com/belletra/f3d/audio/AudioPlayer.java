/*
 * Shared background-music player: init keeps the application context, play reuses or replaces the
 * MediaPlayer, and pause, stop and disable act on the current one.
 */
package com.belletra.f3d.audio;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * Background music: one looping MediaPlayer. Disabled, it plays nothing.
 */
public class AudioPlayer {

	private static AudioPlayer mSingleton;

	private Context mContext;
	private MediaPlayer mPlayer;
	private int mResId;
	private boolean mEnabled = true;

	public static AudioPlayer getSingleton() {
		if (mSingleton == null) {
			mSingleton = new AudioPlayer();
		}
		return mSingleton;
	}

	public void init(Context context) {
		destory();
		mContext = context.getApplicationContext();
		mEnabled = true;
	}

	/**
	 * Plays the raw resource in a loop; the same music already playing goes on.
	 */
	public void play(int resId) {
		if (!mEnabled || mContext == null) {
			return;
		}
		// Another track releases the current player; the same id keeps it, so after disable then
		// enable, play resumes where it paused.
		if (mPlayer != null && mResId != resId) {
			stop();
		}
		if (mPlayer == null) {
			mPlayer = MediaPlayer.create(mContext, resId);
			// create returns null when the resource can't be played; the call then does nothing.
			if (mPlayer == null) {
				return;
			}
			mPlayer.setLooping(true);
			mResId = resId;
		}
		if (!mPlayer.isPlaying()) {
			mPlayer.start();
		}
	}

	public boolean isPlaying() {
		return mPlayer != null && mPlayer.isPlaying();
	}

	public void pause() {
		if (isPlaying()) {
			mPlayer.pause();
		}
	}

	public void stop() {
		if (mPlayer != null) {
			mPlayer.release();
			mPlayer = null;
		}
	}

	public void enable() {
		mEnabled = true;
	}

	public void disable() {
		mEnabled = false;
		pause();
	}

	public void destory() {
		stop();
		mContext = null;
	}
}
