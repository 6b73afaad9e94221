/*
 * Decides, for a pair of a table row and a column key, whether that cell passes, using the routing
 * model's columns. For a slot row, the enabled column fails when the bridge mode is not DISABLED
 * and the box is checked, the first and second value columns fail while the box is unchecked, and
 * every other cell passes. For the terminal row, the enabled column and both value columns fail
 * and every other column passes.
 */
package portal.config.networking;

import java.util.Arrays;
import java.util.List;

import portal.publishers.MutableTable;

import unnamed.ObjectFilter;
import unnamed.Pair;

import wmt.common.framework.ContextId;

import syviza.definition.BridgeId;

final class ValidatedInterfaceFilter implements ObjectFilter {
    ValidatedInterfaceFilter(RoutingSettingsPanel settingsPanel) {
    }

    public final boolean applies(Object obj) {
        Pair pair = (Pair) obj;
        List list = Arrays.asList(RoutingTableModel.firstValueColumn, RoutingTableModel.secondValueColumn);
        boolean z;
        if (((ContextId) ((MutableTable) pair._x).getValue2(RoutingTableModel.ipColumn)).isSlot()) {
            if (((MutableTable) pair._x).getValue2(RoutingTableModel.typeColumn) != BridgeId.DISABLED && RoutingTableModel.enabledColumn.equals(pair._y)) {
                if (((Boolean) ((MutableTable) pair._x).getValue2(RoutingTableModel.enabledColumn)).booleanValue()) {
                    return false;
                }
                z = true;
            } else {
                if (!((Boolean) ((MutableTable) pair._x).getValue2(RoutingTableModel.enabledColumn)).booleanValue() && list.contains(pair._y)) {
                    return false;
                }
                z = true;
            }
        } else {
            // For example, in the terminal row the name column passes, while the enabled and both
            // value columns fail.
            if (!list.contains(pair._y) && !RoutingTableModel.enabledColumn.equals(pair._y)) {
                return true;
            }
            z = false;
        }
        return z;
    }
}
