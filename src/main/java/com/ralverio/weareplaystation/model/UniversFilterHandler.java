package com.ralverio.weareplaystation.model;

import java.util.Vector;

public class UniversFilterHandler {

	public static String[] univers = {"ACTION / AVENTURE", "ACTION / PLATEFORME", "BEAT'EM UP", "COMBAT", "COURSE", 
		"ENFANT / FAMILLE", "FPS / JEUX DE TIR", "GESTION / SIMULATION", "MUSIQUE / DANSE", 
		"RPG (role playing game)", "SHOOT EM UP", "SPORT", "STRATEGIE / REFLEXION", "TOUTES"};
	
	
	/**
	 * Replaces the whole category list, so an empty vector leaves none; every element must be a
	 * String or the cast fails.
	 */
	public static void setUnivers(Vector universFilter) {
		univers = new String[universFilter.size()];
		for(int i=0; i< universFilter.size(); i++) {
			univers[i] = (String) universFilter.elementAt(i);
		}
	}
	
}
