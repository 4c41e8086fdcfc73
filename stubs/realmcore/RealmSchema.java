// Stands in for Realm Java's io.realm.RealmSchema: the stored classes of an open Realm, their tables
// and their column info.
package realmcore;

import io.realm.BaseRealm;
import io.realm.RealmModel;
import io.realm.RealmObjectSchema;
import io.realm.internal.ColumnIndices;
import io.realm.internal.Table;

import java.util.LinkedHashSet;
import java.util.Set;

import realminternal.ColumnInfo;

public class RealmSchema {

    public final ColumnIndices columnIndices;
    private final BaseRealm realm;

    public RealmSchema(BaseRealm realm, ColumnIndices columnIndices) {
        this.realm = realm;
        this.columnIndices = columnIndices;
    }

    /**
     * The column info is worked out when the Realm opens, so there is nothing left to check.
     */
    public void checkIndices() {
    }

    public Table getTable(Class<? extends RealmModel> clazz) {
        return getTable(realm.getConfiguration().getSchemaMediator().getSimpleClassName(clazz));
    }

    public Table getTable(String className) {
        return realm.sharedRealm.store.getTable(className);
    }

    public ColumnInfo getColumnInfo(Class<? extends RealmModel> clazz) {
        return columnIndices.getColumnInfo(clazz);
    }

    public Set<RealmObjectSchema> getAll() {
        Set<RealmObjectSchema> all = new LinkedHashSet<>();
        for (Table table : realm.sharedRealm.store.getTables()) {
            all.add(new RealmObjectSchema(table.getClassName()));
        }
        return all;
    }
}
