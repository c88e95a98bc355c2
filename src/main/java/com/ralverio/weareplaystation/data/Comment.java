/*
 * Holds one user comment on a game: text, timestamp, game, author, an optional photo and a video
 * reference. The URL setters prefix the site's base address to partial paths. The author thumbnail
 * and the photo are stored either directly or inside a MySoftReference, chosen by a flag fixed per
 * instance, and the getters unwrap them the same way. getFormattedDate renders the stored Date
 * through Calendar in the default time zone.
 */
package com.ralverio.weareplaystation.data;

import com.evradex.graphics.Image;
import com.evradex.util.DeviceInfo;
import com.ralverio.weareplaystation.MySoftReference;

import java.util.Calendar;
import java.util.Date;

public class Comment
{

    // Images are held through soft references on OS versions below 11
    private boolean USE_SOFT_REFERENCES = DeviceInfo.getOSVersion() < 11;

    private int id;
    private String text;
    private Date date;

    private String game;
    private int gameId;

    private String user;
    private String userThumbUrl;
    private Object thumbnail;

    private String photoURL;
    private Object photo;

    private String videoReference;
    private String videoProvider;

    public int getId()
    {
        return id;
    }

    public void setId(int id)
    {
        this.id = id;
    }

    public String getText()
    {
        return text;
    }

    public void setText(String text)
    {
        this.text = text;
    }

    public String getGame()
    {
        return game;
    }

    public void setGame(String game)
    {
        this.game = game;
    }

    public int getGameId()
    {
        return gameId;
    }

    public void setGameId(int gameId)
    {
        this.gameId = gameId;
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

    public void setUserThumbUrl(String userThumbUrlPartial)
    {
        this.userThumbUrl = "http://www.gamecommunity.example" + userThumbUrlPartial;
    }

    public void setDate(Date date)
    {
        this.date = date;
    }

    /**
     * Produces "H:mm - d/MM/yyyy". Minutes and month are padded to two digits, but hour and day
     * are not, and 1 is added because MONTH is zero-based. At 9:05 on the 3rd of the first month,
     * the output begins "9:05 - 3/01/". The local named month first holds minutes, then the month
     * number. The date must be set before calling.
     */
    public String getFormattedDate()
    {
        String formattedDate = "";
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        int month = cal.get(Calendar.MINUTE);

        formattedDate += cal.get(Calendar.HOUR_OF_DAY) + ":" + (month < 10 ? "0" : "") + month;
        formattedDate += " - ";
        month = cal.get(Calendar.MONTH) + 1;
        formattedDate += cal.get(Calendar.DAY_OF_MONTH) + "/" + (month < 10 ? "0" : "") + month + "/" + cal.get(Calendar.YEAR);
        return formattedDate;
    }

    public String getPhotoURL()
    {
        return photoURL;
    }

    public void setPhotoURL(String photoURL)
    {
        this.photoURL = "http://www.gamecommunity.example" + photoURL;
    }

    public String getVideoReference()
    {
        return videoReference;
    }

    public void setVideoReference(String videoReference)
    {
        this.videoReference = videoReference;
    }

    public String getVideoProvider()
    {
        return videoProvider;
    }

    public void setVideoProvider(String videoProvider)
    {
        this.videoProvider = videoProvider;
    }

    /**
     * Takes any object, but getPhoto casts the stored value to Image, so only an Image or null
     * should be passed.
     */
    public void setPhoto(Object res)
    {
        this.photo = USE_SOFT_REFERENCES ? new MySoftReference(res) : res;
    }

    /**
     * Declared to return Object, but the value it returns is an Image or null.
     */
    public Object getPhoto()
    {
        Image res = null;
        if (photo != null)
        {
            if (USE_SOFT_REFERENCES)
            {
                res = (Image) ((MySoftReference) photo).get();
            }
            else
                res = (Image) photo;
        }
        return res;
    }

    public Image getUserThumbnail()
    {
        Image res = null;
        if (thumbnail != null)
        {
            if (USE_SOFT_REFERENCES)
            {
                res = (Image) ((MySoftReference) thumbnail).get();
            }
            else
                res = (Image) thumbnail;
        }
        return res;
    }

    public void setUserThumbnail(Image res)
    {
        this.thumbnail = USE_SOFT_REFERENCES ? new MySoftReference(res) : res;
    }

}
