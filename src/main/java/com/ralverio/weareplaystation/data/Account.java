/*
 * Holds one member's account as plain fields, each with a getter and a setter, and checks nothing.
 * Until a setter runs, numbers are 0, flags false and references null. TrackerS4m.updateUser reads
 * the id, email, phone, first and last names, birth date, country, city and mail opt-in flag from
 * it. The Date and array fields are stored and returned as the same objects, so edits made through
 * either side show in both.
 */
package com.ralverio.weareplaystation.data;

import java.util.Date;

/**
 * The member's account: what the user request (10) returns, what the update (11) and registration (13) requests send.
 */
public class Account
{
    /**
     * Defaults to 0; TrackerS4m sends it as a decimal string, so 42 becomes "42".
     */
    private int id;
    private String username;
    private String email;
    private String password;
    private int title;
    private String first_name;
    private String last_name;
    /**
     * Null until set; TrackerS4m converts it only when it is not null.
     */
    private Date birth_date;
    private String address1;
    private String zip_code;
    private String city;
    /**
     * Whole Country object, null until set; TrackerS4m sends only its name and skips a null
     * country.
     */
    private Country country;
    private String phone;
    private boolean cgv;
    /**
     * False until set; TrackerS4m passes it as the user's opt-in.
     */
    private boolean optin_mail;
    private int status;
    /**
     * Null until set; kept as the caller's array, without a copy.
     */
    private String[] status_list;
    /**
     * Null until set; kept as the caller's array, without a copy.
     */
    private int[] status_limit_chars;
    private int rank;
    private int scoreToGainPlace;
    private int points;
    private int scoreToWin;
    private int profilePercent;
    /**
     * A long, so it can hold ids past the int range; 0 when unset.
     */
    private long facebookId;
    private String pictureUrl;
    private String valdeLioToken;

    public int getId()
    {
        return id;
    }

    public String getUsername()
    {
        return username;
    }

    public String getEmail()
    {
        return email;
    }

    public String getPassword()
    {
        return password;
    }

    public int getTitle()
    {
        return title;
    }

    public String getFirst_name()
    {
        return first_name;
    }

    public String getLast_name()
    {
        return last_name;
    }

    /**
     * Returns the stored Date itself; changing it changes this account's birth date.
     */
    public Date getBirth_date()
    {
        return birth_date;
    }

    public String getAddress1()
    {
        return address1;
    }

    public String getZip_code()
    {
        return zip_code;
    }

    public String getCity()
    {
        return city;
    }

    /**
     * Returns the stored Country itself; changing its fields changes what this account shows.
     */
    public Country getCountry()
    {
        return country;
    }

    public String getPhone()
    {
        return phone;
    }

    public boolean isCgv()
    {
        return cgv;
    }

    public boolean isOptin_mail()
    {
        return optin_mail;
    }

    public int getStatus()
    {
        return status;
    }

    /**
     * Returns the stored array itself, so a caller writing into it changes this account.
     */
    public String[] getStatus_list()
    {
        return status_list;
    }

    /**
     * Returns the stored array itself, so a caller writing into it changes this account.
     */
    public int[] getStatus_limit_chars()
    {
        return status_limit_chars;
    }

    public int getRank()
    {
        return rank;
    }

    public int getScoreToGainPlace()
    {
        return scoreToGainPlace;
    }

    public int getPoints()
    {
        return points;
    }

    public int getScoreToWin()
    {
        return scoreToWin;
    }

    public int getProfilePercent()
    {
        return profilePercent;
    }

    public long getFacebookId()
    {
        return facebookId;
    }

    public String getPictureUrl()
    {
        return pictureUrl;
    }

    public String getValdeLioToken()
    {
        return valdeLioToken;
    }

    public void setId(int id)
    {
        this.id = id;
    }

    public void setUsername(String username)
    {
        this.username = username;
    }

    public void setEmail(String email)
    {
        this.email = email;
    }

    public void setPassword(String password)
    {
        this.password = password;
    }

    public void setTitle(int title)
    {
        this.title = title;
    }

    public void setFirst_name(String first_name)
    {
        this.first_name = first_name;
    }

    public void setLast_name(String last_name)
    {
        this.last_name = last_name;
    }

    /**
     * Keeps the caller's Date object; later changes the caller makes to it show here. Null is
     * accepted and clears the date.
     */
    public void setBirth_date(Date birth_date)
    {
        this.birth_date = birth_date;
    }

    public void setAddress1(String address1)
    {
        this.address1 = address1;
    }

    public void setZip_code(String zip_code)
    {
        this.zip_code = zip_code;
    }

    public void setCity(String city)
    {
        this.city = city;
    }

    /**
     * Keeps the caller's Country object, not a copy; null clears it.
     */
    public void setCountry(Country country)
    {
        this.country = country;
    }

    public void setPhone(String phone)
    {
        this.phone = phone;
    }

    public void setCgv(boolean cgv)
    {
        this.cgv = cgv;
    }

    public void setOptin_mail(boolean optin_mail)
    {
        this.optin_mail = optin_mail;
    }

    public void setStatus(int status)
    {
        this.status = status;
    }

    /**
     * Keeps the caller's array; later writes the caller makes to it show here.
     */
    public void setStatus_list(String[] status_list)
    {
        this.status_list = status_list;
    }

    /**
     * Keeps the caller's array; later writes the caller makes to it show here.
     */
    public void setStatus_limit_chars(int[] status_limit_chars)
    {
        this.status_limit_chars = status_limit_chars;
    }

    public void setRank(int rank)
    {
        this.rank = rank;
    }

    public void setScoreToGainPlace(int scoreToGainPlace)
    {
        this.scoreToGainPlace = scoreToGainPlace;
    }

    public void setPoints(int points)
    {
        this.points = points;
    }

    public void setScoreToWin(int scoreToWin)
    {
        this.scoreToWin = scoreToWin;
    }

    public void setProfilePercent(int profilePercent)
    {
        this.profilePercent = profilePercent;
    }

    public void setFacebookId(long facebookId)
    {
        this.facebookId = facebookId;
    }

    public void setPictureUrl(String pictureUrl)
    {
        this.pictureUrl = pictureUrl;
    }

    public void setValdeLioToken(String valdeLioToken)
    {
        this.valdeLioToken = valdeLioToken;
    }
}
