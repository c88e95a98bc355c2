/*
 * Groups a product's id, its list of reviews, its stats and a flag for whether more reviews
 * remain, as plain get/set pairs with no logic between them.
 */
package com.ralverio.weareplaystation.data;

import java.util.Vector;

public class BazaarProduct
{
    /**
     * Stays -1 until setProductId is called.
     */
    private int productId = -1;

    private Vector reviews;
    private BazaarStats stats;

    /**
     * Starts true, so a new product reports that more reviews remain until a setter clears it.
     */
    private boolean hasMoreReviews = true;

    public int getProductId()
    {
        return productId;
    }

    public void setProductId(int productId)
    {
        this.productId = productId;
    }

    public void setReviews(Vector reviews)
    {
        this.reviews = reviews;
    }

    public Vector getReviews()
    {
        return reviews;
    }

    public void setStats(BazaarStats stats)
    {
        this.stats = stats;
    }

    public BazaarStats getStats()
    {
        return stats;
    }

    public boolean isHasMoreReviews()
    {
        return hasMoreReviews;
    }

    public void setHasMoreReviews(boolean hasMoreReviews)
    {
        this.hasMoreReviews = hasMoreReviews;
    }

}
