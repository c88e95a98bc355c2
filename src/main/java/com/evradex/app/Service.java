package com.evradex.app;

import com.evradex.mad.DoNotObfuscate;

/**
 * Service class need to be implemented to execute detached or background process 
 * in Android-MAD environment.
 */
public abstract class Service implements DoNotObfuscate
{
    /**
     * All intervals are in milliseconds. For example, INTERVAL_DAY is 24 × 2 × 30 × 60000 =
     * 86,400,000.
     */
    public static final long INTERVAL_MINUTE 	= 60000;
    public static final long INTERVAL_30_MINUTES = 30 * INTERVAL_MINUTE;
    public static final long INTERVAL_HOUR 	= 2 * INTERVAL_30_MINUTES;		
    public static final long INTERVAL_DAY 	= 24 * INTERVAL_HOUR;

    public abstract void onExecute();

    public void onCreate() {}
}
