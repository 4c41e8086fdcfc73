// Stands in for the scratch-card library's listener (renamed package, not served): told when the
// card has been scratched open.
package scratch;

public interface ScratchListener {
    default void onScratchComplete() {
    }
}
