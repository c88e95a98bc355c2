/*
 * Describes one challenge: identity, texts, score, media and rules addresses, answer type, and the
 * viewer's participation and win flags. The description setters pass text through
 * StringUtil.cleanHtmlString. The URL setters take a partial path and prefix the site's base
 * address, so getters return full addresses. Whether the challenge is monthly is fixed by the
 * constructor.
 */
package com.ralverio.weareplaystation.data;

import com.ralverio.weareplaystation.util.StringUtil;

public class Challenge
{

    /**
     * Codes stored in answerType. They are static but not final, so any code can reassign them.
     */
    public static int ANSWER_TYPE_PHOTO = 0;
    public static int ANSWER_TYPE_VIDEO = 1;
    public static int ANSWER_TYPE_COMMENT = 2;

    private int id;
    private boolean monthChallenge = false;
    private String communityName = "";
    private String title = "";
    private String description = "";
    private String longDescription = "";
    private int score = 0;
    private String urlThumbnail;
    private String urlImage;
    /**
     * Copies ANSWER_TYPE_PHOTO's value when the instance is created, which is 0 unless that static
     * was reassigned.
     */
    private int answerType = ANSWER_TYPE_PHOTO;
    private boolean winner = false;
    private boolean player = false;
    private String rules;

    /**
     * The only place monthChallenge is set, since the class has no setter for it.
     */
    public Challenge(boolean isMonthlyChallenge)
    {
        monthChallenge = isMonthlyChallenge;
    }

    public int getId()
    {
        return id;
    }

    public void setId(int id)
    {
        this.id = id;
    }

    public boolean isMonthChallenge()
    {
        return monthChallenge;
    }

    public String getCommunityName()
    {
        return communityName;
    }

    public void setCommunityName(String communityName)
    {
        this.communityName = communityName;
    }

    public String getTitle()
    {
        return title;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public String getDescription()
    {
        return description;
    }

    public void setDescription(String description)
    {
        // The string is cleaned on the way in, so getDescription returns the cleaned text, not the
        // raw input.
        this.description = StringUtil.cleanHtmlString(description);
    }

    public String getLongDescription()
    {
        return longDescription;
    }

    public void setLongDescription(String longDescription)
    {
        this.longDescription = StringUtil.cleanHtmlString(longDescription);
    }

    public int getScore()
    {
        return score;
    }

    public void setScore(int score)
    {
        this.score = score;
    }

    public void setUrlThumbnail(String urlPartial)
    {
        urlThumbnail = "http://www.gamecommunity.example" + urlPartial;
    }

    public String getUrlImage()
    {
        return urlImage;
    }

    public void setUrlImage(String urlPartial)
    {
        this.urlImage = "http://www.gamecommunity.example" + urlPartial;
    }

    public int getAnswerType()
    {
        return answerType;
    }

    public void setAnswerType(int answerType)
    {
        this.answerType = answerType;
    }

    /**
     * This get/set pair reads and writes the winner field under the name succeed.
     */
    public boolean isSucceed()
    {
        return winner;
    }

    public void setSucceed(boolean winner)
    {
        this.winner = winner;
    }

    public boolean isParticipated()
    {
        return player;
    }

    public void setParticipated(boolean player)
    {
        this.player = player;
    }

    /**
     * The argument is a partial URL, so rules holds an address rather than rule text.
     */
    public void setRules(String partialUrl)
    {
        rules = "http://www.gamecommunity.example" + partialUrl;
    }

    public String getRules()
    {
        return rules;
    }

}
