/*
 * Holds app-wide session state in static fields: the connected flag, the user's game list with a
 * count of pinned games at its front, challenges, offers, countries and the top list.
 * savePreferences writes the flags, login tokens and pinned count to the
 * "com.ralverio.weareplaystation" preference store, and loadPreferences reads them back and
 * restores the tokens into HttpClient. setConnected(false) acts as logout: it clears tokens,
 * resets the user's list, closes the Facebook session and saves.
 */
package com.ralverio.weareplaystation;

import com.evradex.preference.Preferences;
import com.ralverio.weareplaystation.communication.HttpClient;
import com.ralverio.weareplaystation.data.Account;
import com.ralverio.weareplaystation.data.Challenge;
import com.ralverio.weareplaystation.data.Game;

import java.util.Vector;

public class ApplicationPreferences {

/**
 * Stays null until setTopList is called, so getTopList can return null.
 */
private static Vector		topList;

private static boolean		cleanState					= false;

private static Vector		communities					= new Vector();
private static Account		account						= new Account();

public static boolean		refreshAccount				= true;

/**
 * Number of pinned games kept at the front of userCommunities; setTopOfList allows at most 6.
 */
private static int			topOfListNb					= 0;
private static Vector		userCommunities				= new Vector();
private static Vector		challenges					= new Vector();

/**
 * Set true here whenever the user's game list changes or the user logs out; this class never
 * resets it.
 */
public static boolean		refreshChallenges			= true;

private static Vector		countries					= new Vector();
private static Vector		offers						= new Vector();
private static Vector		myNetwork					= new Vector();

private static boolean		isConnected					= false;

public static boolean getConnected() {
	return isConnected;
}

public static void setConnected(boolean connected) {
	// Tokens are cleared before savePreferences runs at the end, so saveAccount writes the
	// logged-out state.
	if(!connected) {
		//logout
		HttpClient.setToken(null, null);
		HttpClient.setFacebookToken(null);
	}

	// Lists are reset only on a real change to disconnected; calling with false again still clears
	// tokens, closes the Facebook session and saves.
	if(connected != isConnected) {
		isConnected = connected;
		if(!isConnected) {
			userCommunities.removeAllElements();
			topOfListNb = 0;
			refreshChallenges = true;
		}
	}

	if(!connected) {
		Facebook.closeSession();
	}


	savePreferences();
}



public static void addCommunity(Game community) {
	communities.addElement(community);
}

public static Vector getCommunities() {
	return communities;
}



public static Vector getUserCommunities() {
	return userCommunities;
}

public static void addUserCommunity(Game userCommunity) {
	userCommunities.addElement(userCommunity);

	refreshChallenges = true;
}

public static void removeUserCommunity(Game userCommunity) {
	// The pin count is lowered before removal so it still matches the pinned games left at the
	// front.
	if(isTopOfList(userCommunity))
		topOfListNb--;

	userCommunities.removeElement(userCommunity);

	refreshChallenges = true;
}



public static void addChallenge(Challenge challenge) {
	// Month challenges go to the front, others to the end; adding A and then month challenge M
	// gives [M, A].
	if(challenge.isMonthChallenge())
		challenges.insertElementAt(challenge, 0);
	else
		challenges.addElement(challenge);
}

public static Vector getChallenges() {
	return challenges;
}

public static void cleanChallenges() {
	challenges.removeAllElements();
}



/**
 * All values are put first and written with a single save call at the end.
 */
public static void savePreferences() {
	Preferences prefs = Preferences.getPreferences("com.ralverio.weareplaystation");
	prefs.put("CleanState12", cleanState);
	prefs.put("connected", isConnected);
	saveAccount(prefs);
	saveMyGames(prefs);

	prefs.put("TopOfList", topOfListNb);

	prefs.save();
}

/**
 * Only one kind of login is stored: with a Facebook token, Token and RefreshToken are written as
 * empty strings; otherwise FacebookToken is the empty one.
 */
private static void saveAccount(Preferences prefs) {
	if(HttpClient.getFacebookToken() != null) {
		prefs.put("FacebookToken", HttpClient.getFacebookToken());
		prefs.put("Token", "");
		prefs.put("RefreshToken", "");
	} else {
		prefs.put("Token", HttpClient.getToken());
		prefs.put("RefreshToken", HttpClient.getRefreshToken());
		prefs.put("FacebookToken", "");
	}
}



/**
 * A Facebook token takes precedence; empty strings count as absent, so an empty FacebookToken
 * falls through to Token and RefreshToken.
 */
private static void loadAccount(Preferences prefs) {
	String facebookToken = prefs.getString("FacebookToken");
	String token = prefs.getString("Token");
	if(facebookToken != null && facebookToken.length() > 0) {
		HttpClient.setFacebookToken(facebookToken);
	} else if(token != null && token.length() > 0) {
		HttpClient.setToken(prefs.getString("Token"), prefs.getString("RefreshToken"));
	}
}

public static void loadPreferences() {
	Preferences prefs = Preferences.getPreferences("com.ralverio.weareplaystation");
	cleanState = prefs.getBoolean("CleanState12", false);
	// When the CleanState12 flag is not true, the stored preferences are removed and the flag set,
	// so the next save records it.
	if(!cleanState) {
		Preferences.removePreferences("com.ralverio.weareplaystation");
		cleanState = true;
	}

	isConnected = prefs.getBoolean("connected", false);
	System.out.println("isConnected = " + isConnected);

	loadMyGames(prefs);

	topOfListNb = prefs.getInt("TopOfList", 0);

	loadAccount(prefs);
}

private static void saveMyGames(Preferences prefs) {
}

private static void loadMyGames(Preferences prefs) {
}



/**
 * Pinning moves the game to index 0 and increments the count; it is refused and returns false once
 * 6 games are pinned.
 */
public static boolean setTopOfList(Game myGame) {
	boolean result = false;

	if(topOfListNb < 6) {
		userCommunities.removeElement(myGame);
		userCommunities.insertElementAt(myGame, 0);
		topOfListNb++;
		result = true;
	}
	return result;
}

/**
 * Unpinning moves the game to the end of the list and lowers the pin count.
 */
public static void removeTopOfList(Game myGame) {
	userCommunities.removeElement(myGame);
	userCommunities.addElement(myGame);
	topOfListNb--;
}

public static boolean isTopOfList(Game myGame) {
	boolean result = false;
	// Stops at the list's end while fewer games are loaded than the restored pinned count.
	for(int i = 0; i < topOfListNb && i < userCommunities.size(); i++) {
		if(userCommunities.elementAt(i).equals(myGame)) {
			result = true;
			break;
		}
	}
	return result;
}

public static Account getAccount() {
	return account;
}

public static Vector getCountries() {
	return countries;
}

public static void setCountries(Vector countries) {
	ApplicationPreferences.countries = countries;
}

public static Vector getOffers() {
	return offers;
}

/**
 * Stores a reversed copy instead of the given Vector; [a, b, c] becomes [c, b, a].
 */
public static void setOffers(Vector offers) {
	System.out.println("setOffers");
	Vector sortedOffers = new Vector();

	for(int i = offers.size() - 1; i >= 0; i--) {
		sortedOffers.addElement(offers.elementAt(i));
	}

	ApplicationPreferences.offers = sortedOffers;
}

public static Vector getMyNetwork() {
	return myNetwork;
}

public static void setTopList(Vector top) {
	topList = top;
}

public static Vector getTopList() {
	return topList;
}

}
