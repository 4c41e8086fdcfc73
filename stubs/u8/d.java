// Stand-in for Play services Tasks' OnSuccessListener (shrunk name): receives a task's result.
package u8;

public interface d {
    void b(Object result);
}
