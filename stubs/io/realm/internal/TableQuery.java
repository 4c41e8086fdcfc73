// Stands in for Realm Java's io.realm.internal.TableQuery: the conditions of a query. Conditions
// added one after another must all hold; or() starts another group, and a row matches when every
// condition of some group holds. group() ... endGroup() joins the conditions between them into one
// condition of the enclosing query.
package io.realm.internal;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.function.Predicate;

public class TableQuery {

    private final Table table;
    private List<List<Predicate<UncheckedRow>>> groups = new ArrayList<>();
    private final Deque<List<List<Predicate<UncheckedRow>>>> enclosing = new ArrayDeque<>();

    public TableQuery(Table table) {
        this.table = table;
        groups.add(new ArrayList<>());
    }

    /**
     * A copy that later conditions added to this query leave unchanged.
     */
    public TableQuery copy() {
        TableQuery copy = new TableQuery(table);
        copy.groups.clear();
        for (List<Predicate<UncheckedRow>> group : groups) {
            copy.groups.add(new ArrayList<>(group));
        }
        return copy;
    }

    public Table getTable() {
        return table;
    }

    public void add(Predicate<UncheckedRow> condition) {
        groups.get(groups.size() - 1).add(condition);
    }

    public TableQuery or() {
        groups.add(new ArrayList<>());
        return this;
    }

    public void group() {
        enclosing.push(groups);
        groups = new ArrayList<>();
        groups.add(new ArrayList<>());
    }

    public void endGroup() {
        final List<List<Predicate<UncheckedRow>>> inner = groups;
        groups = enclosing.pop();
        add(row -> matches(inner, row));
    }

    public boolean matches(UncheckedRow row) {
        return matches(groups, row);
    }

    private static boolean matches(List<List<Predicate<UncheckedRow>>> groups, UncheckedRow row) {
        if (groups.size() == 1) {
            return all(groups.get(0), row);
        }
        for (List<Predicate<UncheckedRow>> group : groups) {
            if (!group.isEmpty() && all(group, row)) {
                return true;
            }
        }
        return false;
    }

    private static boolean all(List<Predicate<UncheckedRow>> group, UncheckedRow row) {
        for (Predicate<UncheckedRow> condition : group) {
            if (!condition.test(row)) {
                return false;
            }
        }
        return true;
    }
}
