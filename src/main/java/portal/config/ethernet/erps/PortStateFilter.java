/*
 * Decides whether a port configuration column applies to a row, given a Pair of the row and the
 * column. Protected ports and flxLnk ports on non-DPP slots are handled first. After that, each
 * column kind has its own rule based on the port's slot, its port type and the use value in the
 * trueOption column.
 */
package portal.config.ethernet.erps;

import java.util.Arrays;

import portal.publishers.Checkable;
import portal.publishers.MutableTable;
import unnamed.ObjectFilter;
import unnamed.Pair;
import unnamed.ShelfSlot;
import syviza.definition.EthernetCePortType;
import syviza.definition.EthernetPortUse;
import syviza.definition.MibDefinitions;

final class PortStateFilter implements ObjectFilter {
  PortStateFilter(OamSettingsPanel panel) {
  }

  public final boolean applies(Object value) {
    Pair pair = (Pair) value;
    MutableTable row = (MutableTable) pair._x;
    Checkable column = (Checkable) pair._y;
    ShelfSlot slot = (ShelfSlot) row.getValue2(EthernetPortPublishers.portColumn);
    if (pair._x != null) {
      // A flxLnk port on a non-DPP slot does not get the nonDppPort column.
      if (slot.isNonDppPort() && column.equals(MibDefinitions.nonDppPort) && EthernetCePortType.flxLnk.equals(row.getValue2(EthernetPortPublishers.typeColumn))) {
        return false;
      }

      // A protected port allows only the six listed columns.
      if ((Boolean) ((MutableTable) pair._x).getValue2(EthernetPortPublishers.portConfigColumn.isProtectedPort())) {
        return Arrays.asList(new Checkable[]{EthernetPortPublishers.namedPortColumn, MibDefinitions.protectedPortAllowed, EthernetPortPublishers.typeColumn, OamSettingsPanel.falseOption, MibDefinitions.nonDppCapable, MibDefinitions.nonDppPort}).contains(column);
      }
    }

    // dppMode applies to a DPP slot whose use is not DPP and to any non-physical slot; it never
    // applies to a physical non-DPP slot.
    if (MibDefinitions.dppMode.equals(column)) {
      if (slot.isDpp()) {
        if (row.getValue2(OamSettingsPanel.trueOption) != EthernetPortUse.DPP) {
          return true;
        } else {
          return false;
        }
      } else if (!slot.isPhysicalPort()) {
        return true;
      } else {
        return false;
      }
    } else if (MibDefinitions.dppPortUse.equals(column)) {
      if ((EthernetPortUse) row.getValue2(OamSettingsPanel.trueOption) == EthernetPortUse.DPP) {
        return true;
      } else {
        return false;
      }
    } else if (!MibDefinitions.nonDppPort.equals(column)) {
      // nonDppCapable applies only to non-DPP slots.
      if (!MibDefinitions.nonDppCapable.equals(column) || slot.isNonDppPort()) {
        if (OamSettingsPanel.speedDuplexOption.equals(column) && slot.isDpp()) {
          if (row.getValue2(OamSettingsPanel.trueOption) == EthernetPortUse.DPP) {
            return true;
          } else {
            return false;
          }
        } else {
          // This works out to false only for speedDuplexOption on a non-physical slot; every other
          // column that reaches here applies, whatever the port type.
          return slot.isPhysicalPort() && !EthernetCePortType.flxLnk.equals(row.getValue2(EthernetPortPublishers.typeColumn)) ? true : (slot.isPhysicalPort() || !OamSettingsPanel.speedDuplexOption.equals(column) ? true : false);
        }
      } else {
        return false;
      }
    } else {
      return slot.isNonDppPort();
    }
  }
}
