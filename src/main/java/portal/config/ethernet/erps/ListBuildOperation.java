/*
 * Builds a list of pairs, one per key in the key cell's list. Each key is paired with the handler
 * ConfigTableWidget.findHandler returns for that key, the current variant, the entry list and the
 * title field's applicator.
 */
package portal.config.ethernet.erps;

import java.util.ArrayList;
import java.util.List;

import portal.publishers.NullableValue;
import portal.publishers.Operation2;
import portal.publishers.ValueCell;

import unnamed.Applicator;
import unnamed.ComponentVariant;
import unnamed.Pair;

final class ListBuildOperation implements Operation2 {
    private ValueCell keysSource;
    private ValueCell valuesSource;
    private ValueCell listSource;
    private ConfigTableWidget owner;

    ListBuildOperation(ConfigTableWidget widget, ValueCell keys, ValueCell values, ValueCell entries) {
        owner = widget;
        keysSource = keys;
        valuesSource = values;
        listSource = entries;
    }

    public final Object operate() {
        // Pairs follow the key list's order; an empty key list gives an empty result.
        List list = new ArrayList();
        for (String str : (List<String>) keysSource.value()) {
            // The title field's value is unwrapped on every key; its content is passed to
            // findHandler as it stands, even when empty.
            list.add(Pair.create(str, ConfigTableWidget.findHandler(owner, str, (ComponentVariant) valuesSource.value(), (List) listSource.value(), (Applicator) ((NullableValue) owner.titleField.value()).get())));
        }
        return list;
    }
}
