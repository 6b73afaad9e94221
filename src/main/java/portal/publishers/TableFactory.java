/*
 * A case-insensitive text filter, together with static builders for tables whose rows are
 * collected from a scope's component registry. Both builders run a ContextCollectOperation inside
 * an OperationNode, then a StrategyScalar, and hand the result to RowSource2 with the value
 * class's columns followed by the key column. TableProxy then ties the table to a row class. The
 * two builders differ only in the object filter: one creates a DetectedContextFilter, while the
 * other takes the caller's.
 */
package portal.publishers;

import java.util.ArrayList;

import unnamed.Scope;
import unnamed.ObjectFilter;
import unnamed.ComponentRegistry;
import unnamed.Expression2;
import unnamed.StringUtil;

public class TableFactory implements ObjectFilter, Expression2 {
    private String value;

    public TableFactory(String value) {
        this.value = value;
    }

    /**
     * Both sides are lowercased before the check, so "ETH" and "eth0" are compared as "eth" and
     * "eth0". A null value throws a NullPointerException on toLowerCase.
     */
    public final boolean applies(String value) {
        return StringUtil.containsText(value.toLowerCase(), this.value.toLowerCase());
    }

    public final boolean applies(Object object) {
        // Anything other than a String fails on the cast.
        return this.applies((String) object);
    }

    public TableFactory() {
    }

    /**
     * Uses a new DetectedContextFilter in place of a caller-supplied filter.
     */
    public static TableColumns createSlotsAndNcc(Scope scope, ColumnsResolver keys, Checkable slotsKey, Class valuesClass, Class rowClass) {
        DetectedContextFilter detectedContextFilter = new DetectedContextFilter();
        ComponentRegistry componentRegistry = ComponentRegistry.forScope(scope);
        OperationNode operationNode = new OperationNode(new ContextCollectOperation(componentRegistry, detectedContextFilter, scope, slotsKey, keys), componentRegistry);
        StrategyScalar strategyScalar = new StrategyScalar(operationNode);
        ArrayList columns = new ArrayList();
        Checkable[] valueColumns = TableProxy.getColumnsFor(valuesClass);
        int n = valueColumns.length;
        int n2 = 0;
        while (n2 < n) {
            Checkable column = valueColumns[n2];
            columns.add(column);
            ++n2;
        }
        // The key column goes last, after all of the value class's columns.
        columns.add(slotsKey);
        return TableProxy.getOrCreate(RowSource2.create(strategyScalar, (Checkable[]) columns.toArray(new Checkable[0])), rowClass);
    }

    public static TableColumns create(Scope scope, ColumnsResolver resolver, Checkable keyColumn, Class strategyClass, Class columnMapper, ObjectFilter filter) {
        ComponentRegistry componentRegistry = ComponentRegistry.forScope(scope);
        OperationNode operationNode = new OperationNode(new ContextCollectOperation(componentRegistry, filter, scope, keyColumn, resolver), componentRegistry);
        StrategyScalar strategyScalar = new StrategyScalar(operationNode);
        ArrayList columns = new ArrayList();
        Checkable[] valueColumns = TableProxy.getColumnsFor(strategyClass);
        int n = valueColumns.length;
        int n2 = 0;
        while (n2 < n) {
            Checkable column = valueColumns[n2];
            columns.add(column);
            ++n2;
        }
        columns.add(keyColumn);
        return TableProxy.getOrCreate(RowSource2.create(strategyScalar, (Checkable[]) columns.toArray(new Checkable[0])), columnMapper);
    }
}
