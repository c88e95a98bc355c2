/*
 * Holds one country entry as plain fields: an int id and an int code, two text codes and a name,
 * each with a getter and a setter, unchecked.
 */
package com.ralverio.weareplaystation.data;

/**
 * A country of the site's list (request 6).
 */
public class Country
{
    /**
     * Both ints default to 0 until set; id and code are separate fields and need not match.
     */
    private int id;
    private int code;
    private String alpha2;
    private String alpha3;
    /**
     * What TrackerS4m sends as the user's country; null until set.
     */
    private String name;

    public int getId()
    {
        return id;
    }

    public int getCode()
    {
        return code;
    }

    public String getAlpha2()
    {
        return alpha2;
    }

    public String getAlpha3()
    {
        return alpha3;
    }

    public String getName()
    {
        return name;
    }

    public void setId(int id)
    {
        this.id = id;
    }

    public void setCode(int code)
    {
        this.code = code;
    }

    public void setAlpha2(String alpha2)
    {
        this.alpha2 = alpha2;
    }

    public void setAlpha3(String alpha3)
    {
        this.alpha3 = alpha3;
    }

    public void setName(String name)
    {
        this.name = name;
    }
}
