/*
 * Queues typed calls to a community web API and runs them one at a time, authenticating each with
 * an OAuth token or a Facebook token. request() adds a Request at the head or tail of the queue
 * and calls executeRequest() when nothing is running. executeRequest() takes the head, copies its
 * fields into static state, and then either fetches a token first through requestToken() or builds
 * the URL for that type and sends it asynchronously. onHttpResponse() matches the reply to its
 * Request, parses it through JsonReader, tells that request's listener, and moves to the next
 * request only when no error occurred. All state is static, so init() must run before any other
 * call.
 */
package com.ralverio.weareplaystation.communication;

import com.evradex.app.ResManager;
import com.evradex.io.http.HttpListener;
import com.evradex.io.http.HttpProgressListener;
import com.evradex.io.http.HttpRequest;
import com.evradex.io.http.HttpResponse;
import com.evradex.ui.dialog.Dialog;
import com.evradex.ui.listeners.DialogClickListener;
import com.ralverio.weareplaystation.ApplicationPreferences;
import com.ralverio.weareplaystation.Facebook;
import com.ralverio.weareplaystation.R;
import com.ralverio.weareplaystation.WeArePlaystation;
import com.ralverio.weareplaystation.WeArePlaystationGeneric;
import com.ralverio.weareplaystation.data.Account;
import com.ralverio.weareplaystation.data.Game;
import com.ralverio.weareplaystation.screens.SplashScreen;
import com.ralverio.weareplaystation.screens.listener.DeconnectionListener;
import com.ralverio.weareplaystation.screens.listener.FacebookConnectListener;
import com.ralverio.weareplaystation.util.StringUtil;

import java.io.IOException;
import java.util.Vector;

/**
 * HttpClient object, it's in charge of conducting requests to the HTTP server:
 * asking for a token, then requesting data using that token. Requests are
 * processed one at a time; when a request fails, the next pending one is not
 * started.
 */
