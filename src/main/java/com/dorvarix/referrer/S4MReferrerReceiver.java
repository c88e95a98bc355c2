/*
 * Handles the install referrer broadcast: onReceive URL-decodes the referrer extra and splits it
 * into name=value pairs. When a pair's name matches S4M_REFERRER, ignoring case, its value is
 * written under REFERRER_ID in the private S4M_Shared_Prefs file. Any exception raised inside is
 * caught and logged, so it does not leave the receiver.
 */
package com.dorvarix.referrer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.dorvarix.sevices.S4MAnalyticConstants;
import com.dorvarix.utils.Logr;

import java.net.URLDecoder;
import java.util.Observable;

/**
 * Receives the install referrer broadcast. Saves the click-to-app referrer id
 * as a shared preference.
 * 
 */
public class S4MReferrerReceiver extends BroadcastReceiver {
	
	private static final String INSTALL_REFERRER = "com.android.vending.INSTALL_REFERRER";
    private static final String PREFS_NAME = "S4M_Shared_Prefs";

	public S4MReferrerReceiver() {
		Logr.d("ReferrerReceiver.ReferrerReceiver()");
	}

    @Override
    public void onReceive(Context context, Intent intent) {
    	try {
    		if (intent != null && intent.getAction().equals(INSTALL_REFERRER)) {
	    	    		
	        		String rawReferrer = intent.getStringExtra("referrer");
	        		
	        		if (rawReferrer != null) {
	        			
	        			// Decoding first turns escaped separators such as %26 and %3D into & and
	        			// =, so the split below sees the real pairs; a malformed escape throws
	        			// IllegalArgumentException, which the catch logs.
	        			String referrer = URLDecoder.decode(rawReferrer, "UTF-8");
	        			
	        			Logr.d("ReferrerReceiver.onReceive(Context, Intent)\nRaw referrer: " + rawReferrer + "\nReferrer: " + referrer);
	        			
	        			if (referrer != null) {
	        				
	            			// contains params
	        				
	        				String pairs[] = referrer.split("&");
	        				
	                        for(String p : pairs) {
	                        	// A pair with no '=' or with an empty value splits into fewer than
	                        	// two parts and is skipped; text after a second '=' is dropped, so
	                        	// s4m_clicktoapp=a=b stores a.
	                        	String param[] = p.split("=");
	                            if(param == null || param.length < 2) {
	                            	continue;
	                            }
	                            Logr.d("Referrer : " + param[0] + " := " + param[1]);
	                            
	                            String prams = param[0];
	                            String value = param[1];
	                            
	                            // store the click-to-app referrer id
	                            if (prams != null && value != null) {
	                            	
	                            	if (prams.equalsIgnoreCase(S4MAnalyticConstants.S4M_REFERRER)) {
	
		                            	String refferrerId=null;
		                            	refferrerId = value;
		                            	
		                            	if(refferrerId != null) {
		                                	// Each matching pair fetches the preferences and
		                                	// commits its own value, so when several pairs match,
		                                	// the last one wins.
		                                	SharedPreferences s4mPreference = getSharedPreferences(context);
		        	    				// A null context gives no preferences to write, so the
		        	    				// loop stops and later pairs are not examined.
		        	    				if (s4mPreference == null){
		        	    					break;
		        	    				}
		        	    				
		        	    				// save referrerId in shared preference.
		        						s4mPreference.edit().putString(S4MAnalyticConstants.REFERRER_ID, refferrerId).commit();
		                            	Logr.i("Save refferrerId: " + refferrerId);
		                            }
	                            	}
	                            }
	                        }
	        			}
	        		}
	    	    		
    		}
    	} catch(Exception e) {
    		Logr.d(e.toString());
    	} 
    }
    
	/**
	 * Returns null for a null context instead of throwing; MODE_PRIVATE keeps the file readable
	 * only by this app.
	 */
	private static SharedPreferences getSharedPreferences(Context context) {
		return context != null ? context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE) : null;
	}


	/**
	 * Observable subclass whose hasChanged reports true in every case.
	 */
	protected static class ObservableChanged extends Observable {
		// Observable implementation
		@Override
		public boolean hasChanged() {
			return  true;
		}
	}

}
