// Stands in for Realm Java's io.realm.RealmQuery: conditions on the stored objects of one class, then
// sort and distinct, then findAll / findFirst / count. Consecutive conditions must all hold; or()
// separates alternatives, as in Realm.
package io.realm;

import io.realm.internal.OsResults;
import io.realm.internal.Table;
import io.realm.internal.TableQuery;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;

/**
 * Collects row predicates in a TableQuery, and sort and distinct steps as functions over lists of
 * row keys in call order; findAll, findFirst and count pass both, with the optional key source of
 * a list or results, to a new OsResults.
 */
public class RealmQuery<E> {

    public final BaseRealm realm;
    public final TableQuery query;
    private final Class<E> clazz;
    private final Table table;
    private final Supplier<List<Long>> source;
    private final List<Function<List<Long>, List<Long>>> descriptors = new ArrayList<>();

    public RealmQuery(Realm realm, Class<E> clazz) {
        this(realm, clazz, null);
    }

    public RealmQuery(RealmResults<E> queryResults, Class<E> clazz) {
        this(queryResults.baseRealm, clazz, queryResults.osResults::getRowKeys);
    }

    public RealmQuery(RealmResults<E> queryResults, String className) {
        this(queryResults.baseRealm, classNamed(queryResults.baseRealm, className), queryResults.osResults::getRowKeys);
    }

    RealmQuery(RealmList<E> list, Class<E> clazz) {
        this(list.baseRealm, clazz, list::rowKeys);
    }

    @SuppressWarnings("unchecked")
    private RealmQuery(BaseRealm realm, Class<E> clazz, Supplier<List<Long>> source) {
        this.realm = realm;
        this.clazz = clazz;
        this.table = realm.getSchema().getTable((Class<? extends RealmModel>) clazz);
        this.query = new TableQuery(table);
        this.source = source;
    }

    @SuppressWarnings("unchecked")
    private static <E> Class<E> classNamed(BaseRealm realm, String className) {
        for (Class<? extends RealmModel> clazz : realm.getConfiguration().getSchemaMediator().getModelClasses()) {
            if (clazz.getSimpleName().equals(className)) {
                return (Class<E>) clazz;
            }
        }
        throw new IllegalArgumentException("Class '" + className + "' does not exist.");
    }

    private long column(String fieldName) {
        if (fieldName == null || fieldName.isEmpty()) {
            throw new IllegalArgumentException("Non-empty 'fieldName' required.");
        }
        // Looks up the whole name as one column, whereas Realm also follows dotted link paths such
        // as owner.name.
        long columnKey = table.getColumnKey(fieldName);
        if (columnKey < 0) {
            throw new IllegalArgumentException(String.format(Locale.US, "Invalid query: field '%s' not found in class '%s'.", fieldName, table.getClassName()));
        }
        return columnKey;
    }

    private RealmQuery<E> where(String fieldName, Predicate<Object> condition) {
        realm.checkIfValid();
        long columnKey = column(fieldName);
        query.add(row -> condition.test(row.getValue(columnKey)));
        return this;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return where(fieldName, stored -> Objects.equals(stored, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        Object expected = ModelProxySpec.toStored(value);
        return where(fieldName, stored -> Objects.equals(stored, expected));
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return where(fieldName, stored -> Objects.equals(stored, value));
    }

    public RealmQuery<E> contains(String fieldName, String value, Case casing) {
        return where(fieldName, stored -> stored != null && fold(stored, casing).contains(fold(value, casing)));
    }

    public RealmQuery<E> beginsWith(String fieldName, String value, Case casing) {
        return where(fieldName, stored -> stored != null && fold(stored, casing).startsWith(fold(value, casing)));
    }

    private static String fold(Object text, Case casing) {
        // Lower-cases any Unicode letter, whereas Realm's case-insensitive matching covers Latin-1
        // characters only.
        return casing == Case.INSENSITIVE ? String.valueOf(text).toLowerCase(Locale.ROOT) : String.valueOf(text);
    }

    public RealmQuery<E> or() {
        realm.checkIfValid();
        query.or();
        return this;
    }

    public RealmQuery<E> beginGroup() {
        realm.checkIfValid();
        query.group();
        return this;
    }

    public RealmQuery<E> endGroup() {
        realm.checkIfValid();
        query.endGroup();
        return this;
    }

    /**
     * Keeps the first object of each value of the field.
     */
    public RealmQuery<E> distinct(String fieldName) {
        realm.checkIfValid();
        long columnKey = column(fieldName);
        descriptors.add(keys -> {
            Set<Object> seen = new HashSet<>();
            List<Long> kept = new ArrayList<>();
            for (Long key : keys) {
                if (seen.add(table.getUncheckedRow(key).getValue(columnKey))) {
                    kept.add(key);
                }
            }
            return kept;
        });
        return this;
    }

    public RealmQuery<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        return sort(new String[]{fieldName}, new Sort[]{sortOrder});
    }

    /**
     * Sorts by the first field, ties by the next; null comes first in ascending order.
     */
    public RealmQuery<E> sort(String[] fieldNames, Sort[] sortOrders) {
        realm.checkIfValid();
        Comparator<Long> order = null;
        // Unlike Realm, no check that both arrays are non-empty and of equal length: a shorter
        // sortOrders throws ArrayIndexOutOfBoundsException, extra orders are ignored, and with no
        // fields the comparator stays null, so List.sort orders the keys by row key.
        for (int index = 0; index < fieldNames.length; index++) {
            long columnKey = column(fieldNames[index]);
            @SuppressWarnings({"unchecked", "rawtypes"})
            Comparator<Long> byField = Comparator.comparing((Long key) -> (Comparable) table.getUncheckedRow(key).getValue(columnKey),
                    Comparator.nullsFirst(Comparator.<Comparable>naturalOrder()));
            if (sortOrders[index] == Sort.DESCENDING) {
                byField = byField.reversed();
            }
            order = order == null ? byField : order.thenComparing(byField);
        }
        final Comparator<Long> comparator = order;
        descriptors.add(keys -> {
            List<Long> sorted = new ArrayList<>(keys);
            sorted.sort(comparator);
            return sorted;
        });
        return this;
    }

    private OsResults results() {
        return new OsResults(table, source, query, descriptors);
    }

    public RealmResults<E> findAll() {
        realm.checkIfValid();
        return new RealmResults<>(realm, results(), clazz);
    }

    /**
     * The first object found, or null.
     */
    public E findFirst() {
        realm.checkIfValid();
        List<Long> keys = results().getRowKeys();
        return keys.isEmpty() ? null : realm.get(clazz, keys.get(0));
    }

    public long count() {
        realm.checkIfValid();
        return results().size();
    }
}
