// Stands in for Realm Java's io.realm.RealmConfiguration. Its schema is the app's
// DefaultRealmModuleMediator; instances with the same path share one stored file (in memory here).
package io.realm;

import io.realm.internal.ColumnIndices;
import io.realm.internal.OsSchemaInfo;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import realminternal.ColumnInfo;
import realminternal.RealmProxyMediator;

/**
 * Names a Realm file in a directory and lazily builds, once per instance, its schema info and
 * column indices from the given mediator.
 */
public class RealmConfiguration {

    public static final String DEFAULT_REALM_NAME = "default.realm";

    final String canonicalPath;
    private final File realmDirectory;
    private final String realmFileName;
    private final RealmProxyMediator schemaMediator;
    private OsSchemaInfo schemaInfo;
    private ColumnIndices columnIndices;

    RealmConfiguration(File realmDirectory, String realmFileName, RealmProxyMediator schemaMediator) {
        this.realmDirectory = realmDirectory;
        this.realmFileName = realmFileName;
        this.schemaMediator = schemaMediator;
        this.canonicalPath = new File(realmDirectory, realmFileName).getAbsolutePath();
    }

    public File getRealmDirectory() {
        return realmDirectory;
    }

    public String getRealmFileName() {
        return realmFileName;
    }

    public String getPath() {
        return canonicalPath;
    }

    public RealmProxyMediator getSchemaMediator() {
        return schemaMediator;
    }

    public Set<Class<? extends RealmModel>> getRealmObjectClasses() {
        return schemaMediator.getModelClasses();
    }

    synchronized OsSchemaInfo getSchemaInfo() {
        if (schemaInfo == null) {
            schemaInfo = new OsSchemaInfo(schemaMediator.getExpectedObjectSchemaInfoMap().values());
        }
        return schemaInfo;
    }

    synchronized ColumnIndices getColumnIndices() {
        if (columnIndices == null) {
            Map<Class<? extends RealmModel>, ColumnInfo> map = new HashMap<>();
            for (Class<? extends RealmModel> clazz : schemaMediator.getModelClasses()) {
                map.put(clazz, schemaMediator.createColumnInfo(clazz, getSchemaInfo()));
            }
            columnIndices = new ColumnIndices(map);
        }
        return columnIndices;
    }

    @Override
    public boolean equals(Object o) {
        // Compares the path only, unlike Realm, which also compares settings such as schema
        // version and encryption key.
        return o instanceof RealmConfiguration && ((RealmConfiguration) o).canonicalPath.equals(canonicalPath);
    }

    @Override
    public int hashCode() {
        return canonicalPath.hashCode();
    }

    public static class Builder {

        private File directory;
        private String fileName = DEFAULT_REALM_NAME;

        /**
         * Realm.init must have run: the file goes into the app's files directory.
         */
        public Builder() {
            if (Realm.applicationContext == null) {
                throw new IllegalStateException("Call `Realm.init(Context)` before creating a RealmConfiguration");
            }
            directory = Realm.applicationContext.getFilesDir();
        }

        public Builder name(String filename) {
            // Accepts null or empty names, which Realm's Builder rejects with an
            // IllegalArgumentException.
            this.fileName = filename;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(directory, fileName, new DefaultRealmModuleMediator());
        }
    }
}
