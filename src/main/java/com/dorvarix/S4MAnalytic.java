/*
 * Collects app, device and user data into maps of short string keys and hands each result to
 * S4MCacheProcess.SaveRequest as an S4MRequest, so nothing here sends tracking data directly. A
 * caller gets the one shared object from getInstance and must run initWithTrackId first, because
 * checkService rejects every tracking call until mTrackStatus is set to initialized.
 * autoTrackInstall reads SharedPreferences to pick an install, update or open event, and
 * startTrackInstallTask builds that event. The trackX methods and updateUser build single events.
 * They, startTask and a background status check all share the preferences file, whose stored
 * "service_status" flag can switch event saving off.
 */
package com.dorvarix;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Point;
import android.os.Build;
import android.webkit.WebView;

import com.dorvarix.api.S4MAnalyticApi;
import com.dorvarix.api.S4MUserSession;
import com.dorvarix.callback.S4MAnalyticCallBack;
import com.dorvarix.model.S4MActionDataObject;
import com.dorvarix.model.S4MBrowsingDataObject;
import com.dorvarix.model.S4MDataObject;
import com.dorvarix.model.S4MPurchaseDataObject;
import com.dorvarix.model.S4MRequest;
import com.dorvarix.model.S4MSearchDataObject;
import com.dorvarix.model.S4MUserDataObject;
import com.dorvarix.model.ServiceStatus;
import com.dorvarix.sevices.S4MAnalyticConstants.Events;
import com.dorvarix.sevices.S4MAnalyticConstants.LocalEnv;
import com.dorvarix.sevices.S4MAnalyticConstants.RequestType;
import com.dorvarix.utils.Logr;
import com.dorvarix.utils.Utils;

import java.nio.charset.Charset;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A single shared object: the constructor is private, getInstance hands out the one stored
 * instance, and clone throws, so callers cannot make copies.
 */
public class S4MAnalytic {

    /**
     * Shared singleton; closeSession and stopSession set it back to null, so the next getInstance
     * builds a fresh object whose fields start at their defaults again.
     */
    private static S4MAnalytic instance = null;

    /**
     * The context given to the first getInstance call that built this object; contexts passed to
     * later calls are only checked for null and otherwise ignored.
     */
    private Context mContext;
    /**
     * Receives every request built here through SaveRequest; initWithTrackId and startTask create
     * a new one if it is null.
     */
    private S4MCacheProcess mCacheProcess;
    /**
     * Created lazily by startCheckService and shut down and cleared by stopCheckService, so at
     * most one executor is held at a time.
     */
    public ExecutorService mExecutor;

    /**
     * Gate read by checkService; only initWithTrackId sets it to initialized, and closeSession or
     * stopSession set it back.
     */
    private int mTrackStatus = SESSION_STATE_NOT_INITIALIZED;
    /**
     * Chosen by autoTrackInstall from one of the three SESSION_TRACK codes and passed to
     * startTrackInstallTask to pick the event branch.
     */
    private int mTarckingMode = SESSION_TRACK_INSTALL;
    /**
     * Notified before and after the install, open and update events; it may be null, and each use
     * checks for that.
     */
    private S4MAnalyticCallBack mInstallEventCallBack = null;

    /**
     * The two session states are compared only against each other, in checkService and in the
     * places that set mTrackStatus.
     */
    private static final int SESSION_STATE_INITIALIZED = 1;
    private static final int SESSION_STATE_NOT_INITIALIZED = 0;
    /**
     * Distinct codes for the three lifecycle events; they are used only as switch labels in
     * startTrackInstallTask.
     */
    private static final int SESSION_TRACK_INSTALL = 11;
    private static final int SESSION_TRACK_OPEN = 22;
    private static final int SESSION_TRACK_UPDATE = 33;
    /**
     * Logged by checkService when a tracking call arrives before initWithTrackId.
     */
    private static String SESSION_NOT_AVAILABLE = "Session must be intialized use init method";

    /**
     * Name of the private preferences file. It holds firstrun, app_version, crm_app_id,
     * service_status, next_date_value and referrerId.
     */
    private static final String PREFS_NAME = "S4M_Shared_Prefs";


    private LocalEnv mConfigEnv;
    private String mTrackId;
    private String token;
    private int sessionKeepAlive;
    private String mFaceBookAttrId;

    /**
     * -1 means "no location"; initLatLongParams leaves out "uf" and "ug" while a value is still
     * -1.
     */
    private float latitude = -1;
    private float longitude = -1;
    private boolean mEnableHttps;
    private boolean mEnableDebugMode;
    /**
     * Captured once in initWithTrackId from a WebView's settings and sent as "da" by
     * initDataParams.
     */
    private String mUserAgent;
    /**
     * Set by the app and sent as "ua" only with update events.
     */
    private String AppUserID;
    /**
     * Session lifetime in milliseconds; setLifeSession stores seconds times 1000, and the open
     * branch passes it to isValidSession. Until it is set, it is 0.
     */
    private int mLifeSession;

    /**
     * The status check last started; stopCheckService tells it to store nothing.
     */
    private CheckRunnable mCheckRunnable;




