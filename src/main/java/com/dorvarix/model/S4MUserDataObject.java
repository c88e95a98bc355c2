/*
 * Holds the profile values that one user update sends, each null until a setter assigns it; the
 * opt-in flag is a boxed Boolean, so an unset flag stays distinct from false.
 */
package com.dorvarix.model;

/**
 * What an update of the user sends. Every value stays null until set.
 */
public class S4MUserDataObject {

	private String userId;
	private String genre;
	/**
	 * Null means unset; only true and false carry an answer.
	 */
	private Boolean isOptin;
	private String email;
	private String phone;
	private String firstname;
	private String lastname;
	/**
	 * Kept as given text; no date format is checked here.
	 */
	private String birthday;
	private String thematics;
	private String country;
	private String city;
	private String region;
	private String language;
	/**
	 * Held as a string; it is neither parsed nor validated here.
	 */
	private String jsonData;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getGenre() {
		return genre;
	}

	public void setGenre(String genre) {
		this.genre = genre;
	}

	/**
	 * May return null, so unboxing it straight into a boolean throws NullPointerException.
	 */
	public Boolean getIsOptin() {
		return isOptin;
	}

	public void setIsOptin(Boolean isOptin) {
		this.isOptin = isOptin;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getFirstname() {
		return firstname;
	}

	public void setFirstname(String firstname) {
		this.firstname = firstname;
	}

	public String getLastname() {
		return lastname;
	}

	public void setLastname(String lastname) {
		this.lastname = lastname;
	}

	public String getBirthday() {
		return birthday;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public String getThematics() {
		return thematics;
	}

	public String getCountry() {
		return country;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getRegion() {
		return region;
	}

	public String getLanguage() {
		return language;
	}

	public String getJsonData() {
		return jsonData;
	}

}
