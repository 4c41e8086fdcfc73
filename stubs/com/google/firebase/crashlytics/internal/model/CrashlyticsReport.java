// Stands in for Firebase Crashlytics' crash report model (com.google.firebase.crashlytics.internal.model.CrashlyticsReport).
package com.google.firebase.crashlytics.internal.model;

public abstract class CrashlyticsReport {

    /** A key/value pair set by the app on a report. */
    public static final class CustomAttribute {

        private final String key;
        private final String value;

        public CustomAttribute(String key, String value) {
            this.key = key;
            this.value = value;
        }

        public String getKey() {
            return key;
        }
    }
}
