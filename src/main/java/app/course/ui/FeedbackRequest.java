package app.course.ui;

import com.google.gson.annotations.SerializedName;

/**
 * Body of a feedback submission. Each field is sent under the key in its SerializedName annotation, for
 * example appId as "app_id".
 */
public class FeedbackRequest {
    @SerializedName("app_id")
    private String appId;
    @SerializedName("app_version")
    private String appVersion;
    @SerializedName("email_id")
    private String emailId;
    @SerializedName("message")
    private String message;
    @SerializedName("source")
    private String source;
    @SerializedName("currency")
    private String currency;

    public FeedbackRequest(String appId, String appVersion, String emailId, String message, String source, String currency) {
        this.appId = appId;
        this.appVersion = appVersion;
        this.emailId = emailId;
        this.message = message;
        this.source = source;
        this.currency = currency;
    }
}
