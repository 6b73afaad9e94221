package portal.publishers;

import java.util.ArrayList;

import unnamed.Scope;
import unnamed.ObjectFilter;
import unnamed.ComponentRegistry;
import unnamed.Expression2;
import unnamed.StringUtil;

/**
 * Case-insensitive string filter; also holds static builders for context-collecting tables.
 */
public class TableFactory implements ObjectFilter, Expression2 {
    private String value;

    public TableFactory(String value) {
        this.value = value;
    }

    /**
     * Both sides are lowercased before matching; a null value on either side throws.
     */
    public final boolean applies(String value) {
        return StringUtil.containsText(value.toLowerCase(), this.value.toLowerCase());
    }

    public final boolean applies(Object object) {
        return this.applies((String) object);
    }

    /**
     * With this constructor the pattern stays null, so applies would throw.
     */
    public TableFactory() {
    }

    /**
     * Builds a table collecting values across the scope with a detected-context filter; columns
     * are the values class's columns followed by the slots key.
     */
    public static TableColumns createSlotsAndNcc(Scope scope, ColumnsResolver keys, Checkable slotsKey, Class valuesClass, Class rowClass) {
        DetectedContextFilter detectedContextFilter = new DetectedContextFilter();
        Class class_ = rowClass;
        Class class_2 = valuesClass;
        Checkable checkable = slotsKey;
        ColumnsResolver columnsResolver = keys;
        Scope scope2 = scope;
        ComponentRegistry componentRegistry = ComponentRegistry.forScope(scope2);
        OperationNode operationNode = new OperationNode(new ContextCollectOperation(componentRegistry, detectedContextFilter, scope2, checkable, columnsResolver), componentRegistry);
        StrategyScalar strategyScalar = new StrategyScalar(operationNode);
        ArrayList arrayList = new ArrayList();
        Checkable[] checkableArray = TableProxy.getColumnsFor(class_2);
        int n = checkableArray.length;
        int n2 = 0;
        while (n2 < n) {
            Checkable checkable2 = checkableArray[n2];
            arrayList.add(checkable2);
            ++n2;
        }
        // The key column always goes last, after the class-derived columns.
        arrayList.add(checkable);
        return TableProxy.getOrCreate(RowSource2.create(strategyScalar, (Checkable[]) arrayList.toArray(new Checkable[0])), class_);
    }

    /**
     * Same build as createSlotsAndNcc, but with the caller's filter and strategy class supplying
     * the columns.
     */
    public static TableColumns create(Scope scope, ColumnsResolver resolver, Checkable keyColumn, Class strategyClass, Class columnMapper, ObjectFilter filter) {
        Class class_ = columnMapper;
        Class class_2 = strategyClass;
        Checkable checkable = keyColumn;
        ColumnsResolver columnsResolver = resolver;
        Scope scope2 = scope;
        ComponentRegistry componentRegistry = ComponentRegistry.forScope(scope2);
        OperationNode operationNode = new OperationNode(new ContextCollectOperation(componentRegistry, filter, scope2, checkable, columnsResolver), componentRegistry);
        StrategyScalar strategyScalar = new StrategyScalar(operationNode);
        ArrayList arrayList = new ArrayList();
        Checkable[] checkableArray = TableProxy.getColumnsFor(class_2);
        int n = checkableArray.length;
        int n2 = 0;
        while (n2 < n) {
            Checkable checkable2 = checkableArray[n2];
            arrayList.add(checkable2);
            ++n2;
        }
        arrayList.add(checkable);
        return TableProxy.getOrCreate(RowSource2.create(strategyScalar, (Checkable[]) arrayList.toArray(new Checkable[0])), class_);
    }
}
