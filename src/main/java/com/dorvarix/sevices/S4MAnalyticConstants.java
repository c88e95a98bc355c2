package com.dorvarix.sevices;

/**
 * <b>S4MAnalyticConstants</b> class define useful constants for the Analytic lib.
 *
 */
public class S4MAnalyticConstants {


	/**
	 * RequestType the type of request : EVENT_CREATE, USER_UPDATE
	 */
	public static enum RequestType{
		/**
		 * Kinds of request the library sends.
		 */
		EVENT_CREATE, USER_UPDATE;
	}

	public static enum LocalEnv {
		/**
		 * Server regions. Each name lowercased equals the matching CONFIG_ENV_* string, e.g. EU
		 * gives "eu".
		 */
		EU, US, DEV, BR, SG;
	}

	
	/**
	 * Key under which S4MReferrerReceiver saves the click-to-app id in the "S4M_Shared_Prefs"
	 * file.
	 */
	public static final String 	REFERRER_ID 	= "referrerId";
	public static final String DEFAULT_CHARSET 	= "gzip";
	/**
	 * A null charset value, kept separate from DEFAULT_CHARSET.
	 */
	public static final String EMPTY_CHARSET 	= null;


	/**
	 * Constant key For String variables <b>TRACK_ID, FIRST_RUN, 
	 * LAST_DATE, SERVICE_STATUS, SERVICE_NEXT_DATE_VALUE </b>	
	 */
	public static final String TRACK_ID="trackId";
	public static final String FIRST_RUN="firstrun";
	public static final String LAST_DATE="last_date";
	public static final String SERVICE_STATUS="service_status";
	public static final String SERVICE_NEXT_DATE_VALUE="next_date_value";
	/**
	 * Preference key; readers and writers must use this exact string.
	 */
	public static final String IS_FROM_BACKGROUND="from_backround_app";

	/**
	 * Constant keys for application configuration
	 */
	public static final String CRM_APP_ID="crm_app_id";
	public static final String BUNDLE_ID="bundleId";
	public static final String APP_VERSION="app_version";
	public static final String CONFIG_UID = "uid";

	public static final String DATA = "data";
	public static final String EVENT = "event";
	
	public static final String TRACK_INSTALL = "install";

	/** 
	 *  Server environments
	 */
	public static final String CONFIG_ENV_EU = "eu";
	/**
	 * These strings parallel LocalEnv; adding a region means adding both.
	 */
	public static final String CONFIG_ENV_US = "us";
	public static final String CONFIG_ENV_DEV = "dev";
	public static final String CONFIG_ENV_BR = "br";
	public static final String CONFIG_ENV_SG = "sg";
	
	// Click-to-app referrer parameter
	public static final String S4M_REFERRER = "s4m_clicktoapp";



	public static enum Protocol {
		HTTP("http"),
		HTTPS("https");


		/**
		 * Lowercase scheme text returned by toString, suitable for building URLs.
		 */
		private final String name;

		Protocol(String name) {
			this.name = name;
		}
		public boolean equalsName(String otherName){
			// Null-safe and case-sensitive. HTTPS.equalsName("HTTPS") is false because the stored
			// name is "https".
			return ( otherName == null)? false:name.equals(otherName);
		}

		public String toString(){
			return this.name;
		}
	}


	/**
	 * Events the set of tracked events (install, open, update, purchase...)
	 */

	public static enum Events {
		/**
		 * Each name string equals the constant's own name, so toString() and name() return the
		 * same text.
		 */
		install ("install"),
		open ("open"),
		update ("update"),
		purchase ("purchase"),
		subscription ("subscription"),
		connection ("connection"),
		search("search"),
		action ("action"),
		browsing ("browsing");
		private final String name;
		Events(String name) {
			this.name = name;
		}
		public boolean equalsName(String otherName){
			// Null-safe and case-sensitive. install.equalsName("Install") is false.
			return ( otherName == null)? false:name.equals(otherName);
		}
		public String toString(){
			return this.name;
		}
	}



	/*-------------------------------------------------------------------------------
	 * 1- JSON keys for common information data as config
	 * ------------------------------------------------------------------------------
	 */

