// Stands in for Google datatransport's schedule callback (com.google.android.datatransport.TransportScheduleCallback).
package scheduling;

public interface ScheduleCallback {

    /** null when the event was stored, else the error. */
    void onSchedule(Exception error);
}
