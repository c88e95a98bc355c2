/*
 * One-method interface supplying the fragment whose options menu is forwarded.
 */
package com.evradex.app.fragment;

import android.support.v4.app.Fragment;

public interface FragmentWrap
{
	Fragment getFragment();
}
