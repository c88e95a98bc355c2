/*
 * Holds one review's author, ratings, text, vote counts and status fields, mostly as plain get/set
 * pairs. Two parts do more. getFormattedDate cuts a time-of-day string out of the raw date. The
 * user thumbnail is stored either directly or inside a MySoftReference, depending on a flag fixed
 * when the object is built, and the getter unwraps it the same way.
 */
package com.ralverio.weareplaystation.data;

import com.evradex.graphics.Image;
import com.evradex.util.DeviceInfo;
import com.ralverio.weareplaystation.MySoftReference;

public class BazaarReview
{

    // Images are held through soft references on OS versions below 11
    private boolean USE_SOFT_REFERENCES = DeviceInfo.getOSVersion() < 11;

    private String id;
    private String user;
    private String userThumbUrl;

    /**
     * Four separate int ratings, each with its own get/set pair and no range check in this class.
     */
    private int generalRating;
    private int gamePlayRating;
    private int graphicRating;
    private int lifeSpanRating;

    private String title;
    private String description;
    private String date;
    private String city;

    private boolean open;
    private boolean recommand;
    private int yes;
    private int no;
    private int comment;

    private String year;
    private String timeSpent;

    private String status;
    private String type;

    private String authorId;

    // Either an Image or a MySoftReference wrapping one
    private Object thumbnail;

    public String getId()
    {
        return id;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public void setAuthorId(String authorId)
    {
        this.authorId = authorId;
    }

    public String getUser()
    {
        return user;
    }

    public void setUser(String user)
    {
        this.user = user;
    }

    public String getUserThumbUrl()
    {
        return userThumbUrl;
    }

    public void setDate(String date)
    {
        this.date = date;
    }

    /**
     * The literal "N/A" is returned unchanged. Otherwise the result starts two characters before
     * the first colon and ends just before the first dot, with " | " appended: a value ending in
     * "T14:32:10.000" gives "14:32:10 | ". The date must be set first. A value other than "N/A"
     * needs a colon at index 2 or later and a dot after it, or substring throws.
     */
    public String getFormattedDate()
    {
        String formattedDate;
        if ("N/A".equals(date))
        {
            formattedDate = date;
        }
        else
        {
            String time = date.substring(date.indexOf(":") - 2);
            formattedDate = time.substring(0, time.indexOf(".")) + " | ";
        }
        return formattedDate;
    }

    /**
     * Returns null when no thumbnail was stored. Otherwise it unwraps the MySoftReference through
     * its get() when the flag is set, or casts the stored object directly.
     */
    public Image getUserThumbnail()
    {
        Image bitmap = null;
        if (thumbnail != null)
        {
            if (USE_SOFT_REFERENCES)
            {
                bitmap = (Image) ((MySoftReference) thumbnail).get();
            }
            else
            {
                bitmap = (Image) thumbnail;
            }
        }
        return bitmap;
    }

    /**
     * A null argument is still wrapped when the flag is set, so the field becomes non-null and the
     * getter returns whatever the wrapper's get() yields.
     */
    public void setUserThumbnail(Image bitmap)
    {
        this.thumbnail = USE_SOFT_REFERENCES ? new MySoftReference(bitmap) : bitmap;
    }

    public String getTitle()
    {
        return title;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public String getCity()
    {
        return city;
    }

    public void setCity(String city)
    {
        this.city = city;
    }

    public String getYear()
    {
        return year;
    }

    public void setYear(String year)
    {
        this.year = year;
    }

    public int getComment()
    {
        return comment;
    }

    public String getStatus()
    {
        return status;
    }

    public void setStatus(String status)
    {
        this.status = status;
    }

    public String getType()
    {
        return type;
    }

    public void setType(String type)
    {
        this.type = type;
    }

    public boolean isRecommand()
    {
        return recommand;
    }

    public void setRecommand(boolean recommand)
    {
        this.recommand = recommand;
    }

    public int getGeneralRating()
    {
        return generalRating;
    }

    public void setGeneralRating(int generalRating)
    {
        this.generalRating = generalRating;
    }

    public int getGamePlayRating()
    {
        return gamePlayRating;
    }

    public void setGamePlayRating(int gamePlayRating)
    {
        this.gamePlayRating = gamePlayRating;
    }

    public int getGraphicRating()
    {
        return graphicRating;
    }

    public void setGraphicRating(int graphicRating)
    {
        this.graphicRating = graphicRating;
    }

    public int getLifeSpanRating()
    {
        return lifeSpanRating;
    }

    public void setLifeSpanRating(int lifeSpanRating)
    {
        this.lifeSpanRating = lifeSpanRating;
    }

    public String getDescription()
    {
        return description;
    }

    public void setDescription(String description)
    {
        this.description = description;
    }

    public int getYes()
    {
        return yes;
    }

    public void setYes(int yes)
    {
        this.yes = yes;
    }

    public int getNo()
    {
        return no;
    }

    public void setNo(int no)
    {
        this.no = no;
    }

    public boolean isOpen()
    {
        return open;
    }

    public void setOpen(boolean open)
    {
        this.open = open;
    }

    public String getTimeSpent()
    {
        return timeSpent;
    }

    public void setTimeSpent(String timeSpent)
    {
        this.timeSpent = timeSpent;
    }

}
