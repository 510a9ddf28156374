/*
 * Holds review summary figures, an average rating and a total rating count, as Strings bound to
 * "AverageRating" and "TotalNumberOfRatings".
 */
package com.lorvolin.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ReviewMetaData implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Stored as text exactly as received, with no rounding or parsing done here.
     */
    @SerializedName("AverageRating")
    private String averageRating;

    @SerializedName("TotalNumberOfRatings")
    private String totalNumberOfRatings;

    public String getAverageRating() {
        return averageRating;
    }

    public String getTotalNumberOfRatings() {
        return totalNumberOfRatings;
    }

    public void setAverageRating(String averageRating) {
        this.averageRating = averageRating;
    }

    public void setTotalNumberOfRatings(String totalNumberOfRatings) {
        this.totalNumberOfRatings = totalNumberOfRatings;
    }

}