    /**
     * Builds the cache process right away, so it exists even before initWithTrackId configures it.
     */
    private S4MAnalytic(Context contex) {
        this.mContext = contex;
        mCacheProcess = new S4MCacheProcess(mContext);
    }

    /**
     * Passing null removes the callback; each call site in startTrackInstallTask checks for null.
     */
    public void setInstallEventCallBack(S4MAnalyticCallBack mInstallEventCallBack) {
        this.mInstallEventCallBack = mInstallEventCallBack;
    }

    /**
     * Get the instance of the SDK
     *
     * @param context
     * @return the instance of the SDK
     */
    public static synchronized S4MAnalytic getInstance(Context context) {

        // Rejects a null context with an exception rather than building an object that could not
        // reach preferences.
        if (context == null) {

            throw new IllegalArgumentException("context cannot be null");
        }

        // Only the first call builds the object; the method is synchronized, so two threads cannot
        // each create one.
        if (instance == null) {

            instance = new S4MAnalytic(context);
        }

        return instance;
    }

    /**
     * Throws so the singleton cannot be duplicated through clone.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        throw new CloneNotSupportedException();
    }

    /**
     * Initialize the engine
     *
     * @param trackId         the account key
     * @param configEnv       configuration environment
     * @param enableDebugMode enable debug mode
     */
    public void initWithTrackId(String trackId, LocalEnv configEnv, boolean enableDebugMode, boolean enableHttps) {
        // Passes a null callback, so any callback set earlier with setInstallEventCallBack is
        // cleared.
        initWithTrackId(trackId, configEnv, enableDebugMode, enableHttps, null);
    }

    /**
     * Initialize the engine
     *
     * @param trackId         the account key
     * @param configEnv       configuration environment
     * @param enableDebugMode enable debug mode
     * @param installCallBack callback for user events
     */
    public void initWithTrackId(String trackId, LocalEnv configEnv, boolean enableDebugMode, boolean enableHttps,
                                S4MAnalyticCallBack installCallBack) {

        // Only logs: execution goes on, and later steps such as the WebView construction still use
        // mContext.
        if (mContext == null) {

            Logr.e("context cannot be null");
        }

        // Debug mode and the HTTPS flag are taken only while a singleton exists; on an object
        // whose instance was cleared by closeSession or stopSession, they keep their previous
        // values.
        if (instance != null) {

            this.mEnableDebugMode = enableDebugMode;
            Logr.initLogr(mEnableDebugMode);
            this.mEnableHttps = enableHttps;
        }

        this.setTrackId(trackId);
        this.setConfigEnv(configEnv);
        this.setInstallEventCallBack(installCallBack);

        // Set before the cache process is configured; from here on, checkService lets tracking
        // calls through.
        mTrackStatus = SESSION_STATE_INITIALIZED;

        if (mCacheProcess == null) {

            mCacheProcess = new S4MCacheProcess(mContext);
        }

        // Copies the same track id, environment and HTTPS flag into the cache process that
        // startTask uses when it has to rebuild one.
        if (mCacheProcess != null) {

            mCacheProcess.setTrackId(trackId);
            mCacheProcess.setConfigEnv(configEnv);
            mCacheProcess.setEnableHttps(mEnableHttps);
        }

        // A WebView is built just to read its user agent, so this method has to run on a thread
        // where Android allows a WebView to be created, normally the main thread.
        mUserAgent = (new WebView(mContext)).getSettings().getUserAgentString();
        // Each initialisation stops and restarts S4MService.
        startService(mContext);
    }

    /**
     * Calls stopService first, so an already running S4MService is stopped before the new start
     * request is sent.
     */
    private void startService(Context c) {
        stopService(c);
        Intent intent = new Intent(c, S4MService.class);
        c.startService(intent);
    }

    private void stopService(Context c) {
        Intent intent = new Intent(c, S4MService.class);
        c.stopService(intent);
    }

