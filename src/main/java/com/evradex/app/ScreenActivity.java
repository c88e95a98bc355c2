/*
 * Hosts one Screen per Android activity. onCreate picks a theme, prepares the optional action bar
 * helper and the orientation, then loadScreen reads the intent extras, updates the controller's
 * shared activity stack and creates the Screen class named in the intent. Lifecycle, key, touch,
 * trackball and menu callbacks are then forwarded to that Screen. The setters store values in a
 * properties object, and the update methods apply title, background, fullscreen and orientation
 * values through the action bar helper or the window's own title view. onDestroy tears the screen
 * down and hands any screen result back to the controller.
 */
package com.evradex.app;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBarCompatActivity;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.TextView;

import com.evradex.app.actionbar.ActionBarHelper;
import com.evradex.graphics.Background;
import com.evradex.graphics.Color;
import com.evradex.graphics.Font;
import com.evradex.graphics.Image;
import com.evradex.media.Camera;
import com.evradex.ui.ViewUtils;
import com.evradex.ui.menu.Menu;
import com.evradex.util.DeviceInfo;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.Stack;

public class ScreenActivity 
	extends ActionBarCompatActivity 
	implements ScreenContainer
{
	Screen screen;
	/**
	 * Holds TouchEvent objects reused across one gesture: onTouchEvent keeps updating the top
	 * entry until it reports released, then pops it and starts a new one.
	 */
	private Stack<TouchEvent> touchEvents = new Stack<TouchEvent>();
	private Intent intent;
	/*
	 * The app menu
	 */
	public Menu menu;

	private AppCompProperties properties;

	/**
	 * Copied from the Application in the constructor; it decides everywhere whether title changes
	 * go through actionBarHelper or through the window's default title view.
	 */
	public boolean actionBarEnabled = false;
	
	/**
	 * Created only when actionBarEnabled is true and null otherwise, so uses are guarded by that
	 * flag or by a null check.
	 */
	private ActionBarHelper actionBarHelper;

	/**
	 * Last view passed to updateTitleView; onResume applies it again when there is no action bar.
	 */
	private com.evradex.ui.View titleView;
	
	public ScreenActivity() 
	{
		super();
		// Every setter below delegates to this object, which is built with this activity as both
		// arguments.
		properties = new ComponentProperties(this, this);
		// Reads Application.getCurrent(), so an Application must exist before this activity is
		// constructed.
		actionBarEnabled = Application.getCurrent().actionBarEnabled;
		if(actionBarEnabled)
		{
			this.actionBarHelper = ActionBarHelper.createInstance(this);
		}
	}
	
	/*
	 * Top of the content area: the screen's content Y, or the top of the
	 * window content view when the screen gives none
	 */
	private float getContentTop ()
	{
		// A content Y of 0 counts as unset: a screen reporting 48 gives 48, while a null screen or
		// a 0 falls back to the top of the android.R.id.content view.
		int contentY = screen!=null?screen.getContentY():0;
		return contentY == 0 ? getWindow().getDecorView().findViewById(android.R.id.content).getTop():contentY;
	}
	
	public void backPressed()
	{
		// Skips this class's onBackPressed override, which forwards to the screen, so the screen
		// can ask for the default back behaviour.
		super.onBackPressed();
	}
	
	@Override
	public void finish() 
	{
		// Finishing the root activity exits the whole application instead of closing just this
		// activity.
		if(Controller.sharedInstance.isRootActivity(this))
		{
			Application.getCurrent().exit();
		}
		else
		{
			super.finish();

			// Drops the finished activity from the shared stack so later stack lookups no longer
			// see it.
			if(Controller.sharedInstance.activityStack.contains(this))
			{
				Controller.sharedInstance.activityStack.remove(this);
			}
		}

	}
	
	protected ActionBarHelper getActionBarHelper()
	{
		return actionBarHelper;
	}
	
	@Override
	public MenuInflater getMenuInflater() { 
		if (actionBarEnabled) 
		{ 
			// With the action bar on, the platform inflater is wrapped by the helper.
			return actionBarHelper.getMenuInflater(super.getMenuInflater()); 
		}
		else 
		{ 
			return super.getMenuInflater(); 
		} 
	}

	public AppComponent getParentComponent() 
	{
		return Application.getCurrent();
	}
	
	@Override
	public AppComponent getParentOrRootComponent() 
	{
		return Application.getCurrent();
	}
	@Override
	public AppCompProperties getProperties() 
	{
		return properties;
	}
	public AppComponent getRootComponent() 
	{
		return Application.getCurrent();
	}
	
	@Override
	public ScreenActivity getScreenActivity() 
	{
		return this;
	}
	
	@Override
	protected boolean isActionBarEnabled() 
	{
		// The action bar needs both the app flag and an OS version of 7 or higher.
		return actionBarEnabled && DeviceInfo.getOSVersion()>=7;
	}
	/**
	 * Runs from onCreate, and from onResume with a null state when no screen exists. Any
	 * exception, such as an unknown class name or a class that is not a Screen, goes to the
	 * controller's showError. Finishing the replaced activity and updating the title still run
	 * afterwards.
	 */
	protected void loadScreen(Bundle savedInstanceState)
	{
		Activity oldActivity = null;
		try 
		{
			intent = getIntent();
			Controller controller = Controller.sharedInstance;
			
			String screenName = intent.getStringExtra("screenName");
			boolean replace = intent.getBooleanExtra("replace", false);
			boolean resetStack = intent.getBooleanExtra("resetStack", false);
			
			// An id of -1 means no parameters; any other id is used to take them from the
			// controller.
			int paramsID = intent.getIntExtra("params.id", -1);

			ScreenParams screParams = null;
			
			if(paramsID != -1)
			{
				screParams = controller.extractScreenParams(paramsID);
			}
			
			// When the replace extra is set or the intent carries FLAG_ACTIVITY_NO_HISTORY, the
			// previous top of the stack is popped here but finished only after this screen has
			// been created.
			if((replace || (intent != null && (intent.getFlags() & Intent.FLAG_ACTIVITY_NO_HISTORY) == Intent.FLAG_ACTIVITY_NO_HISTORY)) && !controller.activityStack.isEmpty())
			{
				oldActivity = controller.activityStack.pop();
			}
			
			controller.activityStack.push(this);
			
			// Finishes every other activity on the stack. The index moves on only past this
			// activity, because removing an element shifts the next one into the same slot. For
			// example, [A, B, this] becomes [B, this] at i=0, then [this] at i=0, then i reaches 1
			// and the loop stops.
			if(resetStack)
			{
				int i = 0;
				while(i < controller.activityStack.size())
				{
					Activity act = controller.activityStack.elementAt(i);
					if(act != this)
					{
						act.finish();
						// The activity may already have removed itself during finish(), so it is
						// removed only if still present.
						if(controller.activityStack.contains(act))
						{
							controller.activityStack.removeElement(act);
						}
						continue;
					}
					i++;
				}
			}
			
			// The screen class is loaded by name through reflection, so it needs a public
			// no-argument constructor.
			Object obj = Class.forName(screenName).newInstance();
			
			try
			{
				screen = (Screen) obj;
				screen.controller = controller;
			}
			catch(ClassCastException cce)
			{
				// A wrong type is rethrown as an Exception with a readable message, which the
				// outer catch reports.
				throw new Exception(obj.getClass().getName()+" is not a subclass of "+Screen.class.getName());
			}

			// The container and any parameters are attached before doCreate so that the screen can
			// use them while it is being created.
			screen.setScreenContainer(this);
			if(screParams != null)
			{
				screen.screenParams = screParams;
			}
			screen.doCreate(savedInstanceState);
		} 
		catch (Exception e) 
		{
			Controller.sharedInstance.showError(e);
		}
		if(oldActivity != null)
		{
			oldActivity.finish();
		}
		// Applies the title values stored in properties to the new window.
		updateTitleProperties();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, final Intent data) 
	{
		// Results for this request code are routed to Camera.currentCamera. When the returned
		// intent carries no URI, the camera's own media URI is used. The image is opened as a
		// stream, announced to the media scanner, and passed to the success listener. A file that
		// cannot be found calls the cancel listener. Result codes other than OK and CANCELED call
		// no listener, and super always receives the result.
		if (requestCode == 1337) 
		{
			if (resultCode == RESULT_OK) 
			{  
				Uri selectedImage;
				if(data != null && data.getData() != null)
				{
					selectedImage = data.getData();
				}
				else
				{
					selectedImage = Camera.currentCamera.getMediaUri();
				}
				
				InputStream imageStream;
				try 
				{
					imageStream = getContentResolver().openInputStream(selectedImage);

	                Intent mediaScanIntent = new Intent(
	                        Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);

	                mediaScanIntent.setData(selectedImage);
	                sendBroadcast(mediaScanIntent);
					Camera.currentCamera.callSuccessListener(imageStream);
				} 
				catch (FileNotFoundException e) 
				{
					e.printStackTrace();
					Camera.currentCamera.callCancelListener();
				}
			}
			else if(resultCode == RESULT_CANCELED)
			{
				Camera.currentCamera.callCancelListener();
			}
	    }  
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	public void onBackPressed() 
	{
		// The screen decides how back is handled; the platform default is used only when no screen
		// is loaded.
		if(screen!=null)
		{
			screen.onBackPressed();
		}
		else
		{
			super.onBackPressed();
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) 
	{
		super.onConfigurationChanged(newConfig);
		screen.onConfigurationChanged(newConfig);
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) 
	{
		// Clears the starting-an-activity flag that onSaveInstanceState reads to decide whether
		// the app went to the background.
		Controller.setStartingAnActivity(false);

		// A theme is picked here only when the application names none. themeVariant 1 selects the
		// light themes, and actionBarTheme 2 then selects a dark action bar. setTheme must run
		// before super.onCreate to take effect.
		if(Application.getCurrent().themeName == null)
		{

			if(actionBarEnabled)
			{
				int theme = Controller.R_style_AppTheme;
				if(Application.currentApplication.themeVariant == 1)
				{
					if(Application.currentApplication.actionBarTheme == 2)
					{
						theme = Controller.R_style_AppTheme_Light_DarkActionBar;
					}
					else
					{
						theme = Controller.R_style_AppTheme_Light;
					}
				}
				setTheme(theme);
			}
			else
			{
				setTheme(Application.currentApplication.themeVariant == 1 ? Controller.R_style_AppTheme_Light_NoActionBar : Controller.R_style_AppTheme_NoActionBar);
			}
		}
		
		super.onCreate(savedInstanceState);
		
		if(actionBarEnabled)
		{
			this.actionBarHelper.onCreate(savedInstanceState);
			actionBarHelper.setDisplayHomeAsUpEnabled(true);
		}

		// The orientation is applied before the screen loads, so the screen starts out in the
		// requested orientation.
		updateOrientation(properties.getSupportedOrientation());

        loadScreen(savedInstanceState);
	}
	
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) 
	{ 
		// On the first call, a Menu wrapper is built and the screen fills it. It is kept only when
		// not empty, so an empty menu is rebuilt on the next call. Later calls repopulate the kept
		// menu. Returning false means no menu is shown.
		if(this.menu == null)
		{
			Menu themenu = new Menu(this, menu);
			if(screen!=null)
			{
				screen.doMenuCreate(themenu);
			}
			if(!themenu.isEmpty())
			{
				this.menu = themenu;
				boolean ok = false;
				if(actionBarEnabled)
				{
					this.menu.setActionBarHelper(actionBarHelper);
					// ok becomes true when the helper handled the menu; otherwise the platform
					// default runs.
					ok |= actionBarHelper.onCreateOptionsMenu(menu, themenu);
				}
				if(!ok)
				{
					super.onCreateOptionsMenu(menu);
				}
				return true;
			}
		} 
		else if(!this.menu.isEmpty())
		{
			if (DeviceInfo.getOSVersion() >= 7) 
			{
				this.menu.resetOptions();
			}
			this.menu.populate(menu);
			if(actionBarEnabled)
			{
				this.menu.setActionBarHelper(actionBarHelper);
				actionBarHelper.onCreateOptionsMenu(menu, this.menu);
			}
			return true;
		}
		return false;
	}
	@Override
	protected void onDestroy() 
	{
		// The screen result and its result.id are read before the fields are cleared below. The
		// controller is told of the result last, after this activity has left the stack.
		if(actionBarEnabled)
		{
			actionBarHelper.doDestroy();
		}
		if(screen!=null)
		{
			screen.doDestroy();
		}
		ScreenParams result = screen != null ? screen.result : null;
		int resultID = -1;
		if(result!=null && intent!=null)
		{
			resultID = intent.getIntExtra("result.id", -1);
		}
		super.onDestroy();
		
		screen = null;
		menu = null;
		intent = null;
		touchEvents.clear();
		if(Controller.sharedInstance.activityStack.contains(this))
		{
			Controller.sharedInstance.activityStack.removeElement(this);
		}
		if(result!=null)
		{
			Controller.sharedInstance.onActivityResult(result, resultID);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event)
	{
		// Key events are wrapped and given to the screen before the default handling, whose return
		// value is passed on.
		KeyEvent kevent = new KeyEvent(event);
		screen.onKeyEvent(kevent);
		
		return super.onKeyDown(keyCode, event);
	}
	@Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event)
	{
		KeyEvent kevent = new KeyEvent(event);
		screen.onKeyEvent(kevent);
		
		return super.onKeyUp(keyCode, event);
	}

	@Override
	protected void onNewIntent(Intent intent) 
	{
		super.onNewIntent(intent);
		// Later getIntent calls return this newest intent; loadScreen reads it only when no screen
		// exists yet.
		setIntent(intent);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) 
	{
		// The action bar home item goes to the helper. Other items are matched to the screen's
		// menu items. super runs in every case, and its result is returned.
		if(actionBarHelper!=null && item.getItemId() == actionBarHelper.getItemHomeId())
		{
			actionBarHelper.onHomeOptionItemSelected(item);
		}
		else if(menu!=null)
		{
			com.evradex.ui.menu.MenuItem amenu = menu.getItem(item);
			if(amenu != null)
			{
				screen.doMenuAction(amenu);
			}
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onPause() 
	{
		if(screen!=null)
		{
			// The screen is paused before the platform pause runs.
			screen.doPause();
		}
		
		super.onPause();
	}
	@Override
	protected void onPostCreate(Bundle savedInstanceState)
	{
		if(actionBarEnabled)
		{
			actionBarHelper.onPostCreate(savedInstanceState);
		}
		super.onPostCreate(savedInstanceState);
	}
    @Override
    public boolean onPrepareOptionsMenu(android.view.Menu menu) 
    {
    	boolean ret = false;
    	
		// The native menu is cleared on every prepare and rebuilt from the stored menu. The method
		// returns true when it was populated and otherwise returns super's result, while super is
		// called in both cases.
		menu.clear();
		
    	if(this.menu!=null && !this.menu.isEmpty())
    	{
    		if (DeviceInfo.getOSVersion() >= 7)
			{
				this.menu.resetOptions();
			}
    		this.menu.populate(menu);
    		if(actionBarEnabled)
    		{
    			this.menu.setActionBarHelper(actionBarHelper);
				actionBarHelper.onCreateOptionsMenu(menu, this.menu);
    		}
    		ret = true;
    	}
    	if(!ret)
    	{
    		ret = super.onPrepareOptionsMenu(menu);
    	}
    	else
    	{
    		super.onPrepareOptionsMenu(menu);
    	}
    	
    	return ret;
    }

    @Override
    protected void onResume() 
    {
    	super.onResume();
    	
    	// Marks the app as in the foreground on every resume, and loads the screen here if none
    	// exists.
    	Application.currentApplication.enterForeground();

    	if(screen==null)
    	{
    		loadScreen(null);
    	}
    	if(actionBarEnabled)
    	{
    		actionBarHelper.onResume();
    	}
    	else if(titleView!=null)
    	{
    		updateTitleView(titleView);
    	}
    	if(screen!=null)
    	{
    		screen.doResume();
    	}
    }
	@Override
	protected void onSaveInstanceState(Bundle outState) 
	{
		// Counts as going to the background only if the save was not caused by starting another
		// activity; the flag is reset afterwards either way.
		if(!Controller.isStartingAnActivity())
		{
			Application.currentApplication.enterBackground();
		}
		Controller.setStartingAnActivity(false);
		super.onSaveInstanceState(outState);

		if(screen!=null)
		{
			screen.onSaveInstanceState(outState);
		}
	}

	@Override
	protected void onStart() 
	{
		super.onStart();
	}
	
	@Override
	protected void onStop() 
	{
		super.onStop();
	}

	@Override
	protected void onTitleChanged(CharSequence title, int color)
	{
		if(actionBarEnabled)
		{
			actionBarHelper.doTitleChanged(title, color);
		}
		super.onTitleChanged(title, color);
	}
	@Override
	public boolean onTouchEvent(MotionEvent event) 
	{

		// A press creates and pushes a new TouchEvent, and later moves update that same object.
		// After it reports released, the next event pops it and starts a fresh one. Coordinates
		// are taken against the content top.
		TouchEvent tevent = null;

		if(!touchEvents.isEmpty())
		{	
			tevent = touchEvents.peek();
			if(tevent.isReleased())
			{
				touchEvents.pop();
				tevent = null;
			}
		}
		
		float contentTop = getContentTop();
	
		if(tevent == null)
		{
			tevent = new TouchEvent(event, contentTop);
			
			touchEvents.push(tevent);
		}
		else
		{
			tevent.setAndroidEvent(event, contentTop);
		}
		
		screen.onTouchEvent(tevent);
		return super.onTouchEvent(event);
	}
	
	@Override
	public boolean onTrackballEvent(MotionEvent event) 
	{
		float contentTop = getContentTop();
		
		// Trackball events get a fresh TouchEvent each time and do not use the gesture stack.
		TouchEvent tev = new TouchEvent(event, contentTop);
		
		screen.onTouchEvent(tev);
		
		return super.onTrackballEvent(event);
	}
	
	/*
	 * The back button text
	 * 
	 * The text to display for the back button
	 * @param text
	 */
	@Override
	public final void setBackButtonText(String text) 
	{
		// Like the other setters below, this only stores the value in properties;
		// updateTitleProperties applies the stored title values through the update methods.
		properties.setBackButtonText(text);

	}

	/*
	 * Set background
	 * @param aBackground {@link Background} The View's background colors.
	 */
	@Override
	public void setBackground(Background aBackground) 
	{
		properties.setBackground(aBackground);
	}

	/*
	 * Set the Background color of the Screen.
	 * @param color {@link com.evradex.graphics.Color}
	 */
	@Override
	public void setBackgroundColor(Color color) 
	{
		properties.setBackgroundColor(color);
	}

	/*
	 * Set the Background of the screen to an image
	 * @param resourceId
	 */
	@Override
	public void setBackgroundImage(final int resourceId) 
	{
		properties.setBackgroundImage(resourceId);
	}

	/*
	 * Set the Background of the Screen
	 * @param image
	 */
	@Override
	public void setBackgroundImage(Image image) 
	{
		properties.setBackgroundImage(image);
	}

	/*
	 * Set if the status bar visibility.
	 * 
	 * @param fullscreen
	 *            true for fullscreen
	 */
	@Override
	public void setFullscreenMode(boolean fullscreen) 
	{
		properties.setFullscreenMode(fullscreen);
	}

	/*
	 * Set the Orientation
	 * 
	 * @param orientation
	 *            the supported orientation
	 */
	@Override
	public void setSupportedOrientation(int orientation) 
	{
		properties.setSupportedOrientation(orientation);
	}

	@Override
	public void setTitle(String title) 
	{
		properties.setTitle(title);
	}
	
	/*
	 * Set the Background of the screen title bar
	 * @param aBackground
	 */
	@Override
	public final void setTitleBackground(Background aBackground) 
	{
		properties.setTitleBackground(aBackground);
	}

	/*
	 * Set the Background color of the Screen title bar.
	 * @param color {@link com.evradex.graphics.Color}
	 */
	@Override
	public final void setTitleBackgroundColor(Color color) 
	{
		properties.setTitleBackgroundColor(color);
	}

	/*
	 * Set the Background of the screen title bar to an image
	 * @param resourceId
	 */
	@Override
	public final void setTitleBackgroundImage(final int resourceId) 
	{
		properties.setTitleBackgroundImage(resourceId);
	}

	/*
	 * Set the Background of the Screen title bar
	 * @param image
	 */
	@Override
	public final void setTitleBackgroundImage(Image image) 
	{
		properties.setTitleBackgroundImage(image);
	}

	@Override
	public final void setTitleBarStyle(int titlebarStyle) 
	{
		properties.setTitleBarStyle(titlebarStyle);
	}

	/*
	 * Sets the title bar translucent
	 * 
	 * @param translucent
	 */
	@Override
	public final void setTitleBarTranslucent(boolean translucent) 
	{
		properties.setTitleBarTranslucent(translucent);
	}

	
	/*
	 * Hide or show the title bar of the screen
	 * 
	 * @param visible
	 */
	@Override
	public final void setTitleBarVisible(boolean visible) 
	{
		properties.setTitleBarVisible(visible);
	}
	
	/*
	 * Sets the title color
	 * 
	 * @param color {@link Color} The title color.
	 */
	@Override
	public final void setTitleColor(Color color)
	{
		properties.setTitleColor(color);
	}
	
	/*
	 * Sets the title font
	 * 
	 * @param font {@link Font} The title font.
	 */
	@Override
	public final void setTitleFont(Font font)
	{
		properties.setTitleFont(font);
	}
	
	@Override
	public void setTitleView(com.evradex.ui.View titleView) 
	{
		properties.setTitleView(titleView);
	}

	@Override
	public void updateBackground(Background background) 
	{
		// A null argument leaves the current setting untouched, as in the other update methods.
		if (background != null) 
		{
			getWindow().setBackgroundDrawable(background.androidBackground);
		}
	}
	
	@Override
	public void updateFullscreenMode(Boolean fullscreen) 
	{
		// True hides the action bar and sets FLAG_FULLSCREEN; false shows it and forces
		// non-fullscreen; null changes nothing.
		if (fullscreen != null) 
		{
			if (fullscreen.booleanValue()) 
			{
				if(actionBarEnabled)
				{
					getActionBarHelper().hide();
				}
				getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
						WindowManager.LayoutParams.FLAG_FULLSCREEN);
			} 
			else 
			{
				if(actionBarEnabled)
				{
					getActionBarHelper().show();
				}
				getWindow()
				.setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,
						WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
			}
		}
	}
	
	
	@Override
	public void updateOrientation(Integer orientation) 
	{
		if (orientation != null)
		{
			// 3 maps to sensor, 2 to landscape, 1 to portrait, and any other value to the user's
			// setting; null keeps the current orientation.
			if (orientation.intValue() == 3)
			{
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
			} 
			else if (orientation.intValue() == 2) 
			{
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			}
			else if (orientation.intValue() == 1)
			{
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			}
			else
			{
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
			}
		}
	}
	@Override
	public void updateTitle(String title) 
	{
		if(title != null)
		{
			// Sets the activity title and mirrors it into the action bar.
			super.setTitle(title);
			if(actionBarEnabled)
			{
				actionBarHelper.setTitle(title);
			}
		}
	}

	@Override
	public void updateTitleBackground(Background background) 
	{
		if(background != null)
		{
			Drawable drawable = background.androidBackground;
			if(actionBarEnabled)
			{
				actionBarHelper.setBackgroundDrawable(drawable);
			}
			else
			{
				// Without an action bar, the background goes on the parent of the default title
				// view, which is the title bar container.
				android.view.View title = findViewById(android.R.id.title);
				if(title != null)
				{
					ViewParent parent = title.getParent();
					if(parent != null && (parent instanceof android.view.View))
					{
						((android.view.View)parent).setBackgroundDrawable(drawable);
					}
				}

			}
		}

		
	}
	
	@Override
	public void updateTitleBarVisible(Boolean titleBarVisible) 
	{
		if(titleBarVisible != null)
		{
			if(actionBarEnabled)
			{
				if(titleBarVisible)
				{
					actionBarHelper.show();
				}
				else
				{
					actionBarHelper.hide();
				}
			}
			else
			{
				// Hides the title bar by setting its container to GONE, so it takes no layout
				// space.
				TextView title = (TextView) findViewById(android.R.id.title);
				if(title != null)
				{
					ViewParent parent = title.getParent();
					if(parent != null && (parent instanceof android.view.View))
					{
						((android.view.View)parent).setVisibility(titleBarVisible ? android.view.View.VISIBLE : android.view.View.GONE);
					}
				}

			}
		}
	}
	
	@Override
	public void updateTitleColor(Color color)
	{
		if(color != null)
		{
			// The colour is converted once to an ARGB int and used for both the activity title and
			// the visible title text.
			int value = color.toARGB();
			super.setTitleColor(value);
			if(actionBarEnabled)
			{
				actionBarHelper.setTitleColor(value);
			}
			else
			{
				TextView title = (TextView) findViewById(android.R.id.title);
				if(title != null)
				{
					title.setTextColor(value);
				}

			}
		}
		
	}
	
	@Override
	public void updateTitleFont(Font font)
	{
		if(font != null)
		{
			if(actionBarEnabled)
			{
				// Both the typeface and the size come from the same Font.
				actionBarHelper.setTitleTypeface(font.mAndroidTypeFace);
				actionBarHelper.setTitleTextSize(font.getSize());
			}
			else
			{
				TextView title = (TextView) findViewById(android.R.id.title);
				if(title != null)
				{
					title.setTypeface(font.mAndroidTypeFace);
					title.setTextSize(font.getSize());
				}

			}
		}
	}
	
	/**
	 * Pushes every stored title value through the update methods; values that are null leave their
	 * settings unchanged.
	 */
	public void updateTitleProperties()
	{
		updateTitleBackground(properties.getTitleBackground());
		updateTitleColor(properties.getTitleColor());
		updateTitle(properties.getTitle());
		updateTitleFont(properties.getTitleFont());
		updateTitleBarVisible(properties.getTitleBarVisible());
		updateTitleView(properties.getTitleView());
	}

	@Override
	public void updateTitleView(com.evradex.ui.View tview)
	{
		// Stored even when null, so that onResume stops reapplying a title view once it has been
		// cleared.
		titleView  = tview;
		if(tview!=null)
		{
			if(actionBarEnabled)
			{
				actionBarHelper.setTitleView(tview.getUI());
			}
			else
			{
				android.view.View theTitle = findViewById(android.R.id.title);
				
				if(theTitle != null)
				{
					// The default title view is swapped for the custom UI, which then takes the
					// title id so that later lookups of android.R.id.title find it, and a later
					// call replaces it in turn.
					ViewUtils.replaceChild((ViewGroup)theTitle.getParent(), theTitle, tview.getUI());
					tview.getUI().setId(android.R.id.title);
				}
			}
		}
	}
}
