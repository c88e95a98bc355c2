/*
 * Queues analytics requests on one background thread, stores them in a cached S4MStackData and
 * sends them to the server when the device is online. SaveRequest passes each non-null request to
 * queueRequest, which submits a RequestLoader only when a track id and environment are set and
 * stop is false. The loader first adds the request to the shared stack through cacheData, then, if
 * connected, sends stacked requests from index 0 through recursiveMethod and saves what remains.
 * After stopThread sets stop and shuts the executor down, requests are dropped until enableThread
 * clears stop and creates a new executor.
 */
package com.dorvarix;

import android.content.Context;

import com.dorvarix.api.S4MAnalyticApi;
import com.dorvarix.model.S4MRequest;
import com.dorvarix.model.S4MStackData;
import com.dorvarix.sevices.S4MAnalyticConstants;
import com.dorvarix.utils.CacheManager;
import com.dorvarix.utils.Logr;
import com.dorvarix.utils.Utils;

import java.util.HashMap;
import java.util.Stack;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class S4MCacheProcess
{

	private String mTrackId;
	private S4MAnalyticConstants.LocalEnv mLocalEnv;
	/**
	 * Set by stopThread and RequestLoader.requestStop, and checked both at queue time and when a
	 * loader runs, so loaders already submitted do nothing after a stop.
	 */
	private boolean stop = false;
	private boolean mEnableHttps = false;
	private S4MAnalyticApi trackS4mApi;
	/**
	 * Loaded lazily in cacheData and then used as the lock for every change to and save of the
	 * stack.
	 */
	private S4MStackData data;
	private Context mContext;

	private static final int	SUCCESS	= 1;
	private static final int	FAILURE	= -1;

	/**
	 * A single worker runs loaders one at a time in submission order, so sends and saves don't
	 * overlap between loaders.
	 */
	private ExecutorService executorService = Executors.newSingleThreadExecutor();

	public S4MCacheProcess(Context context)
	{
		// With no track id or environment, queueRequest logs SESSION_NOT_AVAILABLE and drops each
		// request until setTrackId and setConfigEnv fill them in.
		this(context, null, null, false);
	}

	public S4MCacheProcess(Context context, String trackId, S4MAnalyticConstants.LocalEnv configEnv, boolean enableHttps)
	{
		mContext = context;
		mTrackId = trackId;
		mLocalEnv = configEnv;
		mEnableHttps = enableHttps;
		trackS4mApi = new S4MAnalyticApi();
		stop = false;
	}

	public void SaveRequest(S4MRequest s4mRequest, long fileTime)
	{
		if (s4mRequest != null)
		{
			queueRequest(s4mRequest, fileTime);
		}
	}

	private void queueRequest(S4MRequest s4mRequest, long fileTime)
	{
		if (mTrackId == null || mLocalEnv == null)
		{
			Logr.e(S4MAnalyticConstants.SESSION_NOT_AVAILABLE);
		}
		else
		{
			if (!stop)
			{
				if (s4mRequest != null && s4mRequest.getType() != null)
				{
					Logr.v("add and sent " + s4mRequest.getType() + "to S4M server");
				}
				RequestToLoad p = new RequestToLoad(s4mRequest, fileTime);
				executorService.submit(new RequestLoader(p));
			}
		}
	}

	public synchronized void stopThread()
	{
		if (executorService != null)
		{
			executorService.shutdown();
			stop = true;
			Logr.e("Close Service: status:" + stop);
		}
	}

	public synchronized void enableThread()
	{
		stop = false;
		if (executorService == null || executorService.isShutdown())
		{
			executorService = Executors.newSingleThreadExecutor();
		}
	}

	class RequestLoader implements Runnable
	{
		private RequestToLoad requestToLoad;

		RequestLoader(RequestToLoad photoToLoad)
		{
			requestToLoad = photoToLoad;
		}

		@Override
		public void run()
		{
			try
			{
				if (!stop)
				{
					cacheData(requestToLoad);
					// The request is stored before the connectivity check, so a request made
					// offline stays in the stack and is sent by a later loader that runs while
					// online.
					if (!Utils.isInternetOn(mContext))
					{
						Logr.e(S4MAnalyticConstants.CNX_NOT_AVAILABLE);
					}
					else
					{
						if (data != null)
						{
							synchronized (data)
							{
								Stack<S4MRequest> listOfRequest = data.getListOfRequest();
								if (listOfRequest != null && listOfRequest.size() > 0)
								{
									recursiveMethod(listOfRequest);
								}
								if (mContext != null)
								{
									// Saving after sending writes the shortened stack, so requests
									// removed by recursiveMethod are not sent again after a
									// restart.
									CacheManager.saveObject(mContext, data);
								}
							}
						}
					}
				}
			}
			catch (Throwable th)
			{
				th.printStackTrace();
			}

		}

		public synchronized void requestStop()
		{
			stop = true;
		}
	}

	synchronized void cacheData(RequestToLoad photoToLoad)
	{
		if (data == null)
		{
			// Restores the stack saved by an earlier run; an empty S4MStackData is used when
			// nothing was cached.
			data = CacheManager.getObject(mContext);
			if (data == null)
			{
				data = new S4MStackData();
			}
		}
		boolean isAdded = false;
		synchronized (data)
		{
			isAdded = data.addRequest(photoToLoad.request);
			// Only a request that addRequest accepts causes a write; if it returns false nothing
			// is saved here.
			if (isAdded)
			{
				CacheManager.saveObject(mContext, data);
			}
		}
	}

	/**
	 * Sends the request to the server and checks the status code.
	 * Returns SUCCESS for a 200 response, FAILURE otherwise.
	 */
	int sendRequestToServer(S4MRequest request)
	{
		if (request != null)
		{
			S4MAnalyticConstants.Events eventType = request.getType();
			S4MAnalyticConstants.RequestType requestType = request.getRequestType();
			HashMap<String, String> params = request.getHeadersParams();
			Logr.d("Sending request to server:" + requestType.toString());
			Integer response = trackS4mApi.getTrackingEvent(mEnableHttps, requestType, eventType, mTrackId, mLocalEnv, params);
			if (trackS4mApi == null)
			{
				trackS4mApi = new S4MAnalyticApi();
			}
			// A null status counts as FAILURE like any code other than 200, so recursiveMethod
			// leaves the request at index 0.
			if (response != null)
			{
				if (response == 200)
				{
					Logr.d("response result :" + response.toString());
					return SUCCESS;
				}
				else
				{
					Logr.e("Request failure !");
					return FAILURE;
				}
			}
			else
			{
				return FAILURE;
			}
		}
		else
		{
			Logr.e("Request failure !");
			return FAILURE;
		}
	}

	/**
	 * Sends the queued requests in order, removing each one after it was sent,
	 * and stops at the first failure.
	 */
    public void recursiveMethod(Stack<S4MRequest> listOfRequest)
    {
    	// The caller must check that the stack isn't empty, since get(0) on an empty Stack throws.
    	// Example: with three requests where the second gets a 500, the first is removed and the
    	// other two remain for the next loader.
    	S4MRequest request = listOfRequest.get(0);
    	// A null entry at index 0 also stops sending and stays at the head of the stack. Each
    	// successful send adds one level of recursion.
    	if(request != null && sendRequestToServer(request) != FAILURE)
    	{
    		try {
    			if(listOfRequest.size()>=1)
    			{
    				listOfRequest.remove(0);
    				if(listOfRequest.size() > 0)
    					recursiveMethod(listOfRequest);
    			}
    		} catch (ArrayIndexOutOfBoundsException out) {
    			Logr.e("Exception :"+out.getStackTrace());
    		} catch(Exception e) {
    			Logr.e("Exception :"+e.getStackTrace());
    		}
    	}
     }

	private class RequestToLoad
	{
		public S4MRequest request;

		public RequestToLoad(S4MRequest request, long fileTime)
		{
			this.request = request;
		}
	}

	public String getmTrackId()
	{
		return mTrackId;
	}

	public void setTrackId(String mTrackId)
	{
		this.mTrackId = mTrackId;
	}

	public S4MAnalyticConstants.LocalEnv getmConfigEnv()
	{
		return mLocalEnv;
	}

	public void setConfigEnv(S4MAnalyticConstants.LocalEnv mConfigEnv)
	{
		this.mLocalEnv = mConfigEnv;
	}

	public boolean isEnableHttps()
	{
		return mEnableHttps;
	}

	public void setEnableHttps(boolean mEnableHttps)
	{
		this.mEnableHttps = mEnableHttps;
	}
}
