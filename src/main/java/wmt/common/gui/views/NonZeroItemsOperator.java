/*
 * Turns the source table's level column into a list of MessageLevel entries, skipping rows whose
 * level is zero, and builds a new list on each operate call.
 */
package wmt.common.gui.views;

import java.util.ArrayList;
import java.util.List;

import portal.publishers.Operation2;
import portal.publishers.Table;
import unnamed.Decimal;
import wmt.common.framework.MessageLevel;
import syviza.definition.MibDefinitions;

final class NonZeroItemsOperator implements Operation2 {
    private Table source;

    private List collectItems() {
        ArrayList list = new ArrayList();
        try {
            for (int i = 0; i < this.source.getRowCount(); i++) {
                Decimal level;
                if ((level = (Decimal) this.source.getValue(i, MibDefinitions.levelColumn)).intValue() != 0) {
                    list.add(MessageLevel.registry.lookup(level.intValue()));
                }
            }
            return list;
        }
        catch (Exception e) {
            return list;
        }
    }

    public final Object operate() {
        return this.collectItems();
    }

    NonZeroItemsOperator(Table source) {
        this.source = source;
    }
}
