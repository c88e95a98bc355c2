/*
 * Activity class that declares no members and takes all its behaviour from ApplicationStart.
 */
package com.ralverio.weareplaystation;

import com.evradex.app.ApplicationStart;

public class WeArePlaystation2Activity extends ApplicationStart {
}
