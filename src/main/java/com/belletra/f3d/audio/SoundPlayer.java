/*
 * Shared short-sound player: init builds a four-stream SoundPool, playSound loads each raw id once
 * and plays it, and stopAllSound stops every stream started since.
 */
package com.belletra.f3d.audio;

import android.content.Context;
import android.media.SoundPool;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Short sounds through a SoundPool, each raw resource loaded on its first play.
 */
public class SoundPlayer {

	private static SoundPlayer mSingleton;

	private Context mContext;
	private SoundPool mPool;
	private final HashMap<Integer, Integer> mSounds = new HashMap<Integer, Integer>();
	private final ArrayList<Integer> mStreams = new ArrayList<Integer>();
	private boolean mEnabled = true;

	public static SoundPlayer getSingleton() {
		if (mSingleton == null) {
			mSingleton = new SoundPlayer();
		}
		return mSingleton;
	}

	public void init(Context context) {
		// Sound ids belong to the old pool, so it is released and both collections are cleared
		// together.
		if (mPool != null) {
			mPool.release();
		}
		mPool = new SoundPool.Builder().setMaxStreams(4).build();
		mSounds.clear();
		mStreams.clear();
		mContext = context.getApplicationContext();
		mEnabled = true;
	}

	public void playSound(int rawId) {
		if (!mEnabled || mPool == null) {
			return;
		}
		Integer soundId = mSounds.get(rawId);
		if (soundId == null) {
			soundId = mPool.load(mContext, rawId, 1);
			mSounds.put(rawId, soundId);
		}
		// Every stream id is kept until stopAllSound, so the list grows with each play.
		mStreams.add(mPool.play(soundId, 1f, 1f, 1, 0, 1f));
	}

	public void stopAllSound() {
		for (int stream : mStreams) {
			mPool.stop(stream);
		}
		mStreams.clear();
	}

	public void enableSound() {
		mEnabled = true;
	}

	public void disableSound() {
		// Only blocks new plays; streams already playing go on.
		mEnabled = false;
	}
}
