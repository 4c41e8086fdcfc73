// Stand-in for a Google datatransport event-store transaction; the code only holds it.
package store;

public interface StoreTransaction {
}
