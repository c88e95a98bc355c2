package com.ralverio.weareplaystation.model;

import com.evradex.ui.HorizontalLayout;
import com.evradex.ui.ImageLabel;
import com.evradex.ui.VerticalLayout;

/**
 * Holds the views of one grid cell, so a recycled cell can be rebound without looking them up
 * again.
 */
public class AddGameItemHolder {
	private VerticalLayout addedLayout;
	private ImageLabel topOfList;
	private HorizontalLayout leftButtonContainer;
	private HorizontalLayout rightButtonContainer;

	// Para saber si el thumbnail se ha cargado correctamente
	private boolean hasBackground;
	// Last URL se usa para comprobar que el thumb cargado
	//        sigue correspondiendo a este elemento
	private String lastURL;

	/**
	 * @param hasBackground the hasBackground to set
	 */
	public void setHasBackground(boolean hasBackground) {
		// Set to true once a downloaded thumbnail is shown. Nothing here resets it.
		this.hasBackground = hasBackground;
	}


	/**
	 * Container whose background image shows the game thumbnail.
	 */
	private HorizontalLayout thumbnail;

	// Button representa el boton de añadir o quitar
	//        de la comunidad, depende de si esta añadida o no.
	private ImageLabel rightButton;
	/**
	 * Both buttons show the same add or remove image. Only one is visible, depending on the
	 * column.
	 */
	private ImageLabel leftButton;

	public HorizontalLayout getThumbnail() {
		return thumbnail;
	}
	public void setThumbnail(HorizontalLayout thumbnail) {
		this.thumbnail = thumbnail;
	}

	public ImageLabel getRightButton() {
		return rightButton;
	}
	public void setRightButton(ImageLabel rightButton) {
		this.rightButton = rightButton;
	}
	public ImageLabel getLeftButton() {
		return leftButton;
	}
	public void setLeftButton(ImageLabel leftButton) {
		this.leftButton = leftButton;
	}
	public ImageLabel getTopOfList() {
		return topOfList;
	}
	public void setTopOfList(ImageLabel topOfList) {
		this.topOfList = topOfList;
	}
	public VerticalLayout getAddedLayout() {
		return addedLayout;
	}
	public void setAddedLayout(VerticalLayout addedLayout) {
		this.addedLayout = addedLayout;
	}
	public HorizontalLayout getRightButtonContainer() {
		return rightButtonContainer;
	}
	public void setRightButtonContainer(HorizontalLayout rightButtonContainer) {
		this.rightButtonContainer = rightButtonContainer;
	}
	public HorizontalLayout getLeftButtonContainer() {
		return leftButtonContainer;
	}
	public void setLeftButtonContainer(HorizontalLayout leftButtonContainer) {
		this.leftButtonContainer = leftButtonContainer;
	}


	public String getLastURL() {
		return lastURL;
	}

	/**
	 * Compared with the game's URL when a download finishes. A mismatch means the cell now shows
	 * another game.
	 */
	public void setLastURL(String lastURL) {
		this.lastURL = lastURL;
	}
}