    /**
     * Initialize data params
     *
     * @param headersParams
     */
    @SuppressLint("NewApi")
    private void initDataParams(HashMap<String, String> headersParams) {

        // Fills the device, app and OS keys sent with install, open and update events. For
        // example, "dd" and "de" hold the screen width and height, "dj" holds
        // Build.VERSION.RELEASE, and "ub" holds the id from Utils.getUniqueID.
        if (mContext != null) {

            String eventDateTime = Utils.getDatetime();

            if (eventDateTime != null) {

                // Event session dateTime
                headersParams.put("ea", eventDateTime);
            }
        }

        if (mContext != null) {

            String appVersionNumber = Utils.getVerisonName(mContext);

            if (appVersionNumber != null) {

                // Application version number
                headersParams.put("eb", appVersionNumber);
            }
        }

        if (mContext != null) {

            // Uses the user agent read in initWithTrackId, so a call before initialisation would
            // store null under "da".
            String userAgent = this.mUserAgent;
            // User Agent
            headersParams.put("da", userAgent);
        }

        if (headersParams != null) {

            String deviceMark = Utils.getDeviceMark();

            // Brand-Vendor
            headersParams.put("db", deviceMark);
        }

        if (headersParams != null) {

            String deviceModel = Utils.getDeviceModel();

            // Device model
            headersParams.put("dc", deviceModel);
        }

        if (headersParams != null) {

            Point point = Utils.getScreenSize(mContext);

            if (point != null) {

                int width = point.x;
                int height = point.y;

                // Screen size
                headersParams.put("dd", String.valueOf(width));
                headersParams.put("de", String.valueOf(height));
            }
        }

        // Device ratio from Utils, stored as text under "df".
        headersParams.put("df", String.valueOf(Utils.getDeviceRatio(mContext)));

        if (headersParams != null) {

            // Build.TIME is milliseconds since the epoch; it is wrapped in a Date and formatted by
            // Utils.getDatetime.
            long buildTime = Build.TIME;
            Date date = new Date(buildTime);

            String dateTime = Utils.getDatetime(date);

            // OS build time
            headersParams.put("dg", dateTime);
        }

        // Default locale's language code, for example "en".
        String acceptLanguage = Locale.getDefault().getLanguage();

        if (acceptLanguage != null) {

            // Accept language
            headersParams.put("dh", acceptLanguage);
        }

        // The platform name is fixed here and the OS release string comes from Build.
        headersParams.put("di", "Android");
        headersParams.put("dj", Build.VERSION.RELEASE);

        if (headersParams != null) {

            String deviceOsBuild = Utils.getDeviceOsBuild();

            // Device OS build
            headersParams.put("dk", deviceOsBuild);
        }

        if (headersParams != null) {

            String deviceId = Utils.getUniqueID(mContext);

            // Device id
            headersParams.put("ub", deviceId);
        }
        // Location is added only if the app has set latitude or longitude.
        initLatLongParams(headersParams);

        // The token is added only after setToken has given it a value.
        if (getToken() != null && headersParams != null) {

            headersParams.put("ue", this.getToken());
        }
    }

    /**
     * Add Install Params
     *
     * @param headersParams
     */
    @SuppressLint("DefaultLocale")
    private void AddInstallParams(HashMap<String, String> headersParams) {

        // Content encoding
        headersParams.put("dm", "gzip");

        // The default charset name is lowercased before storing, so "UTF-8" is sent as "utf-8"
        // under "dn".
        Charset charset = Charset.defaultCharset();
        String charsetDisplayName = charset.displayName().toLowerCase();

        if (charsetDisplayName != null) {

            headersParams.put("dn", charsetDisplayName);
        }

        if (headersParams != null) {

            // Carrier under "do" and network operator under "dp", both from Utils; these two keys
            // and the charset keys are sent only with install events.
            String deviceCarrier = Utils.getDeviceCarrier(mContext);

            // Carrier
            headersParams.put("do", deviceCarrier);
        }

        if (headersParams != null) {

            String deviceNetWork = Utils.getNetworkOperator(mContext);

            // Network operator
            headersParams.put("dp", deviceNetWork);
        }
    }

    /**
     * auto tracking install
     */
    public void autoTrackInstall() {

        // Chooses the lifecycle event. A missing "firstrun" flag counts as true and gives INSTALL.
        // Otherwise, if no stored app_version exists, or it differs from the current version
        // ignoring case, the result is UPDATE (stored "1.2" and current "1.3" give UPDATE). If
        // they match, the result is OPEN.
        if (checkService()) {

            SharedPreferences wmbPreference = getSharedPreferences(mContext);

            boolean isFirstRun = wmbPreference.getBoolean("firstrun", true);

            String appVersion = Utils.getVerisonName(mContext);

            if (isFirstRun) {

                Logr.d("First run then call onInstall");

                if (appVersion != null) {

                    // The install branch of startTrackInstallTask writes app_version and commits
                    // it itself.
                    wmbPreference.edit().putString("app_version", appVersion);
                }

                mTarckingMode = SESSION_TRACK_INSTALL;
            } else {

                String appVersionFromCache = wmbPreference.getString("app_version", null);

                if (appVersionFromCache == null) {

                    mTarckingMode = SESSION_TRACK_UPDATE;
                } else if (!appVersionFromCache.equalsIgnoreCase(appVersion)) {

                    mTarckingMode = SESSION_TRACK_UPDATE;
                } else {

                    mTarckingMode = SESSION_TRACK_OPEN;
                }
            }

            // Runs even when the mode decided on an earlier call was OPEN; the open branch then
            // decides whether anything is sent.
            startTrackInstallTask(mTarckingMode);
        }
    }

