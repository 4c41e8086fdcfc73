// Part of the Realm stand-in: the column info the generated proxy classes share. Field n of a model
// has column key keys[n]; e holds the number of columns and f, g, h ... the keys of the first fields,
// under the names the app's DefaultRealmModuleMediator reads them by.
package io.realm;

import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;

import realminternal.ColumnInfo;

public class ProxyColumnInfo extends ColumnInfo {

    public final ModelProxySpec<?> spec;
    public final long[] keys;
    public long e;
    public long f;
    public long g;
    public long h;
    public long i;
    public long j;
    public long k;
    public long l;
    public long m;
    public long n;
    public long o;
    public long p;
    public long q;
    public long r;

    ProxyColumnInfo(ModelProxySpec<?> spec, OsSchemaInfo schemaInfo) {
        super(spec.fields.size());
        this.spec = spec;
        OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo(spec.className);
        keys = new long[spec.fields.size()];
        for (int index = 0; index < keys.length; index++) {
            String name = spec.fields.get(index).name;
            keys[index] = addColumnDetails(name, name, objectSchemaInfo);
        }
        e = keys.length;
        long[] named = new long[13];
        System.arraycopy(keys, 0, named, 0, Math.min(keys.length, named.length));
        f = named[0];
        g = named[1];
        h = named[2];
        i = named[3];
        j = named[4];
        k = named[5];
        l = named[6];
        m = named[7];
        n = named[8];
        o = named[9];
        p = named[10];
        q = named[11];
        r = named[12];
    }
}
