/*
 * Runs a MIDlet inside an Android activity. onCreate shows a splash layout and adds a canvas view
 * and a hidden video layout to the same content frame. Gaining window focus then starts the MIDlet
 * on a background thread: the thread waits for the frame to get a size, loads the class named by
 * "midlet" in jad.properties and calls doStartApp. The frozen flag ties the lifecycle callbacks
 * together: losing focus or onPause hides the current displayable and pauses the MIDlet, and
 * regaining focus shows and restarts it. The activity is also the toolkit, resolving resource ids
 * by reflection over the app's generated R classes and running work on the UI thread through
 * invokeAndWait.
 */
package com.evradex.android;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evradex.android.bluetooth.BluetoothManager;
import com.evradex.android.lcdui.CanvasView;
import com.evradex.android.lcdui.Toolkit;
import com.evradex.android.media.MediaPlayer;
import com.evradex.android.media.VideoLayout;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.Properties;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;

public class NeoMADMIDletActivity extends Activity implements Toolkit
{
	/**
	 * Set by the constructor to the most recently created instance; BluetoothConnectionNotifier
	 * reads its alive flag before accepting.
	 */
	public static NeoMADMIDletActivity DEFAULT_ACTIVITY;
	public CanvasView canvasView;
	/**
	 * Monitor for invokeAndWait: the calling thread waits on it and the posted runnable notifies
	 * under it.
	 */
	public Object lock = new Object();

	private MIDlet midlet;
	private Thread uiThread;
	private Handler handler;
	private View currentView;
	private View splashView;
	/**
	 * Menu from onCreateOptionsMenu held until loadMidlet has a MIDlet to give it to.
	 */
	private Menu pendingMenu;
	/**
	 * True while the MIDlet is paused or not yet started; freezeApp and resumeApp flip it so
	 * repeated pause and focus callbacks act only once.
	 */
	private boolean frozen = false;
	private boolean hasWindowFocus = false;
	/**
	 * Volatile because resumeApp sets it on the UI thread and the load thread clears it.
	 */
	private volatile boolean loading = false;
	/**
	 * Cleared in onDestroy so BluetoothConnectionNotifier stops opening new connections.
	 */
	public boolean alive = true;
	private static Properties appProperties = null;

	/**
	 * Reads the int field key of the nested class R$resourceType in the app package, e.g. ("raw",
	 * "intro_png") reads R$raw.intro_png; a missing class or field, or a failed instantiation or
	 * access, returns -1.
	 */
	private static int getResourceValue(String resourceType, String key)
	{
		int value = -1;

		Class<?> cls = loadAppClass("R$"+resourceType);
		if (cls != null)
		{
			Field field = null;
			try {
				field = cls.getField(key);
			}
			catch (NoSuchFieldException e) {
			}

			if (field != null)
			{
				try {
					value = (Integer) field.get(cls.newInstance());
				}
				catch (InstantiationException e) {
				}
				catch (IllegalAccessException e) {
				}
			}
		}

		return value;
	}
	
	private static Class<?> loadAppClass(String name)
	{
		Class<?> cls = null;
		// The "package" property names the package holding the generated R classes.
		String basePackage = getAppProperties().getProperty("package");
		
		try {
			cls = Class.forName(basePackage+"."+name);
		}
		catch (ClassNotFoundException e) {
		}
		
		return cls;
	}
	
	/**
	 * Loads /jad.properties from the classpath once and caches it; synchronized so concurrent
	 * first calls share one load. On failure the cache is reset to null, so a later call tries
	 * again, and a RuntimeException is thrown.
	 */
	private static synchronized Properties getAppProperties()
	{
		if (appProperties == null)
		{
			appProperties = new Properties();

			InputStream is = null;
			try {
				is = NeoMADMIDletActivity.class.getResourceAsStream("/jad.properties");
				appProperties.load(is);
			}
			catch (Exception e) {
				appProperties = null;
				throw new RuntimeException("error loading jad.properties", e);
			}
			finally {
				if (is != null)
				{
					try {
						is.close();
					}
					catch (Exception ignored) {
					}
				}
			}
		}
		
		return appProperties;
	}
	