    /**
     * Track Purchase
     *
     * @param purchaseDataObject
     */
    public void trackPurchase(S4MPurchaseDataObject purchaseDataObject) {

        // Both gates must pass: the session must be initialized and the stored service status must
        // be alive, which is true when none has been stored yet.
        if (checkService() && checKAliveServiceStatus()) {


            HashMap<String, String> headersParams = new HashMap<String, String>();

            // A price of -1 means "no price", so "ef" is left out; for example, 9.99 is stored as
            // "9.99".
            if (purchaseDataObject != null && purchaseDataObject.getPurchasePrice() != -1) {

                headersParams.put("ef", String.valueOf(purchaseDataObject.getPurchasePrice()));
            }

            if (purchaseDataObject != null && purchaseDataObject.getPurchaseCurrency() != null) {

                headersParams.put("ec", purchaseDataObject.getPurchaseCurrency());
            }

            if (purchaseDataObject != null && purchaseDataObject.getPurchaseType() != null) {

                headersParams.put("ed", purchaseDataObject.getPurchaseType().toString());
            }

            if (purchaseDataObject != null && purchaseDataObject.getPurchaseDescription() != null) {

                headersParams.put("ee", purchaseDataObject.getPurchaseDescription());
            }

            // Location is added before the "uz" JSON key; startTaskFromCache then adds the user
            // id, session id and event time.
            initLatLongParams(headersParams);

            if (purchaseDataObject != null && purchaseDataObject.getJsonData() != null) {

                headersParams.put("uz", String.valueOf(purchaseDataObject.getJsonData()));
            }

            startTaskFromCache(headersParams, Events.purchase);
        }
    }

    /**
     * Track subscription
     */
    public void trackSubscription() {

        // Passes null, so only location and the common keys from startTaskFromCache are sent.
        this.trackSubscription(null);
    }

    /**
     * Track subscription
     *
     * @param dataObject
     */
    public void trackSubscription(S4MDataObject dataObject) {

        // Same gates as the other track methods; the only event-specific key is the optional "uz"
        // JSON.
        if (checkService() && checKAliveServiceStatus()) {


            HashMap<String, String> headersParams = new HashMap<String, String>();

            if (dataObject != null && dataObject.getJsonData() != null) {

                headersParams.put("uz", String.valueOf(dataObject.getJsonData()));
            }

            initLatLongParams(headersParams);
            startTaskFromCache(headersParams, Events.subscription);
        }
    }

    /**
     * Track connection
     */
    public void trackConnection() {

        // Passes null, so the event carries no "uz" data.
        this.trackConnection(null);
    }

    /**
     * Track connection
     *
     * @param dataObject
     */
    public void trackConnection(S4MDataObject dataObject) {

        // Builds a connection event with optional JSON and location, then saves it through
        // startTaskFromCache.
        if (checkService() && checKAliveServiceStatus()) {


            HashMap<String, String> headersParams = new HashMap<String, String>();

            if (dataObject != null && dataObject.getJsonData() != null) {

                headersParams.put("uz", String.valueOf(dataObject.getJsonData()));
            }

            initLatLongParams(headersParams);

            startTaskFromCache(headersParams, Events.connection);
        }
    }

    /**
     * Track search
     */
    public void trackSearch() {

        // Passes null, so no query key "eg" is sent.
        this.trackSearch(null);
    }

    /**
     * Track Search
     *
     * @param searchDataObject
     */
    public void trackSearch(S4MSearchDataObject searchDataObject) {

        // The search query goes under "eg" and the JSON under "uz"; each is added only when set.
        if (checkService() && checKAliveServiceStatus()) {


            HashMap<String, String> headersParams = new HashMap<String, String>();

            if (searchDataObject != null && searchDataObject.getSearchQuery() != null) {

                headersParams.put("eg", String.valueOf(searchDataObject.getSearchQuery()));
            }

            initLatLongParams(headersParams);

            if (searchDataObject != null && searchDataObject.getJsonData() != null) {

                headersParams.put("uz", String.valueOf(searchDataObject.getJsonData()));
            }

            startTaskFromCache(headersParams, Events.search);
        }
    }

    /**
     * track action
     */
    public void trackAction() {

        // Passes null, so no label key "eh" is sent.
        this.trackAction(null);
    }

    /**
     * track action
     *
     * @param actionDataObject
     */
    public void trackAction(S4MActionDataObject actionDataObject) {

        // The action label goes under "eh"; the map is then saved as an action event.
        if (checkService() && checKAliveServiceStatus()) {


            HashMap<String, String> headersParams = new HashMap<String, String>();

            if (actionDataObject != null && actionDataObject.getActionLabel() != null) {

                headersParams.put("eh", String.valueOf(actionDataObject.getActionLabel()));
            }

            initLatLongParams(headersParams);

            if (actionDataObject != null && actionDataObject.getJsonData() != null) {

                headersParams.put("uz", String.valueOf(actionDataObject.getJsonData()));
            }
            startTaskFromCache(headersParams, Events.action);
        }
    }

    /**
     * Track Browsing
     */
    public void trackBrowsing() {

        // Passes null, so neither the view title nor the URI is sent.
        this.trackBrowsing(null);
    }

    /**
     * Track Browsing
     *
     * @param browsingDataObject
     */
    public void trackBrowsing(S4MBrowsingDataObject browsingDataObject) {

        // The view title goes under "ei" and the view URI under "ej"; each is added only when
        // non-null.
        if (checkService() && checKAliveServiceStatus()) {


            HashMap<String, String> headersParams = new HashMap<String, String>();

            if (browsingDataObject != null && browsingDataObject.getViewTitle() != null) {

                headersParams.put("ei", String.valueOf(browsingDataObject.getViewTitle()));
            }

            if (browsingDataObject != null && browsingDataObject.getViewURI() != null) {

                headersParams.put("ej", String.valueOf(browsingDataObject.getViewURI()));
            }

            if (browsingDataObject != null && browsingDataObject.getJsonData() != null) {

                headersParams.put("uz", String.valueOf(browsingDataObject.getJsonData()));
            }

            initLatLongParams(headersParams);
            startTaskFromCache(headersParams, Events.browsing);
        }
    }

