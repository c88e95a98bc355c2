/*
 * Adapts Android's platform media player to the MIDP Player interface, keeping its own
 * UNREALIZED/REALIZED/PREFETCHED/STARTED/CLOSED state alongside the platform player's. realize()
 * hands the platform player a URL locator or a temp-file copy of an InputStream and builds the
 * volume and video controls. launchPrepare() then prepares the player, synchronously for streams
 * and asynchronously for locators. Playback only really begins once both preparedPlayer and
 * bufferReady are set: whichever callback arrives second calls launchStart(), and a start() before
 * that point only records shouldStart. Media times convert between MIDP microseconds and platform
 * milliseconds by a factor of 1000.
 */
package com.evradex.android.media;

import android.content.Context;
import android.media.AudioManager;
import android.util.Log;

import com.evradex.android.media.control.MediaVideoControl;
import com.evradex.android.media.control.MediaVolumeControl;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.media.Control;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.media.PlayerListener;
import javax.microedition.media.TimeBase;
import javax.microedition.media.protocol.DataSource;
import javax.microedition.midlet.MIDlet;

public class MediaPlayer implements
		android.media.MediaPlayer.OnBufferingUpdateListener,
		android.media.MediaPlayer.OnCompletionListener,
		android.media.MediaPlayer.OnErrorListener,
		android.media.MediaPlayer.OnPreparedListener, Player {

	/**
	 * Shared by all instances; realize() increments it per stream copy, but the temp file name
	 * itself comes from File.createTempFile.
	 */
	public static int tempFileid = 0;
	private TimeBase timeBase;
	/**
	 * Last known position in microseconds; stop() and setMediaTime() store it, and start() seeks
	 * back to it before resuming.
	 */
	private long savedMediaTime = 0;
	/**
	 * Extra repeats after the first play: -1 repeats forever, 0 means none, and n is stored by
	 * setLoopCount(n + 1).
	 */
	private int loopCount = 0;
	private int state = 0;
	/**
	 * Set by onPrepared. Until then duration and media time report TIME_UNKNOWN, and start() only
	 * sets shouldStart.
	 */
	public boolean preparedPlayer = false;
	/**
	 * Set when buffering reaches 100% or after a synchronous prepare; launchStart() runs only once
	 * this and preparedPlayer are both set.
	 */
	private boolean bufferReady = false;
	private MediaVolumeControl volumeControl = null;
	private MediaVideoControl videoControl = null;
	/**
	 * Empty until realize() replaces it with the volume and video controls.
	 */
	private Control[] controls = new Control[0];
	/**
	 * Records a start() request made before preparation finished; launchStart() carries it out
	 * later.
	 */
	public boolean shouldStart = false;
	/**
	 * Completions counted against loopCount; prefetch() from REALIZED resets it, as does reaching
	 * the loop limit.
	 */
	private int loopsPlayed = 0;
	/**
	 * Each public constructor sets only one of locator, inputStream and dataSource, and realize()
	 * and launchPrepare() branch on which one is non-null.
	 */
	private String locator = null;
	private InputStream inputStream = null;
	private DataSource dataSource = null;
	private String contentType;
	private File tempFile;
	private android.media.MediaPlayer platformPlayer = new android.media.MediaPlayer();
	private final MediaListener listeners = new MediaListener(this);

	static {
		FormatManager.getInstance();
	}

	/**
	 * Every public constructor chains here, so a new player starts UNREALIZED and the platform
	 * player has no data source yet.
	 */
	private MediaPlayer() {
		setState(UNREALIZED);
	}

	public MediaPlayer(InputStream stream, String type) throws IOException {
		this();
		inputStream = stream;
		contentType = type;
	}

	public MediaPlayer(String locator) throws IllegalArgumentException,
			IllegalStateException, IOException {
		this();
		this.locator = locator;
	}

	public MediaPlayer(DataSource dataSource)
			throws IllegalArgumentException, IllegalStateException, IOException {
		this();
		this.dataSource = dataSource;
		contentType = dataSource.getContentType();
	}

	public void addPlayerListener(PlayerListener playerListener) {
		if (state == CLOSED) {
			throw new IllegalStateException("Could not add listener in Closed state");
		}

		if (playerListener != null) {
			listeners.addPlayerListener(playerListener);
		}
	}

	/**
	 * The state becomes CLOSED before the platform player is released, so a second call does
	 * nothing. The CLOSED event is still sent if release throws, but platformPlayer is then left
	 * non-null.
	 */
	public void close() {
		if (state != CLOSED) {
			if (tempFile != null && tempFile.exists()) {
				tempFile.delete();
			}

			setState(CLOSED);

			if (platformPlayer != null) {
				try {
					platformPlayer.release();
					platformPlayer = null;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			listeners.playerUpdate(this, PlayerListener.CLOSED, null);
		}
	}

	/**
	 * From STARTED, the platform player is stopped and the state drops to REALIZED. PREFETCHED
	 * also drops to REALIZED, while REALIZED and UNREALIZED keep their state.
	 */
	public void deallocate() {
		if (state == CLOSED) {
			throw new IllegalStateException("Could not deallocate in CLOSED state");
		}
		if (state == STARTED) {
			platformPlayer.stop();
			setState(REALIZED);
		} else {
			if (state == PREFETCHED)
				setState(REALIZED);
			else
				if (state != REALIZED)
					setState(UNREALIZED);
		}
	}

	public String getContentType() {
		if (state == UNREALIZED || state == CLOSED) {
			throw new IllegalStateException("Could not get ContentType in UNREALIZED or CLOSED state");
		}

		return contentType;
	}

	/**
	 * Matches case-insensitively by substring, so "VolumeControl" and
	 * "javax.microedition.media.control.VolumeControl" both find the volume control. Before
	 * realize() both controls are null, so every name returns null.
	 */
	public Control getControl(String s) {

		if (s != null) {
			if (volumeControl != null
					&& s.toLowerCase().indexOf("volumecontrol") >= 0)
				return volumeControl;

			if (videoControl != null
					&& s.toLowerCase().indexOf("videocontrol") >= 0)
				return videoControl;
		}

		return null;
	}

	public Control[] getControls() {
		return controls;
	}

	/**
	 * Converts the platform's milliseconds to microseconds, e.g. 2500 ms becomes 2,500,000. Any
	 * platform exception leaves the result at TIME_UNKNOWN.
	 */
	public long getDuration() {
		long ret = TIME_UNKNOWN;

		if (state == CLOSED) {
			throw new IllegalStateException("Could not get duration in Closed state");
		}
		if (preparedPlayer) {
			try {
				ret = ((long) platformPlayer.getDuration()) * 1000;

			} catch (java.lang.Exception ex) {
			}
		}

		return ret;
	}

	/**
	 * Same conversion for the current position; the result is TIME_UNKNOWN until onPrepared has
	 * run.
	 */
	public long getMediaTime() {
		long ret = TIME_UNKNOWN;

		if (state == CLOSED) {
			throw new IllegalStateException("Could not get MediaTime in Closed state");
		}

		if (preparedPlayer) {
			try {
				ret = ((long) platformPlayer.getCurrentPosition()) * 1000;

			} catch (java.lang.Exception ex) {
			}
		}

		return ret;
	}

	public int getState() {
		return state;
	}

	public TimeBase getTimeBase() {
		if (state == UNREALIZED || state == CLOSED) {
			throw new IllegalStateException("Could not get TimeBase in UNREALIZED or CLOSED state");
		}

		return timeBase;
	}

	/**
	 * A data-source player returns without preparing. Locator players register callbacks and
	 * prepare asynchronously, so onPrepared and onBufferingUpdate arrive later. Stream players
	 * prepare synchronously, mark the buffer ready and call onPrepared directly, so launchStart()
	 * may run before this method returns. Stream prepare failures surface as MediaException.
	 */
	public void launchPrepare() throws MediaException {
		Log.i("MediaPlayer", "launchPrepare ");
		if(dataSource != null) return;
		if(locator != null) {
			platformPlayer.setOnPreparedListener(this);
			platformPlayer.setOnBufferingUpdateListener(this);
			platformPlayer.setOnCompletionListener(this);
			platformPlayer.prepareAsync();
			platformPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
		}
		else {
			if(inputStream != null) {
				platformPlayer.setOnCompletionListener(this);
				try {
					platformPlayer.prepare();
				} catch(Exception e){
					throw new MediaException(e);
				}
				platformPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
				this.bufferReady = true;
				this.onPrepared(platformPlayer);
			}
			else {
				throw new MediaException("Invalid data source");
			}
		}		
	}

	/**
	 * Sizes the video surface from the decoded video once the surface exists, skipping the 0×0
	 * size that audio-only media reports, then carries out any deferred start() request.
	 */
	public void launchStart() {
		Log.i("MediaPlayer", "launchStart ");
		if(videoControl.videoLayout.surfaceHolderCreated) {
			int w = platformPlayer.getVideoWidth();
			int h = platformPlayer.getVideoHeight();
			if (w != 0 && h != 0) {
				videoControl.setVideoSourceSize(w, h);
				videoControl.setHolderFixedSize(w, h);
			}
			videoControl.updateVideoBounds();
		}
		if(shouldStart) {
			try {
				// The deferred start() already set STARTED, and start() does nothing in STARTED,
				// so the state is lowered first to let it start the platform player.
				setState(PREFETCHED);
				start();
			}
			catch (MediaException e) { }
		}
		videoControl.updateVideoBounds();
	}
	
	/**
	 * Percentages below 100 only log. Reaching 100 calls launchStart() only if onPrepared already
	 * ran; otherwise onPrepared will call it.
	 */
	public void onBufferingUpdate(
			android.media.MediaPlayer mediaplayer, int i) {
		Log.i("MediaPlayer", "onBufferingUpdate "+i);
		if (i >= 100) {
			bufferReady = true;
			if (preparedPlayer) {
				launchStart();
			}
		}
	}

	public void onCompletion(android.media.MediaPlayer mediaplayer) {
		Log.i("MediaPlayer", "onCompletion ");
		if (mediaplayer == platformPlayer) {
			if (preparedPlayer) {
				try {
					// Rewinding also stores the rewound position in savedMediaTime, which start()
					// seeks to before each restart.
					setMediaTime(0);
				} catch (MediaException e) {
				}

				// Looping forever: the state is STARTED at completion, so it is lowered to
				// PREFETCHED to let start() play again. Here loopsPlayed just keeps growing.
				if (loopCount == -1) {
					loopsPlayed++;
					if (state != PREFETCHED) {
						setState(PREFETCHED);
						try {
							start();
						} catch (MediaException e) {
						}
					}
				} else {
					// Example: setLoopCount(3) stores 2. The first completion brings loopsPlayed
					// to 1 and restarts; the second brings it to 2, resets it to 0 and calls
					// stop().
					if (loopCount > 0) {
						loopsPlayed++;
						if (loopsPlayed == loopCount) {
							loopsPlayed = 0;
							try {
								stop();
							} catch (MediaException e) {
							}
						} else {
							if (state != PREFETCHED) {
								setState(PREFETCHED);
								try {
									start();
								} catch (MediaException e) {
								}
							}
						}
					} else {
						// With loopCount 0 there is no restart; the player just drops to
						// PREFETCHED at the rewound position.
						setState(PREFETCHED);
					}
				}
				// The value passed is the duration in microseconds.
				listeners.playerUpdate(this, PlayerListener.END_OF_MEDIA,
						Long.valueOf(getDuration()));
			}
		}
	}

	public boolean onError(android.media.MediaPlayer mediaplayer, int i, int j) {
		return false;
	}

	/**
	 * The platform calls this for locator players, and launchPrepare() calls it directly for
	 * streams. Whichever of this and the 100% buffering update comes last calls launchStart().
	 */
	public void onPrepared(android.media.MediaPlayer mediaplayer) {
		Log.i("MediaPlayer", "onPrepared ");
		preparedPlayer = true;
		if (bufferReady) {
			launchStart();
		}

	}

	/**
	 * Only moves the state: UNREALIZED is realized first, then REALIZED becomes PREFETCHED with
	 * the loop counter cleared. The platform player is prepared separately by launchPrepare().
	 */
	public void prefetch() throws MediaException {
		if (this.state == CLOSED) {
			throw new IllegalStateException("Could not prefetch the Player in CLOSED state");
		}

		if (this.state == UNREALIZED) {
			realize();
		}

		if (this.state == REALIZED) {
			loopsPlayed = 0;
			setState(PREFETCHED);
		}

		if (this.state == PREFETCHED) {
		}
	}

	/**
	 * Does nothing outside UNREALIZED. Any failure while giving the platform player its source is
	 * rethrown as MediaException.
	 */
	public void realize() throws MediaException {
		if (state == CLOSED) {
			throw new IllegalStateException("Could not realize the Player in CLOSED state");
		}
		if (state == UNREALIZED) {
			if (dataSource != null) {
				contentType = dataSource.getContentType();
			} else {
				if (locator != null) {
					try {
						platformPlayer.setDataSource(locator);
					} catch (java.io.IOException ioex) {
						throw new MediaException(ioex);
					} catch (Exception ex) {
						throw new MediaException(ex);
					}
					
				}
				else {
					if(inputStream != null) {
						try {
							tempFileid++;
							String ext = ".dat";
							// The extension comes from the first substring hit, so "audio/midi"
							// gives ".midi" and "audio/mp3" gives ".mp3". Unmatched types keep
							// ".dat".
							if(contentType.indexOf("mid") != -1) ext = ".midi"; 
							else if(contentType.indexOf("mp3") != -1) ext = ".mp3"; 
							else if(contentType.indexOf("wav") != -1) ext = ".wav";
							else if(contentType.indexOf("amr") != -1) ext = ".3gp";
							else if(contentType.indexOf("wma") != -1) ext = ".wma";
							FileOutputStream fos = null;
							// Uses the activity's files directory when one exists, otherwise the
							// default context's. The file is private to the application, and the
							// platform player opens it by path.
							if (MIDlet.DEFAULT_ACTIVITY != null) {
								tempFile = File.createTempFile("audio", ext, MIDlet.DEFAULT_ACTIVITY.getFilesDir());
								tempFile.deleteOnExit();
								fos = MIDlet.DEFAULT_ACTIVITY.openFileOutput(tempFile.getName(), Context.MODE_PRIVATE);
							} else {
								tempFile = File.createTempFile("audio", ext, MIDlet.DEFAULT_CONTEXT.getFilesDir());
								tempFile.deleteOnExit();
								fos = MIDlet.DEFAULT_CONTEXT.openFileOutput(tempFile.getName(), Context.MODE_PRIVATE);
							}
							try {
								// Copies the whole stream in 4 KB chunks. The input stream is
								// closed after a full read, and the output stream is closed in
								// every case.
								byte[] buffer = new byte[4096];
								int n;
								while ((n = inputStream.read(buffer)) != -1) {
									fos.write(buffer, 0, n);
								}
								inputStream.close();
							} finally {
								fos.close();
							}
							// openFileOutput wrote into the files directory under the same name
							// createTempFile chose, so this path points at the copied bytes.
							platformPlayer.setDataSource(tempFile.getAbsoluteFile().getAbsolutePath());
						} catch (Exception ex) {
							throw new MediaException(ex);
						}
					}
					else {
						throw new MediaException("Invalid data source");
					}
				}
			}

			// The controls are built only after a source is set, so getControl() and getControls()
			// see them from REALIZED on.
			volumeControl = new MediaVolumeControl(platformPlayer);
			videoControl = new MediaVideoControl(this, platformPlayer);

			controls = new Control[] { volumeControl, videoControl };
			setState(REALIZED);
		}
	}

	public void removePlayerListener(PlayerListener playerListener) {
		if (state == CLOSED) {
			throw new IllegalStateException("Could not add listener in Closed state");
		}

		if (playerListener != null || playerListener != listeners) {
			listeners.removePlayerListener(playerListener);
		}
	}

	/**
	 * Converts the MIDP count to extra repeats, which onCompletion handles. Platform looping stays
	 * off so that every pass raises a completion. -1 loops forever, 1 gives no repeats, and n
	 * above 1 gives n - 1. Zero or values below -1 clear the count and then throw.
	 */
	public void setLoopCount(int count) {
		if (state == STARTED || state == CLOSED) {
			throw new IllegalStateException("Could not set LoopCount in STARTED or CLOSED state.");
		}

		if (count == -1) {
			loopCount = -1;
			platformPlayer.setLooping(false);
		}
		if (count == 0 || count < -1) {
			loopCount = 0;
			platformPlayer.setLooping(false);
			throw new IllegalArgumentException("Could not set given count, invalid or zero.");
		}
		if (count == 1) {
			loopCount = 0;
			platformPlayer.setLooping(false);
		}

		if (count > 1) {
			loopsPlayed = 0;
			loopCount = count - 1;
			platformPlayer.setLooping(false);
		}
	}

	/**
	 * Converts microseconds to platform milliseconds, e.g. 1,500,000 becomes 1500. The returned
	 * and stored value is the position read back afterwards. Before onPrepared, no seek happens
	 * and that value is TIME_UNKNOWN.
	 */
	public long setMediaTime(long now) throws MediaException {
		if (state == UNREALIZED || state == CLOSED) {
			throw new IllegalStateException("Could not set MediaTime in UNREALIZED or CLOSED state");
		}

		try {
			if (preparedPlayer) {
				platformPlayer.seekTo((int) (now / 1000));
			}
			savedMediaTime = getMediaTime();
			return savedMediaTime;
		} catch (IllegalStateException ex) {
			throw new MediaException(ex);
		}
	}

	/**
	 * Values other than the five Player states are ignored.
	 */
	public void setState(int nState) {
		if (nState == CLOSED || nState == PREFETCHED || nState == REALIZED
				|| nState == STARTED || nState == UNREALIZED) {
			state = nState;
		}
	}

	/**
	 * The time base is only stored and returned by getTimeBase().
	 */
	public void setTimeBase(TimeBase timeBase) {
		if (state == UNREALIZED || state == STARTED || state == CLOSED) {
			throw new IllegalStateException("Could not set TimeBase in UNREALIZED, STARTED or CLOSED state");
		}
		this.timeBase = timeBase;
	}

	/**
	 * Before preparation finishes, this only sets shouldStart but still reports STARTED, leaving
	 * launchStart() to begin playback. Once prepared, it seeks to savedMediaTime, starts the
	 * platform player and sends STARTED with the position in microseconds. Illegal platform states
	 * become MediaException.
	 */
	public void start() throws MediaException {
		if (state == CLOSED) {
			throw new IllegalStateException("Could not play sound in Closed state");
		}
		try {
			if (state != STARTED) {
				if (state == UNREALIZED | state == REALIZED) {
					prefetch();
				}
				try {
					// The video layout is created on the first start, whatever the media type.
					if (!videoControl.videoLayoutCreated) {
						videoControl.createVideoLayout();
					}
					if (preparedPlayer) {
						shouldStart = false;
						setMediaTime(savedMediaTime);
						platformPlayer.start();
						listeners
								.playerUpdate(
										this,
										PlayerListener.STARTED,
										Long.valueOf(getMediaTime()));
					} else {
						shouldStart = true;
					}
					setState(STARTED);
				} catch (IllegalStateException ex) {
					throw new MediaException(ex);
				}
			}
		} catch (IllegalStateException ex) {
			throw new MediaException(ex);
		}
	}

	/**
	 * In PREFETCHED this does nothing. Otherwise it saves the position for the next start(),
	 * pauses if playing, drops to PREFETCHED and sends STOPPED with the platform position.
	 */
	public void stop() throws MediaException {
		if (state == CLOSED) {
			throw new IllegalStateException("Could not stop sound in Closed state");
		}

		if (state != PREFETCHED) {
			try {
				savedMediaTime = getMediaTime();
				if (platformPlayer.isPlaying()) {
					platformPlayer.pause();
				}
				setState(PREFETCHED);
				listeners.playerUpdate(this, PlayerListener.STOPPED,
						platformPlayer.getCurrentPosition());
			} catch (IllegalStateException ex) {
				throw new MediaException(ex);
			}
		}
	}
}
