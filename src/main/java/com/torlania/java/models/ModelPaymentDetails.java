/*
 * Payment report that ties a list of PaymentInfo to a platform and a user id, plus either a course
 * id or a one-time flag.
 */
package com.torlania.java.models;

import com.torlania.java.models.pro.billing.PaymentInfo;
import java.util.List;

public class ModelPaymentDetails {

    private List<PaymentInfo> paymentInfo;
    private String platform;
    private String userId;
    private Integer courseId;
    private Boolean onetime;

    public ModelPaymentDetails(List<PaymentInfo> paymentInfo, String platform, String userId) {
        this.paymentInfo = paymentInfo;
        this.platform = platform;
        this.userId = userId;
    }

    /**
     * Sets courseId only; onetime stays null.
     */
    public ModelPaymentDetails(List<PaymentInfo> paymentInfo, String platform, String userId, int courseId) {
        this(paymentInfo, platform, userId);
        this.courseId = courseId;
    }

    /**
     * Sets onetime only; because the fields are boxed, courseId stays null.
     */
    public ModelPaymentDetails(List<PaymentInfo> paymentInfo, String platform, String userId, boolean onetime) {
        this(paymentInfo, platform, userId);
        this.onetime = onetime;
    }
}