    /**
     * Init latitude and longitude Params
     *
     * @param headersParams map params
     */
    public void initLatLongParams(HashMap<String, String> headersParams) {

        // Adds "uf" and "ug" independently, so setting only latitude sends only "uf".
        if (headersParams != null) {

            if (getLatitude() != -1) {

                headersParams.put("uf", String.valueOf(getLatitude()));
            }

            if (getLongitude() != -1) {

                headersParams.put("ug", String.valueOf(getLongitude()));
            }
        }
    }

    /**
     * Builds a USER_UPDATE request instead of an event. It carries the device id, token and
     * profile fields, adds "u" and "ea" itself, and has no session id "s". The request is saved
     * only if a cache process exists.
     */
    public void updateUser(S4MUserDataObject userDataObject) {

        if (checkService() && checKAliveServiceStatus()) {


            HashMap<String, String> headersParams = new HashMap<String, String>();

            if (userDataObject != null && userDataObject.getUserId() != null) {

                headersParams.put("ua", userDataObject.getUserId());
            }

            String deviceId = Utils.getUniqueID(mContext);

            if (deviceId != null) {

                // Device id
                headersParams.put("ub", deviceId);
            }

            initLatLongParams(headersParams);

            if (getToken() != null) {

                headersParams.put("ue", this.getToken());
            }

            if (userDataObject != null && userDataObject.getGenre() != null) {

                headersParams.put("us", String.valueOf(userDataObject.getGenre()));
                // Genre is cleared on the caller's object after it is read, so a second updateUser
                // call with the same object sends no "us".
                userDataObject.setGenre(null);
            }

            if (userDataObject != null && userDataObject.getIsOptin() != null) {

                headersParams.put("un", String.valueOf(userDataObject.getIsOptin()));
            }

            if (userDataObject != null && userDataObject.getEmail() != null) {

                headersParams.put("uh", userDataObject.getEmail());
            }

            if (userDataObject != null && userDataObject.getPhone() != null) {

                headersParams.put("ui", userDataObject.getPhone());
            }

            if (userDataObject != null && userDataObject.getFirstname() != null) {

                headersParams.put("uj", userDataObject.getFirstname());
            }

            if (userDataObject != null && userDataObject.getLastname() != null) {

                headersParams.put("uk", userDataObject.getLastname());
            }

            if (userDataObject != null && userDataObject.getBirthday() != null) {

                headersParams.put("ul", userDataObject.getBirthday());
            }

            if (userDataObject != null && userDataObject.getThematics() != null) {

                headersParams.put("um", userDataObject.getThematics());
            }

            if (userDataObject != null && userDataObject.getCountry() != null) {

                headersParams.put("uo", userDataObject.getCountry());
            }

            if (userDataObject != null && userDataObject.getCity() != null) {

                headersParams.put("uq", userDataObject.getCity());
            }

            if (userDataObject != null && userDataObject.getRegion() != null) {

                headersParams.put("up", userDataObject.getRegion());
            }

            if (userDataObject != null && userDataObject.getLanguage() != null) {

                headersParams.put("ur", userDataObject.getLanguage());
            }

            if (userDataObject != null && userDataObject.getJsonData() != null) {

                headersParams.put("uz", String.valueOf(userDataObject.getJsonData()));
            }

            // "u" is always present, because getCrmAppId creates and stores a value on first use.
            String crmAppUserId = getCrmAppId();

            // CRM app user id
            headersParams.put("u", crmAppUserId);

            String eventDateTime = Utils.getDatetime();

            if (eventDateTime != null) {

                // Event session dateTime
                headersParams.put("ea", eventDateTime);
            }

            long timeStamp = System.currentTimeMillis();

            // No event type is given, since a user update is not one of the Events.
            S4MRequest request = new S4MRequest(RequestType.USER_UPDATE, null, timeStamp, headersParams);

            if (mCacheProcess != null) {

                mCacheProcess.SaveRequest(request, timeStamp);
            }
        }
    }

    /**
     * Reads "crm_app_id". On first use it stores the value from Utils.SHA1FromEmpty and commits,
     * so later calls return that same stored value until the preferences are cleared.
     */
    private String getCrmAppId() {

        SharedPreferences s4mbPreference = getSharedPreferences(mContext);

        String crmAppUser = s4mbPreference.getString("crm_app_id", null);

        if (crmAppUser == null) {

            crmAppUser = Utils.SHA1FromEmpty();

            Editor editor = s4mbPreference.edit();

            editor.putString("crm_app_id", crmAppUser);

            editor.commit();
        }

        return crmAppUser;
    }

    /**
     * Starts a new user session only when none has an id, so repeated events share the current
     * session id.
     */
    private String getUserSessionId(Context context) {

        S4MUserSession userSession = new S4MUserSession(context);

        if (userSession.getUserSessionId() == null) {

            userSession.initUserSession();
        }

        return userSession.getUserSessionId();
    }