	/**
	 * The activity, toolkit and properties are published as MIDlet statics before the class is
	 * instantiated, so the MIDlet constructor can use them; the "midlet" class name also names the
	 * record store. If loading fails, the message is shown in a TextView and the exception is
	 * rethrown.
	 */
	private MIDlet loadMidlet()
	{
		Properties props = getAppProperties();
		String className = props.getProperty("midlet");
		RecordStore.setApplicationName(className);
		ClassLoader loader = getClassLoader();
		MIDlet.DEFAULT_ACTIVITY = this;
		MIDlet.DEFAULT_TOOLKIT = this;
		MIDlet.DEFAULT_APPLICATION_PROPERTIES = props;
		MIDlet mid = null;

		try {
			Class<?> cls = Class.forName(className, true, loader);
			mid = (MIDlet)cls.newInstance();
		}
		catch (Exception e) {
			RuntimeException re = new RuntimeException("unable to load class "+className, e);
			final TextView errorTV = new TextView(this);
			errorTV.setText(re.getMessage());
			runOnUiThread(new Runnable()
			{
				public final void run()
				{
					contentFrame.addView(errorTV);
				}
			});
			setCurrentView(errorTV);
			throw re;
		}

		// Hands over a menu that was created before the MIDlet existed.
		if (pendingMenu != null)
		{
			mid.setMenu(pendingMenu);
			pendingMenu = null;
		}

		return mid;
	}

