/*
 * Supplies a one-entry language-code list from a static array shared by all instances.
 */
package com.ralverio.weareplaystation.generated;

import com.evradex.mad.DoNotObfuscate;

public class Languages implements DoNotObfuscate
{
    public static String[] lang = {"fr"};
    public String[] getLanguages()
    {
            // Returns the array itself, not a copy, so edits through it reach every caller.
            return lang;
    }
}