    /**
     * Fails for a missing context or before initWithTrackId, logging the reason. It does not look
     * at the stored service status; checKAliveServiceStatus does that.
     */
    private boolean checkService() {

        boolean isChecked = false;

        if (mContext == null) {

            Logr.e("context cannot be null");
        } else if (mTrackStatus == SESSION_STATE_NOT_INITIALIZED) {

            Logr.e(SESSION_NOT_AVAILABLE);
        } else {

            isChecked = true;
        }

        return isChecked;
    }

    /**
     * Defaults to true when "service_status" was never stored. CheckRunnable writes the server's
     * alive flag, and false makes every track method, updateUser and startTask skip saving.
     */
    public boolean checKAliveServiceStatus() {

        boolean status = true;

        SharedPreferences s4mbPreference = getSharedPreferences(mContext);

        status = s4mbPreference.getBoolean("service_status", true);

        return status;
    }

    /**
     * Saves an event request to the cache
     */
    private void startTaskFromCache(HashMap<String, String> headersParams, Events eventType) {

        // Adds the user id, session id and event time that every tracked event carries, on top of
        // the keys the caller has already put in the map.
        headersParams.put("u", getCrmAppId());
        headersParams.put("s", getUserSessionId(mContext));

        String eventDateTime = Utils.getDatetime();

        if (eventDateTime != null) {

            // Event session dateTime
            headersParams.put("ea", eventDateTime);
        }

        // The same millisecond timestamp is stored in the request and passed to SaveRequest.
        long timeStamp = System.currentTimeMillis();

        S4MRequest request = new S4MRequest(RequestType.EVENT_CREATE, eventType, timeStamp, headersParams);

        // Saves only when a cache process exists; unlike startTask, this method does not build
        // one.
        if (mCacheProcess != null) {

            mCacheProcess.SaveRequest(request, timeStamp);
        }
    }

    /**
     * Public and not gated by checkService; only startTask's service-status check applies.
     * Callbacks run before the keys are built, so JSON that a callback puts into dataObject is
     * sent as "uz".
     */
    public void startTrackInstallTask(int tarckStatus) {

        SharedPreferences s4mbPreference = getSharedPreferences(mContext);

        if (s4mbPreference != null) {

            String crmAppUser;

            Editor editor = s4mbPreference.edit();

            String appVersion = Utils.getVerisonName(mContext);
            // An empty data object handed to the callback; its JSON is read after the callback
            // returns.
            S4MDataObject dataObject = new S4MDataObject();
            S4MUserSession userSession = new S4MUserSession(mContext);

            HashMap<String, String> headersParams = new HashMap<String, String>();
            headersParams.clear();

            switch (tarckStatus) {

                case SESSION_TRACK_INSTALL:

                    if (mInstallEventCallBack != null) {

                        mInstallEventCallBack.onInstall(dataObject);
                    }

                    // getCrmAppId has already committed the id; writing it again through this
                    // editor keeps both values the same.
                    crmAppUser = getCrmAppId();

                    editor.putString("crm_app_id", crmAppUser);

                    headersParams.put("u", crmAppUser);

                    editor.putString("app_version", appVersion);

                    editor.commit();

                    // A new user session starts with every install.
                    userSession.initUserSession();

                    headersParams.put("s", userSession.getUserSessionId());

                    initDataParams(headersParams);
                    AddInstallParams(headersParams);
                    initReffererAndFBattrsForWS(headersParams);

                    if (dataObject != null && dataObject.getJsonData() != null) {

                        headersParams.put("uz", dataObject.getJsonData());
                    }

                    // "firstrun" is committed as false before the event is saved, so the next
                    // autoTrackInstall chooses open or update even if startTask skips this event
                    // because the service is not alive.
                    editor.putBoolean("firstrun", false);
                    editor.commit();

                    startTask(Events.install, headersParams);

                    if (mInstallEventCallBack != null) {

                        // installNotified runs after startTask returns, whether or not the request
                        // was saved.
                        mInstallEventCallBack.installNotified();
                    }

                    break;

                case SESSION_TRACK_OPEN:

                    // Sends nothing, and calls no callback, while the current session is still
                    // valid for mLifeSession milliseconds; for example, setLifeSession(1800)
                    // passes 1800000.
                    if (!userSession.isValidSession(mLifeSession)) {

                        if (mInstallEventCallBack != null) {

                            mInstallEventCallBack.onOpen(dataObject);
                        }

                        crmAppUser = getCrmAppId();

                        if (crmAppUser != null) {

                            headersParams.put("u", crmAppUser);
                        }

                        userSession.initUserSession();
                        headersParams.put("s", userSession.getUserSessionId());

                        initDataParams(headersParams);
                        initReffererAndFBattrsForWS(headersParams);

                        if (dataObject != null && dataObject.getJsonData() != null) {

                            headersParams.put("uz", dataObject.getJsonData());
                        }

                        startTask(Events.open, headersParams);

                        if (mInstallEventCallBack != null) {

                            mInstallEventCallBack.openNotified();
                        }
                    }

                    break;

                // Stores the current app_version, so the next autoTrackInstall sees matching
                // versions and chooses OPEN.
                case SESSION_TRACK_UPDATE:

                    if (mInstallEventCallBack != null) {

                        mInstallEventCallBack.onUpdate(dataObject);
                    }

                    crmAppUser = getCrmAppId();

                    if (crmAppUser != null) {

                        headersParams.put("u", crmAppUser);
                    }

                    editor.putString("app_version", appVersion);

                    editor.commit();

                    userSession.initUserSession();
                    headersParams.put("s", userSession.getUserSessionId());

                    initDataParams(headersParams);
                    initReffererAndFBattrsForWS(headersParams);

                    // Only update events carry the app's user id "ua".
                    if (this.getAppUserID() != null) {

                        headersParams.put("ua", this.getAppUserID());
                    }

                    if (dataObject != null && dataObject.getJsonData() != null) {

                        headersParams.put("uz", dataObject.getJsonData());
                    }

                    startTask(Events.update, headersParams);

                    if (mInstallEventCallBack != null) {

                        mInstallEventCallBack.updateNotified();
                    }

                    break;
            }
        }
    }

