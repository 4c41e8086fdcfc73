/*
 * Holds the launch details that the purchase screens attach to their analytics events.
 */
package app.pro.payment;

public class AnalyticsInfo {
    public String source = "";
    public String flavor = null;
    public String userType;
    public String language;
}
