// Stand-in for Play services Tasks' OnFailureListener (shrunk name): receives a task's failure.
package u8;

public interface c_2 {
    void c(Exception error);
}
