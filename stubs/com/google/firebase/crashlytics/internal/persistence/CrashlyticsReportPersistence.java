// Stands in for Firebase Crashlytics' report store (com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence):
// only its report-file ordering, under the short name the code calls.
package com.google.firebase.crashlytics.internal.persistence;

import java.io.File;

public final class CrashlyticsReportPersistence {

    private CrashlyticsReportPersistence() {
    }

    /** Orders report files by name. */
    public static int e(File first, File second) {
        return first.getName().compareTo(second.getName());
    }
}
