// Stands in for Firebase Crashlytics' report coordinator (com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator):
// only its custom-attribute ordering, under the short name the code calls.
package com.google.firebase.crashlytics.internal.common;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

public final class SessionReportingCoordinator {

    private SessionReportingCoordinator() {
    }

    /** Orders custom attributes by key. */
    public static int b(CrashlyticsReport.CustomAttribute first, CrashlyticsReport.CustomAttribute second) {
        return first.getKey().compareTo(second.getKey());
    }
}