    /**
     * Adds the attribution id and the stored referrer id
     *
     * @param headersParams
     */
    public void initReffererAndFBattrsForWS(HashMap<String, String> headersParams) {

        // Adds the attribution id from the content resolver as "ud" and the stored referrer as
        // "uc". "referrerId" is read here but is not written anywhere in this class.
        SharedPreferences s4mbPreference = getSharedPreferences(mContext);

        if (s4mbPreference != null) {

            String fbAttrs = Utils.getAttributionId(mContext.getContentResolver());

            if (fbAttrs != null) {

                headersParams.put("ud", fbAttrs);
            }

            String referrerID = s4mbPreference.getString("referrerId", null);

            if (referrerID != null) {

                headersParams.put("uc", referrerID);
            }
        }
    }

    /**
     * Start tracking event session
     *
     * @param eventType     session event Type
     * @param headersParams map of params
     */
    public void startTask(Events eventType, HashMap<String, String> headersParams) {

        // Skips the request when the stored status is not alive. If the cache process was cleared,
        // it rebuilds one with the current track id, environment and HTTPS flag, or returns
        // without saving when there is no context.
        if (checKAliveServiceStatus()) {


            Logr.d("start tracking...");

            long timeStamp = System.currentTimeMillis();

            S4MRequest request = new S4MRequest(RequestType.EVENT_CREATE, eventType, timeStamp, headersParams);

            if (mCacheProcess == null) {

                if (mContext == null) {

                    return;
                }

                mCacheProcess = new S4MCacheProcess(mContext);
                mCacheProcess.setTrackId(mTrackId);
                mCacheProcess.setConfigEnv(mConfigEnv);
                mCacheProcess.setEnableHttps(mEnableHttps);
            }

            mCacheProcess.SaveRequest(request, timeStamp);
        }
    }

    /**
     * check next service satus date
     */
    public void checkNextDate() {

        // With no stored "next_date_value", the status check runs now. Otherwise it runs only once
        // the current time is past the stored date; for example, a stored date of yesterday
        // triggers a check and one for tomorrow does not.
        if (checkService()) {

            SharedPreferences s4mbPreference = getSharedPreferences(mContext);

            if (s4mbPreference != null) {

                String date = s4mbPreference.getString("next_date_value", null);

                Logr.i("Check S4M service");

                if (date == null) {

                    Logr.v("call app analytics service status");
                    // Starts a background status check through the executor.
                    startCheckService();
                } else {

                    Date nextDate = Utils.stringToDate(date);
                    Date currentDate = new Date();

                    if (currentDate.after(nextDate)) {

                        startCheckService();
                    }
                }
            }
        }
    }

    /**
     * Synchronized with stopCheckService, so starting and stopping cannot interleave on mExecutor
     * or mCheckRunnable.
     */
    private synchronized void startCheckService() {

        Logr.v("Start service status");

        // The earlier check is flagged to discard its result, so a slow old response cannot
        // overwrite what the new check stores.
        stopCheckService();

        if (mExecutor == null) {

            // A single thread, so checks submitted to one executor run one at a time.
            mExecutor = Executors.newSingleThreadExecutor();
        }

        mCheckRunnable = new CheckRunnable();
        mExecutor.execute(mCheckRunnable);
    }

    private synchronized void stopCheckService() {

        // A check already running discards its response.
        if (mCheckRunnable != null) {

            // Sets the stop flag on the check last started.
            mCheckRunnable.requestStop();
        }

        if (mExecutor != null) {

            // shutdown does not interrupt a task that is already running; that task finishes, but
            // its stop flag makes it store nothing. Clearing the field makes the next start create
            // a new executor.
            mExecutor.shutdown();
            mExecutor = null;
        }
    }

    /**
     * Closes the current session
     */
    private void closeSession() {

        // checkNextDate runs while mTrackStatus is still initialized; checkService would reject it
        // after the reset below. The method then records the last-used time, stops the cache
        // thread and clears the singleton.
        if (instance != null) {

            checkNextDate();

            S4MUserSession session = new S4MUserSession(mContext);

            session.setLastUsedSession(System.currentTimeMillis());

            mTrackStatus = SESSION_STATE_NOT_INITIALIZED;
            if (mCacheProcess != null){
                mCacheProcess.stopThread();
            }
            instance = null;
        }
    }

