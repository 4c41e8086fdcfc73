// Stands in for Realm Java's io.realm.internal.ColumnIndices: the column info of each stored class.
package io.realm.internal;

import io.realm.RealmModel;

import java.util.Map;

import realminternal.ColumnInfo;

public final class ColumnIndices {

    private final Map<Class<? extends RealmModel>, ColumnInfo> classToColumnInfoMap;

    public ColumnIndices(Map<Class<? extends RealmModel>, ColumnInfo> classToColumnInfoMap) {
        this.classToColumnInfoMap = classToColumnInfoMap;
    }

    public ColumnInfo getColumnInfo(Class<? extends RealmModel> clazz) {
        ColumnInfo columnInfo = classToColumnInfoMap.get(clazz);
        // Throws here, whereas Realm's ColumnIndices builds and caches missing column info.
        if (columnInfo == null) {
            throw new IllegalStateException("No validated schema information found for " + clazz.getSimpleName());
        }
        return columnInfo;
    }
}