public class HttpClient implements HttpListener, HttpProgressListener,
		FacebookConnectListener {

	/**
	 * Instance of HTTPClient
	 */
	private static HttpClient httpClientInstance;

	/**
	 * The facebook token
	 */
	private static String facebookToken;
	/**
	 * Sent as access_token on API calls; while both this and facebookToken are null,
	 * executeRequest fetches a token before sending anything.
	 */
	private static String token = null;
	/**
	 * requestToken uses this for a refresh_token grant, but only when it is about to send a type 2
	 * request.
	 */
	private static String refreshToken = null;
	// Queue of pending requests to process
	private static Vector pendingRequests;

	// We process requests one by one
	private static boolean requestInProcess;
	/**
	 * Requests already sent that have no reply yet; onHttpResponse finds its entry by comparing
	 * the hash codes of the HttpRequest objects, then removes it.
	 */
	private static Vector processedRequests = new Vector();
	// Request we are processing
	private static Request currentRequest;
	/**
	 * Copies of the running request's fields, set by executeRequest; requestToken overwrites
	 * requestType with 1 or 2 while a token is fetched, and retry, cancel, onHttpResponse and
	 * readResponse all branch on it.
	 */
	private static int requestType;
	private static Object requestParam;
	private static Object postParam;
	private static String waitMessage;
	private static HttpClientListener listener;
	private static HttpProgressListener progressListener;
	

	/**
	 * Initialize the http client , it initializes pending and current request
	 */
	public static void init() {
		// Each call replaces the queue, so any request queued before it is dropped.
		httpClientInstance = new HttpClient();
		pendingRequests = new Vector();
		requestInProcess = false;
		currentRequest = null;

	}

	/**
	 * Gets HTTPClient reference
	 * 
	 * @return the shared instance
	 */
	public static HttpClient getInstance() {
		return httpClientInstance;
	}

	/**
	 * Puts the request back at the head of the queue and asks the server for a
	 * token (or reconnects to Facebook when a Facebook token is used).
	 * 
	 * @param r
	 *            Request
	 */
	public static void requestToken(Request r) {
		// The request goes back to the head so that the next executeRequest, started once the
		// token arrives, sends it again with the new token.
		pendingRequests.insertElementAt(r, 0);

		// With a Facebook token the session is reopened; the new HttpClient only receives
		// onConnectionResult, and every field that method touches is static.
		if (facebookToken != null) {
			// Refresh token
			requestType = 2;
			Facebook.closeSession();
			Facebook.connect(WeArePlaystation.getRootController().getCurrent(),
					new HttpClient());
		} else {
			// Type 1 is used when the user is not connected, except for a queued type 10 call; for
			// example, a type 5 call while not connected gives 1, and a type 10 call gives 2.
			if (!ApplicationPreferences.getConnected()
					&& r.getRequestType() != 10) {
				requestType = 1;
			} else {
				requestType = 2;
			}
			String url = "http://www.community-portal.example/oauth/v2/token?grant_type=client_credentials&client_id=YOUR_CLIENT_ID&client_secret=YOUR_CLIENT_SECRET";
			Account account = null;
			// Type 1 always keeps the client_credentials grant; type 2 uses the refresh_token
			// grant when a refresh token exists, or else the password grant with the stored
			// account.
			if (refreshToken != null
					&& requestType != 1) {
				url = "http://www.community-portal.example/oauth/v2/token?grant_type=refresh_token&client_id=YOUR_CLIENT_ID&client_secret=YOUR_CLIENT_SECRET&refresh_token="
						+ refreshToken;
			} else if (requestType == 2) { // si on est connecté,
											// on va réutiliser
											// le mot de passe
				account = ApplicationPreferences.getAccount();
				url = "http://www.community-portal.example/oauth/v2/token?grant_type=password&client_id=YOUR_CLIENT_ID&client_secret=YOUR_CLIENT_SECRET";
			}

			// The token Request keeps the parameters and listeners of the call that needed it, so
			// a token error can be reported to that caller.
			Request tokenRequest = new Request(requestType, requestParam,
					postParam, url, listener, progressListener);
			HttpRequest request = new HttpRequest(url);
			tokenRequest.setHTTPRequest(request);
			if (account != null) {
				// the member's name and password go in the POST body, never in the URL
				request.setMethodPost().setPostParameter("username", account.getUsername())
						.setPostParameter("password", account.getPassword());
			} else {
				request.setMethodGet();
			}
			// Replies always go to the shared instance, which owns onHttpResponse.
			request.executeAsync(httpClientInstance);
			processedRequests.addElement(tokenRequest);
		}

	}

	/**
	 * Passing null for both makes the next executeRequest fetch a new token, unless a Facebook
	 * token is set.
	 */
	public static void setToken(String _token, String _refreshToken) {
		token = _token;
		refreshToken = _refreshToken;

	}

	public static String getToken() {
		return token;
	}

	public static String getRefreshToken() {
		return refreshToken;
	}

	public static String getFacebookToken() {
		return facebookToken;
	}

	/**
	 * Creates a new request, using parameters of request type, ie . login,
	 * community list, the parameter of request for example id of community and
	 * post param for posting
	 * 
	 * @param _requestType
	 * @param highPriority
	 * @param _param
	 * @param _postParam
	 * @param _waitMessage
	 * @param listener
	 * @param progressListener
	 */
	public static void request(int _requestType, boolean highPriority,
			Object _param, Object _postParam, String _waitMessage,
			HttpClientListener listener, HttpProgressListener progressListener) {
		// highPriority puts the request at the head so that it runs next; otherwise it waits
		// behind every queued request.
		Request pendingRequest = new Request(_requestType, _param, _postParam,
				_waitMessage, listener, progressListener);

		if (highPriority) {
			// The dialog is shown early only while another request is running and no dialog is up,
			// because executeRequest will not reach this request until later; token types 1 and 2
			// never show one.
			if (requestInProcess
						&& !WeArePlaystationGeneric.isProgressDialogVisible()
						&& _waitMessage != null
						&& !pendingRequest.isDialogVisible()
						&& _requestType != 1
						&& _requestType != 2) {
				// If some process is running but no message appears, we
				// show the wait dialog
				WeArePlaystationGeneric.showProgressDialog(_waitMessage);
				pendingRequest.setWaitDialogVisible(true);
			}
			// Insert request at first place in the queue
			pendingRequests.insertElementAt(pendingRequest, 0);
		} else {
			pendingRequests.addElement(pendingRequest);
		}

		// If nothing is processing we process the request

		if (!requestInProcess) {
			// When a request is already running, this one waits until onHttpResponse or
			// onConnectionResult calls executeRequest.
			executeRequest();
		}
	}

	/**
	 * Precondition: pendingRequests is not empty, since elementAt(0) throws on an empty Vector.
	 */
	private static void executeRequest() {
		requestInProcess = true;
		currentRequest = (Request) pendingRequests.elementAt(0);
		pendingRequests.removeElementAt(0);
		// retry rebuilds a request from these copies, and readResponse picks its parser from
		// requestType.
		requestType = currentRequest.getRequestType();
		requestParam = currentRequest.getParam();
		postParam = currentRequest.getPostParam();
		waitMessage = currentRequest.getWaitMessage();
		listener = currentRequest.getListener();
		progressListener = currentRequest.getProgressListener();
		
		// The check on isDialogVisible stops a second dialog for a request that request() already
		// showed one for.
		if (waitMessage != null && !currentRequest.isDialogVisible()
				&& requestType != 1
				&& requestType != 2) {
			WeArePlaystationGeneric.showProgressDialog(waitMessage);
			currentRequest.setWaitDialogVisible(true);
		}
		// With no token of either kind, requestToken puts the request back at the head and this
		// call ends; the token reply restarts the queue.
		if (token == null && facebookToken == null) {
			// Get the token
			requestToken(currentRequest);
		} else {

			String url = "";
			String actualToken;
			if (facebookToken == null) {
				actualToken = token;
			} else {
				// A Facebook token is sent with an extra parameter, e.g. token abc gives
				// access_token=abc&type=facebook.
				actualToken = facebookToken + "&type=facebook";
			}

			// Each supported type maps to one endpoint; any other type leaves url empty, so
			// nothing is sent and requestInProcess stays true.
			if (requestType == 5) {
				url = "http://www.community-portal.example/api/community/list.json?limit=1000&access_token="
						+ actualToken;
			} else if (requestType == 6) {
				url = "http://www.community-portal.example/api/site.json?access_token="
						+ actualToken;
			} else if (requestType == 7) {
				url = "http://www.community-portal.example/api/site/promos.json?access_token="
						+ actualToken;
			} else if (requestType == 10) {
				url = "http://www.community-portal.example/api/user.json?access_token="
						+ actualToken;
			} else if (requestType == 11) {
				url = "http://www.community-portal.example/api/user/update.json?access_token="
						+ actualToken;
			} else if (requestType == 21) {
				url = "http://www.community-portal.example/api/user/communities.json?limit=1000&access_token="
						+ actualToken;
			} else if (requestType == 22) {
				Game community = (Game) requestParam;
				url = "http://www.community-portal.example/api/community/" + community.getId()
						+ "/comments.json?limit=20";
				// A lastCommentId of -1 asks for the first 20 comments; any other value is passed
				// to the server as lastCommentId.
				if (community.getLastCommentId() != -1) {
					url += "&lastCommentId=" + community.getLastCommentId();
				}
				url += "&access_token=" + actualToken;
			} else if (requestType == 23) {
				Game community = (Game) requestParam;
				// The limit is the number of comments already held, e.g. 40 held comments give
				// limit=40; readResponse reads this reply with its reload flag set to true.
				url = "http://www.community-portal.example/api/community/" + community.getId()
						+ "/comments.json?limit="
						+ community.getComments().size();
				url += "&access_token=" + actualToken;
			} else if (requestType == 24) {
				Game community = (Game) requestParam;
				url = "http://www.community-portal.example/api/community/" + community.getId()
						+ "/rating.json?score=" + community.getUserRating()
						+ "&access_token=" + actualToken;
			} else if (requestType == 25) {
				Game community = (Game) requestParam;
				url = "http://www.community-portal.example/api/user/community/" + community.getId()
						+ "/add.json?access_token=" + actualToken;
			} else if (requestType == 26) {
				Game community = (Game) requestParam;
				url = "http://www.community-portal.example/api/user/community/" + community.getId()
						+ "/remove.json?access_token=" + actualToken;
			} else if (requestType == 27) {
				// For type 27 the parameter is the Integer id of the community, and postParam
				// holds the comment as raw bytes.
				int communityId = ((Integer) requestParam).intValue();
				url = "http://www.community-portal.example/api/community/" + communityId
						+ "/comment.json?access_token=" + actualToken;
			} else if (requestType == 28) {
				url = "http://www.community-portal.example/api/user/challenges.json?access_token="
						+ actualToken;
			} else if (requestType == 29) {
				int challengeId = ((Integer) requestParam).intValue();
				url = "http://www.community-portal.example/api/challenge/" + challengeId
						+ "/play.json?access_token=" + actualToken;
			} else if (requestType == 12) {
				String username = (String) requestParam;
				// The username is URL-encoded because it goes into the query string.
				url = "http://www.community-portal.example/api/user/password/reset.json?username=" + StringUtil.urlEncode(username) + "&access_token=" + actualToken;
			} else if (requestType == 13) {
				url = "http://www.community-portal.example/api/user/create.json?access_token=" + actualToken;
			} else if (requestType == 30) {
				url = "http://www.community-portal.example/api/user/friends/comments.json?access_token=" + actualToken;
			} else if (requestType == 31) {
				url = "http://www.community-portal.example/api/community/tops.json?condensed=1&access_token=" + actualToken;
			} 
			
			if (url.length() > 0) {
				HttpRequest httpRequest = new HttpRequest(url);
				// Types 11 and 13 send a userData form field, built for 11 from bytes with the
				// platform charset and for 13 from a String; types 27 and 29 send raw bytes as the
				// body.
				if (requestType == 11) {
					httpRequest = httpRequest.setMethodPost();

					String userData = new String((byte[]) postParam);
					httpRequest = httpRequest.setPostParameter("userData",
							userData);
					httpRequest = httpRequest.setUploadProgressListener(currentRequest
							.getProgressListener());
				}else if (requestType == 13) {
					httpRequest = httpRequest.setMethodPost();

					String userData = (String)postParam;
					
					httpRequest = httpRequest.setPostParameter("userData",
							userData);
					httpRequest = httpRequest.setUploadProgressListener(currentRequest
							.getProgressListener());
				} 
				else if (requestType == 27) {
					httpRequest = httpRequest.setMethodPost();
					byte[] commentData = (byte[]) postParam;
					httpRequest = httpRequest.setPostContent(commentData);
					httpRequest = httpRequest.setUploadProgressListener(currentRequest
							.getProgressListener());
				} else if (requestType == 29) {
					httpRequest = httpRequest.setMethodPost();
					byte[] challengeData = (byte[]) postParam;
					httpRequest = httpRequest.setPostContent(challengeData);
					httpRequest = httpRequest.setUploadProgressListener(currentRequest
							.getProgressListener());
				} else {
					// Every other type is a GET and reports download progress instead of upload
					// progress.
					httpRequest = httpRequest.setMethodGet();
					httpRequest = httpRequest.setDownloadProgressListener(currentRequest
							.getProgressListener());
				}
				// The Request is stored in processedRequests before executeAsync, so it is already
				// there when onHttpResponse looks for it.
				currentRequest.setHTTPRequest(httpRequest);
				processedRequests.addElement(currentRequest);
				httpRequest.executeAsync(httpClientInstance);
			}
		}
	}
	/**
	 * Called after an error has stopped the queue. A data request is rebuilt from the static
	 * copies and put at the head; for example, a failed type 22 call is sent again with the same
	 * Game.
	 */
	public static void retry() {
		listener.onRetry(requestType);
		// A failed token request (1, 2) has already put its request back at the head of the queue
		if (requestType != 2 && requestType != 1) {
			Request pendingRequest = new Request(requestType, requestParam,
					postParam, waitMessage, listener, progressListener);
			pendingRequests.insertElementAt(pendingRequest, 0);
		}
		executeRequest();

	}

	/**
	 * Called after an error. For a failed token request, it also drops the request that
	 * requestToken put at the head, then carries on with the rest of the queue.
	 */
	public static void cancel() {
		listener.onCancel(requestType);
		if (requestType == 2
				|| requestType == 1) {
			pendingRequests.removeElementAt(0);
		}
		if (!pendingRequests.isEmpty()) {
			executeRequest();
		}
	}

	/**
	 * Gets http response
	 * 
	 * @see com.evradex.io.http.HttpListener#onHttpResponse(com.evradex.io.http.HttpRequest,
	 *      com.evradex.io.http.HttpResponse)
	 */
	@Override
	public void onHttpResponse(HttpRequest request, HttpResponse response) {
	try{
		// Stays null when no sent request matches the reply; the token branch then falls back to
		// the static listener.
		Request correspondingRequest = null;

		for (int i = 0; i < processedRequests.size(); i++) {
			Request r = (Request) processedRequests.elementAt(i);
			if (r.getHttpRequest().hashCode() == request.hashCode()) {
				correspondingRequest = r;
				processedRequests.removeElementAt(i);
				break;
			}
		}

		// Server maintenance
		if (response.isSuccess() && response.getHttpCode() == 503) {
			cleanRequests();
			WeArePlaystationGeneric.showInfoDialog(ResManager
					.getString(R.string.TXT_SERVER_MAINTENANCE));
			return;
		}

		// Server error
		if (response.isSuccess() && response.getHttpCode() == 403) {
			// The message is chosen from markers in the body, and disconnectWithErrorMessage also
			// clears every token.
			String message = "Access denied";
			if (response.getDataString()
					.indexOf("USER_DEACTIVATED") != -1) {
				message = ResManager.getString(R.string.TXT_USER_DEACTIVATED);
			} else if (response.getDataString().indexOf(
					"USER_NOT_ACTIVATED") != -1) {
				message = ResManager.getString(R.string.TXT_USER_NOT_ACTIVATED);
			}
			disconnectWithErrorMessage(message);
			return;
		}

		String errorMessage = "";
		// Token replies: a 200 is read as the new token, and a 400 outside the splash screen logs
		// the user out.
		if (requestType == 2
				|| requestType == 1) {
			if (response.isSuccess() && response.getHttpCode() == 200) {
				try {
					JsonReader.readToken(response.getDataString());
				} catch (Exception e) { 
					e.printStackTrace();
					errorMessage = "error reading token " + requestType + " : " + e.getMessage();
				}
			} else {
				// On the splash screen a 400 falls through and is reported to the listener as an
				// ordinary token error.
				if (response.getHttpCode() == 400
						&& !SplashScreen.isVisible()) {
					disconnectWithErrorMessage(ResManager
							.getString(R.string.TXT_LOGIN_ERROR));
					return;
				}
				errorMessage = "error getting token " + requestType;
				requestInProcess = false;
				currentRequest = null;
			}

			if (errorMessage.length() > 0) {
				if (correspondingRequest != null) {
					correspondingRequest.getListener().onHttpClientResponse(
							response, requestType, errorMessage);
				} else {
					listener.onHttpClientResponse(response, requestType,
							errorMessage);
				}
			}
		} else {
			// A 401 on a data call starts a token fetch; requestInProcess stays true, so new calls
			// only queue until the request is sent again.
			if (response.isSuccess() && response.getHttpCode() == 401) {
					requestToken(correspondingRequest);
				return;
			} else if (response.isSuccess() && response.getHttpCode() == 200) {
				try {
					// readResponse picks its parser from the static requestType, which still holds
					// this request's type.
					readResponse(response,
							correspondingRequest.getParam());

					correspondingRequest.getListener().onHttpClientResponse(
							response, requestType, null);
				} catch (InvalidLinkException e) {
					errorMessage = ResManager
							.getString(R.string.TXT_INVALID_LINK_ERROR);
					e.printStackTrace();
					correspondingRequest.getListener().onHttpClientResponse(
							response, requestType, errorMessage);
				} catch (HttpClientException e) {
					errorMessage = e.getMessage();
					e.printStackTrace();
					correspondingRequest.getListener().onHttpClientResponse(
							response, requestType, errorMessage);
				} catch (Exception e) {
					errorMessage = "DEBUG error reading response to request " + requestType + " : " + e.getMessage();
					e.printStackTrace();
					correspondingRequest.getListener().onHttpClientResponse(
							response, requestType, errorMessage);
				}
			} else {
				errorMessage = "error request " + requestType;
				correspondingRequest.getListener().onHttpClientResponse(
						response, requestType, errorMessage);
			}
		}
		requestInProcess = false;
		currentRequest = null;

		// Any error stops the queue; the next request waits until the listener calls retry or
		// cancel.
		if (!pendingRequests.isEmpty() && errorMessage.length() == 0) {
			executeRequest();
		}

		}
	catch(Exception e){
		// Any unexpected exception while handling the reply resets the session and returns to the
		// splash screen.
		restartWithCleanState();
		e.printStackTrace();
	}

	}

	/**
	 * Leaves processedRequests and the tokens unchanged.
	 */
	private void cleanRequests() {
		pendingRequests.removeAllElements();
		currentRequest = null;
		requestInProcess = false;
	}

	/**
	 * Marks the user disconnected, empties the queue and the stored communities, and rebuilds the
	 * screen stack from SplashScreen.
	 */
	private void restartWithCleanState() {
		ApplicationPreferences.setConnected(false);
		cleanRequests();
		ApplicationPreferences.getCommunities().removeAllElements();

		// Restart screen stack
		WeArePlaystationGeneric.getRootController().resetScreenStack(
				SplashScreen.class);
	}
	
	/**
	 * Only valid while a request is running, because currentRequest is null otherwise.
	 */
	public static void cancelRequest(){
		currentRequest.getHttpRequest().cancel();
	}

	/**
	 * Picks a JsonReader parser by requestType; types 5 and 21 read the stream, with the flag set
	 * to true only for 21.
	 */
	private static void readResponse(HttpResponse response, Object param)
			throws IOException, HttpClientException, InvalidLinkException {

		if (requestType == 5) {
			JsonReader.readCommunityList(response.getDataStream(), false);
		} else if (requestType == 6) {
			JsonReader.readSiteInfo(response.getDataString());
		} else if (requestType == 7) {
			JsonReader.readOfferList(response.getDataString());
		} else if (requestType == 10) {
			JsonReader.readUserAccount(response.getDataString());
		} else if (requestType == 11) {
			JsonReader.readServerResponse(response.getDataString());
		} else if (requestType == 21) {
			JsonReader.readCommunityList(response.getDataStream(), true);
		} else if (requestType == 22) {
			JsonReader.readCommunityComments(response.getDataString(),
					((Game) param).getId(), false);
		} else if (requestType == 23) {
			JsonReader.readCommunityComments(response.getDataString(),
					((Game) param).getId(), true);
		} else if (requestType == 24) {
			JsonReader.readServerResponse(response.getDataString());
		} else if (requestType == 25) {
			JsonReader.readServerResponse(response.getDataString());
		}else if (requestType == 26) {
			JsonReader.readServerResponse(response.getDataString());
		}else if (requestType == 27) {
			JsonReader.readServerResponse(response.getDataString());
		}else if (requestType == 28) {
			JsonReader.readChallengeList(response.getDataString());
		}else if (requestType == 29) {
			JsonReader.readServerResponse(response.getDataString());
		}else if (requestType == 12) {
			JsonReader.readServerResponse(response.getDataString());
		}else if (requestType == 13) {
			JsonReader.readServerResponse(response.getDataString());
		}else if (requestType == 30) {
			JsonReader.readMyNetwork(response.getDataString());
		}else if (requestType == 31) {
			JsonReader.readTopList(response.getDataString());
		}
	}

	/**
	 * Listening to progression
	 * 
	 * @see com.evradex.io.http.HttpProgressListener#onProgressUpdate(long,
	 *      long)
	 */
	@Override
	public void onProgressUpdate(long currentLength, long totalLength) {
		// Gives a percentage computed in long before narrowing, e.g. 512 of 2048 bytes gives 25.
		int progress = (int) (100 * currentLength / totalLength);

		WeArePlaystationGeneric.setProgressDialogProgress(progress);
	}

	/**
	 * Clears the OAuth tokens so that executeRequest uses only the Facebook token; passing null
	 * clears every token.
	 */
	public static void setFacebookToken(String accessToken) {
		setToken(null, null);
		facebookToken = accessToken;
	}

	@Override
	public void onConnectionResult(int result, String accessToken) {
		// A result of 0 means success, and the queue then resumes with the request that
		// requestToken put back at the head.
		if (result == 0) {
			facebookToken = accessToken;
			if (!pendingRequests.isEmpty()) {
				executeRequest();
			}
		} else {
			// A failure outside the splash screen logs the user out; on the splash screen, the
			// current listener gets the error instead.
			if (!SplashScreen.isVisible()) {
				disconnectWithErrorMessage(ResManager
						.getString(R.string.TXT_LOGIN_ERROR));
			} else {
				listener.onHttpClientResponse(null, requestType,
						"facebook connect error");
			}
		}
	}

	/**
	 * Empties the queue, clears every token and hides the progress dialog, then shows the message.
	 */
	private void disconnectWithErrorMessage(final String message) {
		cleanRequests();

		setFacebookToken(null);
		setToken(null, null);

		WeArePlaystationGeneric.hideProgressDialog();
		WeArePlaystationGeneric.showInfoDialog(message,
				new DialogClickListener() {
					@Override
					public void onDialogClick(Dialog dialog, int buttonPressed) {
						// Runs the disconnect only if preferences still mark the user as connected
						// when the dialog is dismissed.
						if (ApplicationPreferences.getConnected()) {
							new DeconnectionListener(WeArePlaystationGeneric
									.getRootController()).disconnect();
						}
					}
				});
	}
}