	/**
	 * 	S_CONFIG_USER_SESSION_ID 		: User session
	 * 	<br/>
	 * 	U_CONFIG_USER_CRM_ID 			: User Customer ref   
	 *	<br/> 
	 * 	UA_CONFIG_APP_USER_ID 			: App User ID    
	 *	<br/> 
	 *	UB_CONFIG_DEVICE_ID 			: Device ID 
	 *	<br/> 
	 *	UC_CONFIG_REFFERER_ID 			: Referrer ID 
	 *	<br/> 
	 *	UD_CONFIG_FACEBOOK_ATTR_ID 		: Facebook Attr ID 
	 *	<br/> 
	 *	UE_CONFIG_TOKEN 				: Token 
	 *	<br/> 
	 *	DB_CONFIG_DEVICE_MARK 				: Device Mark 
	 *	<br/> 
	 *	DC_CONFIG_DEVICE_MODEL 				: Device Model 
	 *	<br/> 
	 *	DD_CONFIG_DEVICE_SCREEN_WIDTH 		: Device Screen Width 
	 *	<br/> 
	 *	DE_CONFIG_DEVICE_SCREEN_HEIGHT     	: Device Screen Height 
	 *	<br/> 
	 *	DF_CONFIG_DEVICE_RATIO 				: Device Ratio 
	 *	<br/>
	 *	DG_CONFIG_DEVICE_DATE_TIME 			: Current Date Time
	 *	<br/>
	 *	DH_CONFIG_DEVICE_LANGUAGE 			: Current Device Language
	 *	<br/>
	 *	DI_CONFIG_DEVICE_OS 				: Device OS
	 *	<br/>
	 *	DJ_CONFIG_DEVICE_OS_VERSION 		: Device Version
	 *	<br/>
	 *	DK_CONFIG_DEVICE_OS_BUILD 			: Device Build 
	 *	<br/>
	 *	DM_CONFIG_ENV_ACCEPT_ENCODING 		: Environnement accept encoding
	 *	<br/>
	 *	DN_CONFIG_DEVICE_ACCEPT_CHARSET   : Environnement accept charset
	 *	<br/>
	 *	DO_CONFIG_DEVICE_CARRIER 	  : Device Carrier
	 *	<br/>
	 *	DP_CONFIG_DEVICE_NETWORK_OPERATOR : Device Network operator
	 *	<br/>
	 *	UF_CONFIG_LATITUDE 				  : Current latitude
	 *	<br/>
	 *	UG_CONFIG_LONGITUDE 			 	: Current longitude
	 * 	<br/>
	 * 	DA_CONFIG_USER_AGENT 			: User agent
	 * 
	 */
	public static final String S_CONFIG_USER_SESSION_ID 		= "s";
	/**
	 * Short JSON keys. The first letter groups them: "s" session, "u" user, "d" device. Renaming
	 * any value changes the JSON that is sent.
	 */
	public static final String U_CONFIG_USER_CRM_ID				= "u";
	public static final String UA_CONFIG_APP_USER_ID			= "ua";
	public static final String UB_CONFIG_DEVICE_ID			= "ub";
	public static final String UC_CONFIG_REFFERER_ID			= "uc";
	public static final String UD_CONFIG_FACEBOOK_ATTR_ID		= "ud";
	public static final String UE_CONFIG_TOKEN					= "ue";
	public static final String UF_CONFIG_LATITUDE				= "uf";
	public static final String UG_CONFIG_LONGITUDE				= "ug";
	/**
	 * The device keys skip "dl", and "da" is declared last, below.
	 */
	public static final String DB_CONFIG_DEVICE_MARK				= "db";
	public static final String DC_CONFIG_DEVICE_MODEL 			= "dc";
	public static final String DD_CONFIG_DEVICE_SCREEN_WIDTH		= "dd";
	public static final String DE_CONFIG_DEVICE_SCREEN_HEIGHT		= "de";
	public static final String DF_CONFIG_DEVICE_RATIO 			= "df";
	public static final String DG_CONFIG_DEVICE_DATE_TIME 	= "dg";
	public static final String DH_CONFIG_DEVICE_LANGUAGE  	= "dh";
	public static final String DI_CONFIG_DEVICE_OS  			= "di";
	public static final String DJ_CONFIG_DEVICE_OS_VERSION 	= "dj";
	public static final String DK_CONFIG_DEVICE_OS_BUILD 		= "dk";
	public static final String DM_CONFIG_ENV_ACCEPT_ENCODING 	= "dm";
	public static final String DN_CONFIG_DEVICE_ACCEPT_CHARSET 	= "dn";
	public static final String DO_CONFIG_DEVICE_CARRIER 		= "do";
	public static final String DP_CONFIG_DEVICE_NETWORK_OPERATOR = "dp";
	public static final String DA_CONFIG_USER_AGENT 			= "da";

