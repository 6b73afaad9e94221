/*
 * Binds a name together with its handler. operate pairs the name cell's value with what
 * ConfigTableWidget.findHandler returns for that name, the current variant, the entry list and the
 * title field's applicator. inverse writes only the pair's first element back to the name cell.
 */
package portal.config.ethernet.erps;

import java.util.List;

import portal.publishers.NullableValue;
import portal.publishers.Operation;
import portal.publishers.Stateful;
import portal.publishers.ValueCell;

import unnamed.Applicator;
import unnamed.ComponentVariant;
import unnamed.Pair;

final class RecordBinding implements Operation {
    private ValueCell valueSource;
    private ValueCell listSource;
    private ValueCell nameSource;
    private ConfigTableWidget owner;

    RecordBinding(ConfigTableWidget widget, ValueCell values, ValueCell entries, ValueCell names) {
        owner = widget;
        valueSource = values;
        listSource = entries;
        nameSource = names;
    }

    public final Stateful[] getOperands() {
        // The title field is listed with the three cells because operate reads its applicator as
        // well.
        return new Stateful[]{valueSource, listSource, owner.titleField, nameSource};
    }

    public final void inverse(Object obj) {
        Pair pair = (Pair) obj;
        // Only the name half of the pair is stored; the handler half is not written anywhere.
        nameSource.setValue(pair._x);
    }

    public final Object operate() {
        return Pair.create(nameSource.value(), ConfigTableWidget.findHandler(owner, (String) nameSource.value(), (ComponentVariant) valueSource.value(), (List) listSource.value(), (Applicator) ((NullableValue) owner.titleField.value()).get()));
    }
}
