// Stands in for Google datatransport's clock (com.google.android.datatransport.runtime.time.Clock).
package time;

public interface TimeSource {

    long getTime();
}
