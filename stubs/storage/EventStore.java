// Stand-in for Google datatransport's SQLiteEventStore as its row callbacks see it: StoreFunction maps a cursor/database; DEFAULT_ENCODING = "proto".
package storage;

import encoding.PayloadEncoding;

public interface EventStore {
    PayloadEncoding DEFAULT_ENCODING = new PayloadEncoding("proto");

    interface StoreFunction {
        Object apply(Object input);
    }
}
