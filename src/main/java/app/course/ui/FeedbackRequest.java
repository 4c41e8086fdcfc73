package app.course.ui;

import app.json.JsonField;

/**
 * Body of a feedback submission. Each field is sent under the key in its JsonField annotation, for
 * example appId as "app_id".
 */
public class FeedbackRequest {
    @JsonField("app_id")
    private String appId;
    @JsonField("app_version")
    private String appVersion;
    @JsonField("email_id")
    private String emailId;
    @JsonField("message")
    private String message;
    @JsonField("source")
    private String source;
    @JsonField("currency")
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
