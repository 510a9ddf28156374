/*
 * Carries app-wide settings read from JSON: the current Android version, a category product-count
 * threshold, a forced-update flag, a message, and whether security questions are on. Gson fills
 * each field from the key in its annotation. Missing keys leave the int at 0 and the boolean at
 * false.
 */
package com.lorvolin.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AppConfig implements Serializable{
    private static final  long serialVersionUID = 1L;
    @SerializedName("AndroidAppVersion")
    private String appVersion;

    @SerializedName("CategoryProductCountThreshold")
    private int categoryThreshold;

    @SerializedName("DoForceUpdateForAndroid")
    private boolean updateApp;


    @SerializedName("Message")
    private String message;

    /**
     * Kept as a String rather than a boolean, so callers compare its text, and a missing key gives
     * null, not false.
     */
    @SerializedName("IsSecurityQuestionsEnabled")
    private String IsSecurityQuestionsEnabled;


    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public int getCategoryThreshold() {
        return categoryThreshold;
    }

    public void setCategoryThreshold(int categoryThreshold) {
        this.categoryThreshold = categoryThreshold;
    }
    public boolean getUpdateApp() {
        return updateApp;
    }

    public void setUpdateApp(boolean updateApp) {
        this.updateApp = updateApp;
    }
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getIsSecurityQuestionsEnabled() {
        return IsSecurityQuestionsEnabled;
    }

    public void setIsSecurityQuestionsEnabled(String IsSecurityQuestionsEnabled) {
        this.IsSecurityQuestionsEnabled = IsSecurityQuestionsEnabled;
    }
}