	/*-----------------------------------------------------------------------------
	* 2- Data JSON keys for Update user data
	*-----------------------------------------------------------------------------
	*/	
	public static final String UH_UPDATE_USER_EMAIL = "uh";
	public static final String UI_UPDATE_USER_PHONE_NUMBER = "ui";
	public static final String UJ_UPDATE_USER_FIRSTNAME 		= "uj";
	public static final String UK_UPDATE_USER_LASTNAME 		= "uk";
	public static final String UL_UPDATE_USER_BIRTHDAY 		= "ul";
	public static final String UM_UPDATE_USER_THEMATICS 		= "um";
	public static final String UN_UPDATE_USER_OPTIN 			= "un";
	public static final String UO_UPDATE_USER_COUNTRY			= "uo";
	public static final String UP_UPDATE_USER_REGION  		= "up";
	public static final String UQ_UPDATE_USER_CITY  			= "uq";
	public static final String UR_UPDATE_USER_LANGUAGE 		= "ur";
	/**
	 * Same string as CONFIG_ENV_US, but used as a JSON key in update data, not as an environment.
	 */
	public static final String US_UPDATE_USER_GENRE			= "us";


	/*---------------------------------------------------------------------------------------------------
	 * 3- Data JSON keys for each Endpoint event
		JSON Keys:
		ea			: Event Date Time
		eb			: App version number		
	 */
	public static final String EA_CONFIG_EVENT_DATE_TIME 			= "ea";
	/**
	 * Per-event keys all start with "e"; purchase, search, action and browsing events each use
	 * their own subset.
	 */
	public static final String EB_CONFIG_APP_VERSION_NUMBER 		= "eb";
	public static final String EC_CONFIG_PURCAHSE_CURRENCY			= "ec";
	public static final String ED_CONFIG_PURCAHSE_TYPE				= "ed";
	public static final String EE_CONFIG_PURCAHSE_PRODUCTS			= "ee";
	public static final String EF_CONFIG_PURCAHSE_PRICE			= "ef";
	public static final String EG_CONFIG_SEARCH_QUERY				= "eg";
	public static final String EH_CONFIG_ACTION_LABEL				= "eh";
	public static final String EI_CONFIG_BROWSING_TITLE 			= "ei";
	public static final String EJ_CONFIG_BROWSING_URI			= "ej";
	
	/**
	 * Key for a raw JSON data string, like the jsonData fields of the action and purchase objects.
	 */
	public static final String UZ_CONFIG_JSON_DATA					= "uz";

	/*---------------------------------------------------------------------------------------------------
	 * 4- SERVICE Data JSON keys :
	 */
	public static final String SUCCESS = "OK";
	/**
	 * Status strings compared exactly, so "ok" does not match SUCCESS.
	 */
	public static final String ERROR = "NOK";

	public static final String CONFIG_DEVICE_OS_name = "Android";


	/**
	 * Not final, so any code can change it at runtime.
	 */
	public static int SLEEP_TASK = 500;
	/**
	 * 1000*10 = 10000, ten seconds if read as milliseconds like SESSION_LIFE_TIME.
	 */
	public static final int TIME_OUT = 1000*10;

	/**
	 * These messages are not final and can be reassigned at runtime.
	 */
	public static String CNX_NOT_AVAILABLE = "Connexion not available";
	public static String SESSION_NOT_AVAILABLE = "Session must be intialized use init method";
	public static String SESSION_RUNNING = "trackInstall is already launched";

}
