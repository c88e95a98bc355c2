/*
 * Holds aggregate review figures for a product: counts, two rank strings, a recommendation
 * percentage, four averaged ratings and a rating distribution array. Fields are public and also
 * reachable through setters, so either path changes the same state.
 */
package com.ralverio.weareplaystation.data;

public class BazaarStats

{
    public int playersNb;
    public int reviewsNb;

    /**
     * Both ranks read "N/A" until assigned, and neither has a setter, so they change only through
     * direct field access.
     */
    public String genderRank = "N/A";
    public String generalRank = "N/A";

    // avis
    public int recommandationPercent;
    public float generalRating;
    public float gamePlayRating;
    public float graphismeRating;
    public float lifeSpanRating;
    /**
     * The setter stores the caller's array reference, so later changes to that array show through
     * the getter.
     */
    public int[] ratingDistribution;

    public BazaarStats()
    {
    }

    public void setPlayersNb(int playersNb)
    {
        this.playersNb = playersNb;
    }

    public void setReviewsNb(int reviewsNb)
    {
        this.reviewsNb = reviewsNb;
    }

    public void setRecommandationPercent(int recommandationPercent)
    {
        this.recommandationPercent = recommandationPercent;
    }

    public float getGeneralRating()
    {
        return generalRating;
    }

    public void setGeneralRating(float generalRating)
    {
        this.generalRating = generalRating;
    }

    public float getGamePlayRating()
    {
        return gamePlayRating;
    }

    public void setGamePlayRating(float gamePlayRating)
    {
        this.gamePlayRating = gamePlayRating;
    }

    public float getGraphismeRating()
    {
        return graphismeRating;
    }

    public void setGraphismeRating(float graphismeRating)
    {
        this.graphismeRating = graphismeRating;
    }

    public float getLifeSpanRating()
    {
        return lifeSpanRating;
    }

    /**
     * Takes an int while the field is a float, so the value is widened on assignment.
     */
    public void setLifeSpanRating(int lifeSpanRating)
    {
        this.lifeSpanRating = lifeSpanRating;
    }

    public int[] getRatingDistribution()
    {
        return ratingDistribution;
    }

    public void setRatingDistribution(int[] ratingDistribution)
    {
        this.ratingDistribution = ratingDistribution;
    }

}
