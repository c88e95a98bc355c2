package com.evradex.android.media.control;

import android.media.MediaPlayer;

import javax.microedition.media.control.VolumeControl;

/**
 * This class is the implementation of {@link VolumeControl} interface
 */
public class MediaVolumeControl implements VolumeControl {
	
	/**
	 * Defaults match each other: level 50 corresponds to volume 0.5.
	 */
	private boolean muted = false;
	private int level = 50;
	private float volume = 0.5f;
		
	private MediaPlayer player;
	
	public MediaVolumeControl(MediaPlayer player) {
		this.player = player;
	}
	
	/**
	 * Get the level of the currently used volume in percentage.
	 * 
	 * @return 
	 * 			the int value of the currently set level
	 */
	@Override
	public int getLevel() {
		return this.level;
	}

	/**
	 * Returns whether this control has been set to mute.
	 * 
	 * @return 
	 * 			a boolean value denoting the state of muting
	 */
	@Override
	public boolean isMuted() {
		return muted;
	}
	
	/**
	 * This method sets the volume level and applies it to the media player unless muted.
	 * 
	 * @param level
	 * 			the level volume, number between 0 and 100
	 */
	@Override
	public void setLevel(int level) {
		// The level maps linearly onto the player volume, e.g. 75 gives 0.75f on both channels.
		this.level = level;
		
		/** set this Control volume */
		this.volume = this.level / 100.0f;
		if(!muted) {
			player.setVolume(volume, volume);
		}
	}

	/**
	 * This method sets the volume of the streaming content to mute or not mute.
	 * 
	 * @param mute
	 * 			boolean value that indicates to mute or not to the Player.
	 */
	@Override
	public void setMute(boolean mute) {
		// Unmuting restores the volume from the last setLevel, or 0.5 if it was never called.
		this.muted = mute;
		
		if(muted) {
			player.setVolume(0.0f, 0.0f);
		}
		else {
			player.setVolume(volume, volume);
		}
	}

}