    /**
     * Records a last-used time for the session belonging to the given context.
     */
    protected void setLastUsedSession(long timeStamp, Context context) {

        S4MUserSession session = new S4MUserSession(context);
        session.setLastUsedSession(timeStamp);
    }

    private void stopSession() {

        // Resets the state and clears the singleton, but unlike closeSession it neither checks the
        // service status nor stops the cache process.
        if (instance != null) {

            mTrackStatus = SESSION_STATE_NOT_INITIALIZED;
            instance = null;
        }
    }

    public LocalEnv getConfigEnv() {

        return mConfigEnv;
    }

    private void setConfigEnv(LocalEnv configEnv) {

        this.mConfigEnv = configEnv;
    }

    private void setTrackId(String trackId) {

        this.mTrackId = trackId;
    }

    public String getTrackId() {

        return mTrackId;
    }

    private void setFaceBookAttrId(String mFaceBookAttrId) {

        this.mFaceBookAttrId = mFaceBookAttrId;
    }

    public String getFaceBookAttrId() {

        return mFaceBookAttrId;
    }

    public String getToken() {

        return token;
    }

    public void setToken(String token) {

        this.token = token;
    }

    public int getSessionKeepAlive() {

        return sessionKeepAlive;
    }

    public void setSessionKeepAlive(int sessionKeepAlive) {


        this.sessionKeepAlive = sessionKeepAlive;
    }

    public float getLatitude() {

        return latitude;
    }

    public void setLatitude(float latitude) {

        this.latitude = latitude;
    }

    public void setLongitude(float longitude) {

        this.longitude = longitude;
    }

    public float getLongitude() {

        return longitude;
    }

    public String getAppUserID() {

        return AppUserID;
    }

    public void setAppUserID(String appUserID) {

        this.AppUserID = appUserID;
    }

    public boolean isEnableHttps() {

        return mEnableHttps;
    }

    public void setEnableHttps(boolean enableHttps) {

        this.mEnableHttps = enableHttps;
    }

    public boolean isEnableDebugMode() {

        return mEnableDebugMode;
    }

    public void setEnableDebugMode(boolean enableDebugMode) {

        this.mEnableDebugMode = enableDebugMode;
    }

    public int getLifeSession() {

        return mLifeSession;
    }

    /**
     * Takes seconds and stores milliseconds; for example, 1800 becomes 1800000. A negative value
     * only logs a warning and keeps the old value, and 0 is accepted.
     */
    public void setLifeSession(int mLifeSession) {

        if (mLifeSession < 0) {

            Logr.w("Seesion life time value must be positive");
        } else {

            this.mLifeSession = (mLifeSession * 1000);
        }
    }

    /**
     * Returns null for a null context; otherwise it returns the private preferences file named
     * PREFS_NAME.
     */
    private static SharedPreferences getSharedPreferences(Context context) {

        SharedPreferences preferences = null;

        if (context != null) {

            preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        }

        return preferences;
    }

    /**
     * Runs on the executor thread, asks S4MAnalyticApi for the service status, and stores the next
     * check date and the alive flag unless it was told to stop.
     */
    class CheckRunnable implements Runnable {

        /**
         * volatile, so a requestStop made on another thread is seen by run.
         */
        private volatile boolean stopped = false;

        public void run() {
            // Any Throwable, including a failed network call, ends the check with a printed stack
            // trace and leaves the stored values unchanged.
            try {
                S4MAnalyticApi trackS4mApi = new S4MAnalyticApi();

                // Reads the HTTPS flag, track id and environment when the check runs, not when it
                // was scheduled.
                ServiceStatus response = trackS4mApi.getServiceStatus(mEnableHttps, mTrackId, mConfigEnv);

                // The stop flag is checked after the call returns, so a response that arrives
                // after stopCheckService is discarded.
                if (!stopped && response != null) {

                    SharedPreferences s4mbPreference = getSharedPreferences(mContext);

                    if (s4mbPreference != null) {

                        Editor editor = s4mbPreference.edit();

                        Logr.w("" + response.toString());

                        // Only a successful response changes the preferences; otherwise the old
                        // date and status stay in place.
                        if (response.isSuccess()) {

                            if (response.getNextStausCheckingDate() != null) {

                                // The next check date is updated only when the server returns one;
                                // otherwise the previous value stays.
                                editor.putString("next_date_value", response.getNextStausCheckingDate());
                            }

                            // A false alive flag turns off event saving through
                            // checKAliveServiceStatus.
                            editor.putBoolean("service_status", response.isAlive());
                            editor.commit();
                        } else if (response.isSuccess()) {

                        }
                    }
                }
            } catch (Throwable e) {

                e.printStackTrace();
            }
        }

        /**
         * Sets this check's own flag, so a running check drops its response.
         */
        public synchronized void requestStop() {

            // Only sets the flag; a network call already in progress is not interrupted, and its
            // result is dropped once it returns.
            stopped = true;
        }
    }
}
