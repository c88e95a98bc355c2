/*
 * Stores references to the widgets of one detailed game card item, with its root view kept in
 * itemUI. Every member is a plain getter or setter over its own field, and the class creates, lays
 * out or fills no widget itself. Setters store the given references and arrays as they are.
 */
package com.ralverio.weareplaystation.model;

import com.evradex.ui.HorizontalLayout;
import com.evradex.ui.ImageLabel;
import com.evradex.ui.TextLabel;
import com.evradex.ui.VerticalLayout;
import com.evradex.ui.View;

public class GameCardDetailedItemHolder {

	/**
	 * Root view of the item; getItemUI returns this exact reference, so it can be compared by
	 * identity with a recycled view.
	 */
	private View itemUI;
	/**
	 * Text widgets of the item, each read and written through its own pair of accessors; each
	 * stays null until its setter is called.
	 */
	private TextLabel game, time, userDescription, nickname, city, year, status, type, hour, recommand, description,
			no, yes, comment;
	private HorizontalLayout ratingContainer;
	/**
	 * userThumbImageLabel is written by setUserThumImageLabel and read by getUserThumbImageLabel;
	 * expend goes through getExpend and setExpend.
	 */
	private ImageLabel userThumbImageLabel, expend;
	/**
	 * One array of star widgets per rating row. The arrays are kept by reference, so a change to
	 * an array after it is set shows through the getter.
	 */
	private ImageLabel[] starsRating, starsGeneral, starsGamePlay, starsGraphic, starsLifeSpan;
	/**
	 * Read through getLastImageURL.
	 */
	private String lastImageURL;
	/**
	 * Container returned by getDetailed, set apart from the root view in itemUI.
	 */
	private VerticalLayout detailed;

	public void setUI(View itemUI) {
		this.itemUI = itemUI;
	}

	public View getItemUI() {
		return itemUI;
	}

	public void setGame(TextLabel game) {
		this.game = game;
	}

	public TextLabel getGame() {
		return game;
	}

	public void setUserThumImageLabel(ImageLabel userThumbImageLabel) {
		this.userThumbImageLabel = userThumbImageLabel;
	}

	public ImageLabel getUserThumbImageLabel() {
		return userThumbImageLabel;
	}

	public TextLabel getTime() {
		return time;
	}

	public void setTime(TextLabel time) {
		this.time = time;
	}

	public TextLabel getUserDescription() {
		return userDescription;
	}

	public void setUserDescription(TextLabel userDescription) {
		this.userDescription = userDescription;
	}

	public ImageLabel getExpend() {
		return expend;
	}

	public void setExpend(ImageLabel expend) {
		this.expend = expend;
	}

	public VerticalLayout getDetailed() {
		return detailed;
	}

	public void setDetailed(VerticalLayout detailed) {
		this.detailed = detailed;
	}

	public TextLabel getNickname() {
		return nickname;
	}

	public void setNickname(TextLabel nickname) {
		this.nickname = nickname;
	}

	public TextLabel getCity() {
		return city;
	}

	public void setCity(TextLabel city) {
		this.city = city;
	}

	public TextLabel getYear() {
		return year;
	}

	public void setYear(TextLabel year) {
		this.year = year;
	}

	public TextLabel getComment() {
		return comment;
	}

	public void setComment(TextLabel comment) {
		this.comment = comment;
	}

	public TextLabel getStatus() {
		return status;
	}

	public void setStatus(TextLabel status) {
		this.status = status;
	}

	public TextLabel getType() {
		return type;
	}

	public void setType(TextLabel type) {
		this.type = type;
	}

	public TextLabel getHour() {
		return hour;
	}

	public void setHour(TextLabel hour) {
		this.hour = hour;
	}

	public TextLabel getRecommand() {
		return recommand;
	}

	public void setRecommand(TextLabel recommand) {
		this.recommand = recommand;
	}

	public ImageLabel[] getStarsGeneral() {
		return starsGeneral;
	}

	public void setStarsGeneral(ImageLabel[] starsGeneral) {
		this.starsGeneral = starsGeneral;
	}

	public ImageLabel[] getStarsGamePlay() {
		return starsGamePlay;
	}

	public void setStarsGamePlay(ImageLabel[] starsGamePlay) {
		this.starsGamePlay = starsGamePlay;
	}

	public ImageLabel[] getStarsGraphic() {
		return starsGraphic;
	}

	public void setStarsGraphic(ImageLabel[] starsGraphic) {
		this.starsGraphic = starsGraphic;
	}

	public ImageLabel[] getStarsLifeSpan() {
		return starsLifeSpan;
	}

	public void setStarsLifeSpan(ImageLabel[] starsLifeSpan) {
		this.starsLifeSpan = starsLifeSpan;
	}

	public TextLabel getDescription() {
		return description;
	}

	public void setDescription(TextLabel description) {
		this.description = description;
	}

	public TextLabel getYes() {
		return yes;
	}

	public void setYes(TextLabel yes) {
		this.yes = yes;
	}

	public TextLabel getNo() {
		return no;
	}

	public void setNo(TextLabel no) {
		this.no = no;
	}

	public String getLastImageURL() {
		return lastImageURL;
	}

	public HorizontalLayout getRatingContainer() {
		return ratingContainer;
	}

	public void setRatingContainer(HorizontalLayout ratingContainer) {
		this.ratingContainer = ratingContainer;
	}

	public ImageLabel[] getStarsRating() {
		return starsRating;
	}

	public void setStarsRating(ImageLabel[] starsRating) {
		this.starsRating = starsRating;
	}
}
