// Stands in for Realm Java's io.realm.ProxyState: the Realm and the row a managed object (a proxy)
// reads and writes. A proxy binds to the object context the mediator fills before constructing it.
package io.realm;

import io.realm.exceptions.RealmException;
import io.realm.internal.OsList;
import io.realm.internal.UncheckedRow;

import java.util.ArrayList;
import java.util.List;

import realminternal.RealmObjectProxy;
import realminternal.Row;

public final class ProxyState<E extends RealmModel> {

    public BaseRealm realm;
    public Row row;
    public ProxyColumnInfo columnInfo;
    private final E model;

    /**
     * Takes the realm, row and column info from whatever BaseRealm.objectContext holds on this
     * thread, so that context must be filled before a proxy is built; Realm's own ProxyState
     * constructor only keeps the model, and those parts are set on it afterwards.
     */
    public ProxyState(E model) {
        this.model = model;
        BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        realm = context.realm;
        row = context.row;
        columnInfo = (ProxyColumnInfo) context.columnInfo;
    }

    private UncheckedRow row() {
        realm.checkIfValid();
        if (!row.isValid()) {
            throw new IllegalStateException("Object is no longer valid to operate on. Was it deleted by another thread?");
        }
        return (UncheckedRow) row;
    }

    /**
     * Fields are addressed by their index in the model spec and mapped to a column key through
     * columnInfo.keys; Realm's ProxyState has no value accessors like these, since its generated
     * proxies read the row by column key themselves.
     */
    private Object value(int field) {
        return row().getValue(columnInfo.keys[field]);
    }

    public String getString(int field) {
        return (String) value(field);
    }

    public Integer getInteger(int field) {
        Object value = value(field);
        return value == null ? null : ((Number) value).intValue();
    }

    public int getInt(int field) {
        Object value = value(field);
        return value == null ? 0 : ((Number) value).intValue();
    }

    public long getLong(int field) {
        Object value = value(field);
        return value == null ? 0 : ((Number) value).longValue();
    }

    public Boolean getBoolean(int field) {
        return (Boolean) value(field);
    }

    public boolean isTrue(int field) {
        return Boolean.TRUE.equals(value(field));
    }

    public double getDouble(int field) {
        Object value = value(field);
        return value == null ? 0 : ((Number) value).doubleValue();
    }

    /**
     * Writes a plain field; only inside a write transaction, and never the primary key.
     */
    public void set(int field, Object value) {
        UncheckedRow row = row();
        if (columnInfo.spec.fields.get(field).primaryKey) {
            throw new RealmException("Primary key field '" + columnInfo.spec.fields.get(field).name + "' cannot be changed after object was created.");
        }
        row.setValue(columnInfo.keys[field], ModelProxySpec.toStored(value));
    }

    public <T extends RealmModel> T getLink(Class<T> clazz, int field) {
        Object key = value(field);
        if (key == null || !row().getTable().getLinkTarget(columnInfo.keys[field]).hasRow((Long) key)) {
            return null;
        }
        return realm.get(clazz, (Long) key);
    }

    /**
     * The value must be a managed object of this Realm, or null.
     */
    public void setLink(int field, RealmModel value) {
        UncheckedRow row = row();
        if (value == null) {
            row.setValue(columnInfo.keys[field], null);
            return;
        }
        if (!(value instanceof RealmObjectProxy) || ((RealmObjectProxy) value).realmGet$proxyState().realm == null
                || !((RealmObjectProxy) value).realmGet$proxyState().realm.getPath().equals(realm.getPath())) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        row.setValue(columnInfo.keys[field], ((RealmObjectProxy) value).realmGet$proxyState().row.getObjectKey());
    }

    public <T> RealmList<T> getList(Class<T> clazz, int field) {
        return new RealmList<>(clazz, new OsList(row(), columnInfo.keys[field]), realm);
    }

    /**
     * Replaces the stored list by the items given; unmanaged objects among them are stored first.
     */
    public <T> void setList(Class<T> clazz, int field, RealmList<T> value) {
        List<T> items = value == null ? new ArrayList<>() : new ArrayList<>(value);
        RealmList<T> list = getList(clazz, field);
        list.clear();
        list.addAll(items);
    }
}
