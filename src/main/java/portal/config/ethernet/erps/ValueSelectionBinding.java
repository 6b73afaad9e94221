/*
 * Binds a name to the value source in both directions. operate returns the first name whose
 * applicator applies to the value, checking the handlers stored for the current key in sorted
 * order and then the default entries. If none match, it stores the converted value in the title
 * field and returns the table's own name. inverse applies the chosen name back onto the value
 * source.
 */
package portal.config.ethernet.erps;

import java.util.List;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

import portal.publishers.NullableValue;
import portal.publishers.Operation;
import portal.publishers.Stateful;
import portal.publishers.ValueCell;

import unnamed.Applicator;
import unnamed.CollectionUtils;
import unnamed.ComponentVariant;

final class ValueSelectionBinding implements Operation {
    private ValueCell keySource;
    private Stateful valueSource;
    private ConfigTableWidget owner;

    ValueSelectionBinding(ConfigTableWidget widget, ValueCell keys, Stateful values) {
        owner = widget;
        keySource = keys;
        valueSource = values;
    }

    public final Stateful[] getOperands() {
        return new Stateful[]{keySource, valueSource, owner.tableModel.getDefaultBinding()};
    }

    public final void inverse(Object o) {
        String name = (String) o;
        if (owner.tableName.equals(name)) {
            // For the table's own name, the title field's stored applicator is applied only when
            // one is present; otherwise nothing happens.
            if (((NullableValue) owner.titleField.peekValue()).isNotNull()) {
                ((Applicator) ((NullableValue) owner.titleField.peekValue()).get()).apply(valueSource);
            }
            return;
        }
        ConfigTableWidget.applyHandler(owner, valueSource, name, (ComponentVariant) keySource.value());
    }

    public final Object operate() {
        // A key with no entry gives an empty map, so the search moves straight to the default
        // entries.
        SortedMap map = (SortedMap) CollectionUtils.getOrDefault(owner.rowHandlers, keySource.value(), new TreeMap());
        for (String handlerName : (Set<String>) map.keySet()) {
            Applicator applicator;
            if ((applicator = (Applicator) map.get(handlerName)).applies(valueSource)) {
                return handlerName;
            }
        }
        for (String entryName : (List<String>) owner.tableModel.getDefaultBinding().value()) {
            if (owner.tableModel.createApplier((ComponentVariant) keySource.value(), entryName).applies(valueSource)) {
                return entryName;
            }
        }
        // This write is a side effect of operate, so computing the name also updates the title
        // field.
        owner.titleField.setValue(NullableValue.create(owner.columnProvider.convert(valueSource)));
        return owner.tableName;
    }
}
