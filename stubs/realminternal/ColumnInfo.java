// Stands in for Realm Java's io.realm.internal.ColumnInfo: the column keys of one stored class,
// found by field name.
package realminternal;

import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.Property;

import java.util.HashMap;
import java.util.Map;

public abstract class ColumnInfo {

    private final Map<String, Long> columnKeys;

    protected ColumnInfo(int mapSize) {
        columnKeys = new HashMap<>(mapSize);
    }

    protected final long addColumnDetails(String javaName, String internalName, OsObjectSchemaInfo objectSchemaInfo) {
        Property property = objectSchemaInfo.getProperty(internalName);
        columnKeys.put(javaName, property.getColumnKey());
        return property.getColumnKey();
    }

    /**
     * Returns -1 for a field the class does not store.
     */
    public long getColumnKey(String javaName) {
        Long key = columnKeys.get(javaName);
        return key == null ? -1 : key;
    }
}
