// Stand-in for a Google datatransport event-store operation run inside a transaction.
package store;

public interface StoreOperation {
    Object execute();
}
