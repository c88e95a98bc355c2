package com.dorvarix.api;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.dorvarix.utils.Logr;
import com.dorvarix.utils.Utils;

/**
 * <b>S4MUserSession</b> 
 * This class is a wrapper for Android SharedPreferences.<br/>
 * It manages user's session information such as :<br/>
 * <ul>
 * <li>Session identifier<br/>
 * <li>Last used session time stamp<br/>
 * </ul>
 */
@SuppressLint("CommitPrefEdits")
public class S4MUserSession{

	
	/**
	 * Lifetime in milliseconds: 1000*60*5 = 300000, i.e. five minutes. isValidSession falls back
	 * to it when given zero or a negative value.
	 */
	public static final int SESSION_LIFE_TIME = 1000*60*5;
	
	
	// Shared Preferences
	private SharedPreferences sharedPref;
	
	/**
	 * Preferences file for session data. The referrer receiver writes to a separate file, so its
	 * values are not read here.
	 */
	private static final String SHARED			= "User_Preferences";

	public static final String USER_SESSION_TIME_STAMP	= "session_time_stamp";
	
	public static final String USER_SESSION_ID			="session_id";
	
	public static final String USER_EMAIL				= "emailUser";
	public static final String USER_ID					= "IdUser";
	public static final String USER_NAME				= "NameUser";
	public static final String USER_IMAGE_URL			= "imageUser";
	public static final String USER_ALERT_STATE			= "alertUser";
	public static final String USER_FB_ID				= "fbIdUser";
	public static final String USER_TWITTER_ID			= "twitterIdUser";
			
	

	/**
	 * One editor is created in the constructor and reused by every write, and each write commits
	 * synchronously. The class-level lint suppression covers this held editor.
	 */
	private SharedPreferences.Editor editor;

	/**
	 * Constructor of S4MUserSession.
	 * @param p_context the application context.
	 */
	public S4MUserSession(Context p_context){
		this.sharedPref = p_context.getSharedPreferences(SHARED, Context.MODE_PRIVATE);
		editor = sharedPref.edit();		
	}
	
	/**
	 * Stores the user's information, each value under its own key.
	 * @param p_email the user's email
	 * @param p_name the user's name
	 * @param p_id the user's id
	 * @param p_image the user's image url
	 * @param p_alert the user's default alert state
	 * @param p_fbId the user's facebook identifier
	 * @param p_twitterId the user's twitter identifier
	 */
	public void storeUserSession(String p_email, String p_name, String p_id, String p_image, String p_alert, String p_fbId, String p_twitterId){
		editor.putString(USER_EMAIL, p_email);
		editor.putString(USER_NAME, p_name);
		editor.putString(USER_ID, p_id);
		editor.putString(USER_IMAGE_URL, p_image);
		editor.putString(USER_ALERT_STATE, p_alert);
		editor.putString(USER_FB_ID, p_fbId);
		editor.putString(USER_TWITTER_ID, p_twitterId);
		editor.commit();
	}
	
	/**
	 * Reset some of the SharedPreferences values, as unknown values : <br/>
	 * SESSION_TIME_STAMP<br/>
	 * SESSION_ID
	 */
	public void resetUserSession(){
		editor.putString(USER_SESSION_ID, null);
		// -1 is the same value getLastUsedSession returns when nothing is stored, so
		// isValidSession treats a reset session as expired.
		editor.putLong(USER_SESSION_TIME_STAMP, -1);
		editor.commit();
	}
	
	
	
	/**
	 * Information about the current session identifier.
	 * @return the stored session identifier, or null if none is stored.
	 */
	public String getUserSessionId(){
		return sharedPref.getString(USER_SESSION_ID, null);
	}


	public long getLastUsedSession() {
		
		return sharedPref.getLong(USER_SESSION_TIME_STAMP, -1);
	}
	
	public void setLastUsedSession( long p_sessionTimeStamp) {
		
		if(editor!=null){
			editor.putLong(USER_SESSION_TIME_STAMP, p_sessionTimeStamp);
			editor.commit();
		}	
	}
	
	
	public void setUserSessionId(String p_sessionId) {
		if(editor!=null){
			editor.putString(USER_SESSION_ID, p_sessionId);
			editor.commit();
		}
		
	}	
	
	/**
	 * 
	 * @param p_sessionLifeTime in millisecond, SESSION_LIFE_TIME is used when not positive
	 * @return true if a session id exists and was used less than the life time ago
	 */
	public boolean isValidSession(int p_sessionLifeTime){
		
		boolean isLastSessionvalid = false;
		long duration;
		
		String session_ID = getUserSessionId();
		
		int sessionLifeTime;  
		// Example: isValidSession(0) uses 300000 ms. A session last used 299999 ms ago is valid;
		// one used 300000 ms ago is not, because the comparison is strictly less than.
		if(p_sessionLifeTime <=0){
			sessionLifeTime = SESSION_LIFE_TIME;	
		}else{
			sessionLifeTime = p_sessionLifeTime;
		}

		// An empty id counts as no session.
		if((session_ID!=null)&&(session_ID.length()>0)){
			long timestamp = getLastUsedSession();
			
			if(timestamp!=-1){
				long nowTimeStamp = System.currentTimeMillis();

				duration = nowTimeStamp - timestamp;
				if  (duration< sessionLifeTime){
					isLastSessionvalid =  true;
				}
			}
		}
		return isLastSessionvalid;

	}


	/**
	 * Generates a new session id and stores it.
	 */

	public void initUserSession() {

		String UUID = Utils.SHA1FromEmpty();
		// On a null result the previous session id stays stored.
		if(UUID!=null){
			Logr.e("Set new sessionId  :"+UUID);
			setUserSessionId(UUID);
		}

	}
	
}
