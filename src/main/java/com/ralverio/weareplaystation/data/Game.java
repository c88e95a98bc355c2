/*
 * Holds one game's catalogue data: identity, description, counts and scores, consoles, media
 * addresses, comments, a linked review product, modes and a loading flag. The constructor starts
 * the comment and image lists empty, and addComment and removeComments keep lastCommentId in step
 * with that list. Media setters prefix a base address to partial paths. The thumbnail is stored
 * directly or in a MySoftReference, chosen by a per-instance flag. Equality and hashing use the
 * title alone.
 */
package com.ralverio.weareplaystation.data;

import com.evradex.graphics.Image;
import com.evradex.util.DeviceInfo;
import com.ralverio.weareplaystation.MySoftReference;
import com.ralverio.weareplaystation.util.StringUtil;

import java.util.Vector;

public class Game
{
    // Images are held through soft references on OS versions below 11
    private boolean USE_SOFT_REFERENCES = DeviceInfo.getOSVersion() < 11;

    private int id;
    private String title;
    private String description;

    //Avis
    private int users_count;
    private int ratings_count;
    private float score;
    private int reviewCount;
    private int recommendedCount;
    private int generalRating;

    private int userRating;
    private Vector consoles;

    // Media
    private String urlThumbnail;
    private String urlImage;
    private String video;
    /**
     * Starts empty, and addImage appends full addresses to it.
     */
    private Vector imagesUrl;

    private String univers;

    private boolean psLove;
    private int order_score;

    private String slug;
    private Vector comments;
    /**
     * Holds the id of the most recently added comment, not the largest one, and is 0 after
     * removeComments.
     */
    private int lastCommentId;

    private BazaarProduct product;

    private Vector modes;

    /**
     * Starts false, and only setLoading changes it.
     */
    private boolean loading = false;

    /**
     * Only comments and imagesUrl are created here; consoles and modes stay null until their
     * setters run.
     */
    public Game()
    {
        super();
        comments = new Vector();
        imagesUrl = new Vector();
    }

    public boolean isPsLove()
    {
        return psLove;
    }

    public int getId()
    {
        return id;
    }

    public void setId(int id)
    {
        this.id = id;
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
        this.description = StringUtil.cleanHtmlString(description);
    }

    public int getUsers_count()
    {
        return users_count;
    }

    public void setUsers_count(int users_count)
    {
        this.users_count = users_count;
    }

    public int getRatings_count()
    {
        return ratings_count;
    }

    public void setRatings_count(int ratings_count)
    {
        this.ratings_count = ratings_count;
    }

    public float getScore()
    {
        return score;
    }

    public void setScore(float score)
    {
        this.score = score;
    }

    /**
     * Also sets psLove, which is true only for a score of exactly 5: 5 gives true, 4 gives false.
     */
    public void setOrder_score(int order_score)
    {
        this.order_score = order_score;
        setPsLove(order_score == 5);
    }

    public Vector getConsoles()
    {
        return consoles;
    }

    public void setConsoles(Vector consoles)
    {
        this.consoles = consoles;
    }

    public void setUrlThumbnail(String urlPartial)
    {
        this.urlThumbnail = "http://www.gamecommunity.example" + urlPartial;
    }

    public String getUrlThumbnail()
    {
        return urlThumbnail;
    }

    public void setUrlImage(String urlPartial)
    {
        this.urlImage = "http://www.gamecommunity.example" + urlPartial;
    }

    public String getUrlImage()
    {
        return urlImage;
    }

    public String getUnivers()
    {
        return univers;
    }

    public void setUnivers(String univers)
    {
        this.univers = univers;
    }

    public void setPsLove(boolean psLove)
    {
        this.psLove = psLove;
    }

    public void setVideo(String video)
    {
        this.video = video;
    }

    public String getVideo()
    {
        return video;
    }

    public Vector getComments()
    {
        return comments;
    }

    /**
     * Callers must pass a non-null Vector, since addComment and removeComments use the list
     * directly.
     */
    public void setComments(Vector comments)
    {
        this.comments = comments;
    }

    /**
     * Appends the comment and then records its id, so out-of-order adds leave lastCommentId at the
     * last one added: ids 7 then 3 give 3.
     */
    public void addComment(Comment comment)
    {
        this.comments.addElement(comment);
        lastCommentId = comment.getId();
    }

    public void removeComments()
    {
        this.comments.removeAllElements();
        lastCommentId = 0;
    }

    public int getLastCommentId()
    {
        return lastCommentId;
    }

    public void setLastCommentId(int lastCommentId)
    {
        this.lastCommentId = lastCommentId;
    }

    public int getUserRating()
    {
        return userRating;
    }

    public void setUserRating(int userRating)
    {
        this.userRating = userRating;
    }

    public void addImage(String imageUrlPartial)
    {
        this.imagesUrl.addElement(new String("http://www.gamecommunity.example" + imageUrlPartial));
    }

    public Vector getImages()
    {
        return imagesUrl;
    }

    /**
     * Built from the title only, matching equals, so two games with equal titles hash alike
     * whatever their ids. A null title contributes 0, giving 31.
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((title == null) ? 0 : title.hashCode());
        return result;
    }

    /**
     * Two games are equal when they are the same class and their titles match, with two null
     * titles counting as a match. The id and all other fields are ignored.
     */
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        Game other = (Game) obj;
        if (title == null)
        {
            if (other.title != null)
                return false;
        }
        else if (!title.equals(other.title))
            return false;
        return true;
    }

    /**
     * Returns null when no thumbnail was set. Otherwise it unwraps the reference through get() or
     * casts the stored Image directly.
     */
    public Image getThumnail()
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

    public void setThumbnail(Image res)
    {
        this.thumbnail = USE_SOFT_REFERENCES ? new MySoftReference(res) : res;
    }

    private Object thumbnail;

    /**
     * Appends the slug to a fixed community path. Before setSlug runs, string concatenation writes
     * the text null there.
     */
    public String getCommunityURL()
    {
        return "http://www.gamecommunity.example/community/" + slug;
    }

    public void setSlug(String slug)
    {
        this.slug = slug;
    }

    /**
     * Returns the same fixed provider key for every game, whatever its fields hold.
     */
    public String getVideoProvider()
    {
        return "sonata.media.provider.youtube";
    }

    public boolean isLoading()
    {
        return loading;
    }

    public void setLoading(boolean loading)
    {
        this.loading = loading;
    }

    public void setBazaarProduct(BazaarProduct product)
    {
        this.product = product;
    }

    public BazaarProduct getBazaarProduct()
    {
        return product;
    }

    public void setModes(Vector modes)
    {
        this.modes = modes;
    }

    public Vector getModes()
    {
        return modes;
    }

    public void setReviewCount(int reviewCount)
    {
        this.reviewCount = reviewCount;
    }

    public void setRecommendedCount(int recommendedCount)
    {
        this.recommendedCount = recommendedCount;
    }

    public int getRecommendedCount()
    {
        return recommendedCount;
    }

    public int getGeneralRating()
    {
        return generalRating;
    }

    public void setGeneralRating(int generalRating)
    {
        this.generalRating = generalRating;
    }

}
