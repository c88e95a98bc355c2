/*
 * Stand-in for Google's conversion tracking library (an ad service, not rebuilt; no registry
 * serves it): it logs each conversion ping that it is given.
 */
package com.google.ads.conversiontracking;

import android.content.Context;
import android.util.Log;

public class AdWordsConversionReporter {

    public static void reportWithConversionId(Context context, String conversionId, String label, String value,
            boolean isRepeatable) {
        Log.i("GoogleConversion", "ping " + conversionId + " / " + label + " / " + value + " / repeatable " + isRepeatable);
    }
}
