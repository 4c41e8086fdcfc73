// Stand-in for Crashlytics' DataTransportCrashlyticsReportSender: a = a report as JSON bytes, b = completes the send task once the transport has scheduled the report.
package com.google.firebase.crashlytics.internal.send;

import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;

public final class DataTransportCrashlyticsReportSender {
    private DataTransportCrashlyticsReportSender() {
    }

    public static byte[] a(CrashlyticsReport report) {
        return new Gson().toJson(report).getBytes(StandardCharsets.UTF_8);
    }

    public static void b(u8.e_2 completionSource, CrashlyticsReportWithSessionId report, Exception error) {
        if (error != null) {
            completionSource.trySetException(error);
        } else {
            completionSource.trySetResult(report);
        }
    }
}
