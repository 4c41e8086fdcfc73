// Stand-in for a fire-and-forget failure listener (GMS OnFailureListener shape): the failure is handed over and dropped.
package encoding;

public interface ErrorHandler {
    void ignoreFailure(Exception exception);
}
