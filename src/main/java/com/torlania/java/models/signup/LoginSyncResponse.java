/*
 * Reply to a sync at login: a message and reason as in LoginResponse, but with the progress list
 * at top level rather than inside LoginData.
 */
package com.torlania.java.models.signup;

import com.torlania.java.models.progresssync.LanguageItem;
import java.util.List;

public class LoginSyncResponse {

    private String message;
    private String reason;
    private List<LanguageItem> userCurrentStatus;

    public String getMessage() {
        return message;
    }

    public String getReason() {
        return reason;
    }

    public List<LanguageItem> getUserCurrentStatus() {
        return userCurrentStatus;
    }
}
