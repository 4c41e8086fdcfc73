/*
 * Sync request body pairing a user id with a list of LanguageItem progress entries; both can only
 * be set.
 */
package com.torlania.java.models.progresssync;

import java.util.ArrayList;

public class RequestSyncProgress {

    private String userId;
    private ArrayList<LanguageItem> language;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Keeps the given list reference, not a copy, so later changes to that list show up in this
     * request.
     */
    public void setLanguage(ArrayList<LanguageItem> language) {
        this.language = language;
    }
}
