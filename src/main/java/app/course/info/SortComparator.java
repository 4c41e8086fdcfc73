/*
 * One Comparator class whose behaviour is chosen by the kind passed at construction. DISPLAY_ORDER
 * sorts InfoContentData by ascending display order, while ATTRIBUTE and FILE pass Crashlytics
 * custom attributes or files to static helpers on Crashlytics classes and return their result.
 */
package app.course.info;

import com.torlania.java.models.course.InfoContentData;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;

import java.io.File;
import java.util.Comparator;

public final class SortComparator implements Comparator {


    public static final SortComparator DISPLAY_ORDER = new SortComparator(0);

    public static final SortComparator ATTRIBUTE = new SortComparator(1);
    public static final SortComparator FILE = new SortComparator(2);

    public final int kind;

    @Override
    public final int compare(Object first, Object second) {
        switch (kind) {
            case 0:
                // Compares the int values: display orders 3 and 5 give -1, 5 and 3 give 1, and
                // equal orders give 0. A null display order throws NullPointerException.
                return (((InfoContentData) first).getDisplayOrder().intValue()) > (((InfoContentData) second).getDisplayOrder().intValue()) ? 1 : (((InfoContentData) first).getDisplayOrder().intValue() < (((InfoContentData) second).getDisplayOrder().intValue()) ? -1 : 0);
            case 1:
                return SessionReportingCoordinator.b((CrashlyticsReport.CustomAttribute) first, (CrashlyticsReport.CustomAttribute) second);
            // Kind 2 and any other kind land here, and both arguments are cast to File.
            default:
                return CrashlyticsReportPersistence.e((File) first, (File) second);
        }
    }

    public SortComparator(int kind) {
        this.kind = kind;
    }
}
