/*
 * A Player and ToneControl whose methods keep no state and act on nothing: it always reports
 * CLOSED, zero duration and media time, and a null content type and time base. It offers itself as
 * its only control.
 */
package com.evradex.android.media;

import javax.microedition.media.Control;
import javax.microedition.media.Controllable;
import javax.microedition.media.Player;
import javax.microedition.media.PlayerListener;
import javax.microedition.media.TimeBase;
import javax.microedition.media.control.ToneControl;

public class TonePlayer implements Controllable, ToneControl, Player
{
	public TonePlayer()
	{
	}
	
	public void close()
	{
	}

	public void deallocate()
	{
	}

	public String getContentType()
	{
		return null;
	}

	public Control getControl(String ctrlType)
	{
		// Matches only the exact name "ToneControl" or the full ToneControl class name,
		// case-sensitively. A null name throws NullPointerException.
		return (ctrlType.equals("ToneControl") || ctrlType.equals(ToneControl.class.getName()))?this:null;
	}

	public Control[] getControls()
	{
		return new Control[]{this};
	}

	public long getDuration()
	{
		return 0;
	}

	public long getMediaTime()
	{
		return 0;
	}

	public int getState()
	{
		return CLOSED;
	}

	public TimeBase getTimeBase()
	{
		return null;
	}

	public void realize()
	{
	}

	public void prefetch()
	{
	}

	public void setSequence(byte[] sequence)
	{
	}

	public long setMediaTime(long now)
	{
		return 0;
	}

	public void setLoopCount(int count)
	{
	}

	public void setTimeBase(TimeBase master)
	{
	}

	public void addPlayerListener(PlayerListener playerListener)
	{
	}

	public void removePlayerListener(PlayerListener playerListener)
	{
	}

	public void start()
	{
	}
	
	public void stop()
	{
	}

}