	/**
	 * frozen is set first, so later pause or focus-loss callbacks do not pause again; the
	 * displayable is notified of hiding before the MIDlet pauses.
	 */
	private void freezeApp()
	{
		frozen = true;
		try {
			if (midlet != null)
			{
				Displayable displayable = Display.getDisplay(midlet).getCurrent();
				if (displayable != null)
					displayable.doHideNotify();
				midlet.doPauseApp();
			}
		}
		catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException("unable to freeze app", e);
		}
	}

	/**
	 * The first call starts the load thread, and the loading flag stops repeated focus events from
	 * starting a second one; later calls show the current displayable and restart the MIDlet.
	 */
	private void resumeApp()
	{
		frozen = false;
		if (midlet == null)
		{
			if (loading)
				return;
			loading = true;
			Thread loadThread = new Thread()
			{
				@Override
				public final void run()
				{
					//wait a bit for display creation
					while (!canvasView.isCreated() && contentFrame.getWidth() == 0)
					{
						try {
							Thread.sleep(500);
							System.out.println("W:"+contentFrame.getWidth()+",H:"+contentFrame.getHeight()+",MW:"+contentFrame.getMeasuredWidth()+",MH:"+contentFrame.getMeasuredHeight());
						}
						catch (Exception e) {
							e.printStackTrace();
						}
					}

					midlet = loadMidlet();
					loading = false;

					try {
						// frozen may have become true during loading, e.g. after focus was lost;
						// starting is then left to the next resume.
						if (midlet != null && !frozen)
							midlet.doStartApp();
					}
					catch (Exception e) {
						e.printStackTrace();
					}
				}
			};
			// The Bluetooth manager is created on the UI thread before the load thread starts, and
			// only when a Bluetooth permission is requested.
			if (hasBluetoothPermission()) BluetoothManager.getInstance();
			loadThread.start();
		}
		else
		{
			try {
				Displayable displayable = Display.getDisplay(midlet).getCurrent();
				if (displayable != null)
					displayable.doShowNotify();
				midlet.doStartApp();
			}
			catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException("couldn't start MIDlet");
			}
		}
	}
	
	/**
	 * Scans the requested permissions of the package named in jad.properties; the substring match
	 * also counts names that extend "android.permission.BLUETOOTH", and an unknown package gives
	 * false.
	 */
	private boolean hasBluetoothPermission()
	{
		PackageManager pm = getPackageManager();
		String packageName = getAppProperties().getProperty("package");

		PackageInfo packageInfo = null;

		try {
			packageInfo = pm.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS);
		}
		catch (PackageManager.NameNotFoundException e) {}

		boolean hasBluetooth = false;
		if (packageInfo != null && packageInfo.requestedPermissions != null)
		{
			for (int i=0; i<packageInfo.requestedPermissions.length; i++)
			{
				if (packageInfo.requestedPermissions[i].contains("android.permission.BLUETOOTH"))
				{
					hasBluetooth = true;
				}
			}
		}

		return hasBluetooth;
	}
	
	/**
	 * Maps a MIDlet resource path to a raw resource name: drop one leading slash, turn / . space
	 * and - into underscores, lowercase, and prefix madnum___ when the first character is a digit.
	 * "/img/3d-Logo.png" becomes "img_3d_logo_png" and "/3d.png" becomes "madnum___3d_png".
	 * Returns null for a null name, an unknown resource or any exception.
	 */
	public static InputStream getResourceAsStream(String name)
	{
		InputStream is = null;
		if (name != null)
		{
			final String LINUX_PATH_PREFIX  = "/";
			if  (name.indexOf(LINUX_PATH_PREFIX) == 0)
			{
				name = name.substring(LINUX_PATH_PREFIX.length());
			}
			
			name = name.replace('/', '_');
			name = name.replace('.', '_');
			name = name.replace(' ', '_');
			name = name.replace('-', '_');
			name = name.toLowerCase();

			//encode number occuring at FIRST PLACE of a file name
			if (name != null && name.length() > 0)
			{
				try {
					Integer.parseInt(name.substring(0, 1));
					name = "madnum___" + name;
				}
				catch (NumberFormatException e) {
					//not a number
				}
			}

			try {
				int id     = getRrawID(name);
				if (id != -1)
				{
					Resources res = null;
					// Uses the activity's resources when an activity is published, otherwise those
					// of MIDlet.DEFAULT_CONTEXT.
					if (MIDlet.DEFAULT_ACTIVITY != null)
						res = MIDlet.DEFAULT_ACTIVITY.getResources();
					else
						res = MIDlet.DEFAULT_CONTEXT.getResources();
					if (res != null)
						is = res.openRawResource(id);
				}
			}
			catch (Exception e) {}
		}
		
		return is;
	}
	
	/**
	 * Resets MediaPlayer.tempFileid for each new activity.
	 */
	protected NeoMADMIDletActivity()
	{
		super();
		DEFAULT_ACTIVITY = this;
		MediaPlayer.tempFileid = 0;
	}

	public static int getRrawID(String name)
	{
		return getResourceValue("raw", name);
	}	
	
	public View getCurrentView()
	{
		return currentView;
	}
	
	@Override
	public Handler getHandler()
	{
		return handler;
	}

	public MIDlet getMIDlet()
	{
		return midlet;
	}

	/**
	 * Walks the dotted key through the classes nested in R: for "layout.main" it finds the
	 * declared class whose name ends in "$layout" and reads its static int main. A key with one
	 * part reads a field of R itself, and a missing class or field throws.
	 */
	@Override
	public int getResourceId(String key)
	{
		int id = -1;

		String [] keys = key.split("\\."); 

		String lastPart = null;
		Class<?> current = loadAppClass("R");
		for (int i=0; i<keys.length; i++)
		{
			lastPart = keys[i];
			if (i < keys.length - 1)
			{
				Class<?> next = null;
				Class<?> [] classes = current.getDeclaredClasses();
				for (int ii=0; ii<classes.length; ii++)
					if (classes[ii].getName().endsWith("$"+lastPart))
					{
						next = classes[ii];
						break;
					}

				if (next == null)
				{
					throw new RuntimeException("no class "+key+"("+lastPart+") in "+current.getName());
				}

				current = next;
			}
		}

		if (lastPart == null)
		{
			throw new RuntimeException("no resource "+key);
		}

		try {
			Field field = current.getField(lastPart);
			id = field.getInt(null);
		}
		catch (Exception e) {
			throw new RuntimeException("no field "+lastPart+" in "+current.getName());
		}

		return id;
	}

	/**
	 * The size comes from the MIDlet's current displayable, not from the device screen.
	 */
	@Override
	public int getScreenHeight()
	{
		return Display.getDisplay(midlet).getCurrent().getHeight();
	}

	@Override
	public int getScreenWidth()
	{
		return Display.getDisplay(midlet).getCurrent().getWidth();
	}

	public VideoLayout getVideoLayout()
	{
		return myVideoLayout;
	}

	@Override
	public View inflate(int viewResource)
	{
		return getLayoutInflater().inflate(viewResource, null, false);
	}

	/**
	 * Runs directly on the UI thread; from any other thread it posts the runnable and blocks until
	 * the done flag is set. The caller holds lock while posting, and wait releases it, so the
	 * runnable cannot notify before the caller waits. An interrupt ends the wait, possibly before
	 * the runnable has run.
	 */
	@Override
	public void invokeAndWait(Runnable runnable)
	{
		if (Thread.currentThread() == uiThread)
		{
			runnable.run();
		}
		else
		{
		      final Runnable r = runnable;
		      final NeoMADMIDletActivity activity = this;
		      final boolean[] done = { false };
		      Runnable rr = new Runnable()
		      {
		          public final void run()
		          {
		        	  synchronized (activity.lock)
		        	  {
		        		  r.run();
		        		  done[0] = true;
		        		  activity.lock.notifyAll();
		        	  }
		          }
		      };

		      synchronized (lock)
		      {
		    	  handler.post(rr);

		    	  try
		    	  {
		    		  while (!done[0])
		    			  lock.wait();
		    	  }
		    	  catch (InterruptedException e) {
		    		  e.printStackTrace();
		    	  }
		      }
		}

	}

	/**
	 * Back is ignored here; onKeyDown also consumes the first back press.
	 */
	@Override
	public void onBackPressed()
	{
		//do nothing
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);
	}
	
	/**
	 * The splash is set as content first so that its parent frame exists; the canvas and the video
	 * layout are then added to that frame. The canvas stays invisible until setCurrentView shows
	 * it, and frozen starts true so the first focus gain starts the MIDlet.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		frozen = true;
		handler = new Handler();
		uiThread = Thread.currentThread();
		int splashResId = getResourceValue("layout", "splash");
		splashView = getLayoutInflater().inflate(splashResId, null, false);
		setContentView(splashView);
		currentView = splashView;
		contentFrame = (FrameLayout) splashView.getParent();

		canvasView = new CanvasView(this.getBaseContext());
		contentFrame.addView(canvasView);

		myVideoLayout = new VideoLayout(NeoMADMIDletActivity.DEFAULT_ACTIVITY.getBaseContext());
		myVideoLayout.setVisible(false);
		contentFrame.addView(myVideoLayout.videoLinearLayout);
		canvasView.setVisibility(View.INVISIBLE);
	}

	public LinearLayout.LayoutParams mySurfaceViewParams;
	private FrameLayout contentFrame;
	public VideoLayout myVideoLayout;
	public LinearLayout.LayoutParams myVideoLayoutParams;

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		if (midlet != null)
			midlet.setMenu(menu);
		else
			pendingMenu = menu;

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	protected void onDestroy()
	{
		// Exceptions from destroying the MIDlet are swallowed so that Bluetooth cleanup and the
		// package restart still run.
		try
		{
			alive = false;
			if (midlet != null)
			{
				midlet.doDestroyApp(true);
				midlet = null;
			}

		}
		catch (Exception e)
		{
		}

		if (hasBluetoothPermission()) BluetoothManager.getInstance().closeAll();
		ActivityManager am = (ActivityManager) this.getSystemService(ACTIVITY_SERVICE);
		ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
		am.getMemoryInfo(mi);
		am.restartPackage(getApplication().getPackageName());
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0)
			return true;
		else
			return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause()
	{
		super.onPause();

		if (frozen == false)
		{
			freezeApp();
		}
	}

	@Override
	protected void onResume()
	{
		super.onResume();

		// Resumes only with window focus; otherwise onWindowFocusChanged resumes once focus
		// arrives.
		if (frozen && hasWindowFocus)
		{
			resumeApp();
		}
	}

	/**
	 * Focus is the main trigger: gaining it resumes a frozen app and losing it freezes a running
	 * one.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus)
	{
		super.onWindowFocusChanged(hasFocus);

		if (hasFocus)
		{
			if (frozen)
			{
				resumeApp();
			}

			hasWindowFocus = true;
		}
		else
		{
			if (frozen == false)
			{
				freezeApp();
			}

			hasWindowFocus = false;
		}
	}
	
	/**
	 * Switches views on the UI thread: hides the previous view, shows the new one and removes the
	 * splash from the frame.
	 */
	public void setCurrentView(final View view)
	{
		if (view != null)
		{
			Runnable runnable = new Runnable()
			{
				public final void run()
				{
					if (currentView != null) currentView.setVisibility(View.INVISIBLE);
					view.setVisibility(View.VISIBLE);
					currentView = view;
					if (contentFrame != null) contentFrame.removeView(splashView);
				}
			};

			runOnUiThread(runnable);
		}
	}
}
