/*
 * Holds references to the widgets of one comment row, along with the last URL and photo URL
 * recorded for it. The class has only plain getters and setters and no logic of its own. It never
 * builds, checks or loads any of these values; the code that fills and reads the holder does that.
 */
package com.ralverio.weareplaystation.model;

import com.evradex.ui.ImageLabel;
import com.evradex.ui.TextLabel;
import com.evradex.ui.View;

public class CommentItemHolder {
	
	private View itemUI;
	private TextLabel author;
	private TextLabel date;
	private TextLabel text;
	private ImageLabel photo;
	private ImageLabel userThumbImageLabel;
	private TextLabel game;
	/**
	 * Only stored and returned here; this class never loads or compares it.
	 */
	private String lastURL;
	private String lastPhotoURL;
	private TextLabel videoUrl;
	private ImageLabel answerButton;
	
	public void setAuthor(TextLabel author) {
		this.author = author;
	}
	public TextLabel getAuthor() {
		return this.author;
	}
	public void setText(TextLabel text) {
		this.text = text;
	}
	public TextLabel getText() {
		return this.text;
	}
	
	public void setPhoto(ImageLabel photo) {
		this.photo = photo;
	}
	public ImageLabel getPhoto() {
		return this.photo;
	}
	
	public void setDate(TextLabel date) {
		this.date = date;
	}
	public TextLabel getDate() {
		return this.date;
	}
	
	public void setUI(View itemUI) {
		this.itemUI = itemUI;
	}
	public View getItemUI() {
		return this.itemUI;
	}
	public void setGame(TextLabel game) {
		this.game = game;
	}
	public TextLabel getGame() {
		return this.game;
	}
	public void setLastURL(String lastURL) {
		this.lastURL = lastURL;
	}
	public String getLastURL() {
		return this.lastURL;
	}
	/**
	 * The setter is named setUserThumImageLabel and the getter getUserThumbImageLabel; both act on
	 * the same field.
	 */
	public void setUserThumImageLabel(ImageLabel userThumbImageLabel) {
		this.userThumbImageLabel = userThumbImageLabel;
	}
	public ImageLabel getUserThumbImageLabel() {
		return this.userThumbImageLabel;
	}
	public void setLastPhotoURL(String photoURL) {
		this.lastPhotoURL = photoURL;
	}
	
	public String getLastPhotoURL() {
		return this.lastPhotoURL;
	}
	
	public void setVideoUrl(TextLabel videoUrl) {
		this.videoUrl = videoUrl;
	}
	
	public TextLabel getVideoUrl() {
		return this.videoUrl;
	}
	public void setAnswerButton(ImageLabel answerButton) {
		this.answerButton = answerButton;
	}
	public ImageLabel getAnswerButton() {
		return this.answerButton;
	}
}
