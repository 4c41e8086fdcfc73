// Stand-in for Google datatransport's TransportScheduleCallback (shrunk name): told once an event is scheduled, with the error or null.
package d3;

public interface g_2 {
    void c(Exception error);
}
