/*
 * Holds a titled list of community ids with an int max and an order score, all plain fields filled
 * through setters, unchecked.
 */
package com.ralverio.weareplaystation.data;

/**
 * A top list of communities (request 31), placed by its order score.
 */
public class Top
{
    private String title;
    private int max;
    private int orderScore;
    /**
     * Null until set; setter and getter keep and return the same array, so edits made through
     * either side show in both.
     */
    private int[] communitiesId;

    public String getTitle()
    {
        return title;
    }

    public int getOrderScore()
    {
        return orderScore;
    }

    public int[] getCommunitiesId()
    {
        return communitiesId;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public void setMax(int max)
    {
        this.max = max;
    }

    public void setOrderScore(int orderScore)
    {
        this.orderScore = orderScore;
    }

    public void setCommunitiesId(int[] communitiesId)
    {
        this.communitiesId = communitiesId;
    }
}
