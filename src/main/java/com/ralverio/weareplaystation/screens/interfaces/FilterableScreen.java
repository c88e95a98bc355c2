package com.ralverio.weareplaystation.screens.interfaces;

/**
 * Interface pour la gestion d'un écran réagissant aux changements de filtre.
 */
public interface FilterableScreen
{
	/**
	 * Rafraichit l'écran à la suite d'un changements sur des filtres.
	 */
	void refreshUI();
}
