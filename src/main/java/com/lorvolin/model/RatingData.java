/*
 * Holds aggregate rating figures as Strings: a rounded average rating, an average satisfaction
 * rate and a rating count, each bound to its JSON key.
 */
package com.lorvolin.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RatingData implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Any rounding is done before the value arrives; this class stores the value as given and
     * never computes it.
     */
    @SerializedName("AverageRatingRound")
    private String averageRatingRound;

    @SerializedName("AverageUserSatisfactionRate")
    private String averageUserSatisfactionRate;

    /**
     * The count is text, so arithmetic on it needs parsing and a fallback for null or non-numeric
     * input.
     */
    @SerializedName("NumberOfRatings")
    private String numberOfRatings;

    public String getAverageRatingRound() {
        return averageRatingRound;
    }

    public String getAverageUserSatisfactionRate() {
        return averageUserSatisfactionRate;
    }

    public String getNumberOfRatings() {
        return numberOfRatings;
    }

    public void setAverageRatingRound(String averageRatingRound) {
        this.averageRatingRound = averageRatingRound;
    }

    public void setAverageUserSatisfactionRate(String averageUserSatisfactionRate) {
        this.averageUserSatisfactionRate = averageUserSatisfactionRate;
    }

    public void setNumberOfRatings(String numberOfRatings) {
        this.numberOfRatings = numberOfRatings;
    }
}
