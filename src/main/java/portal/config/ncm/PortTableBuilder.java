/*
 * Table definition listing the CHANNEL_ONE ports of one owner that are marked as used, built over
 * an overlay table of port settings. getRows2 copies selected columns from each overlay row whose
 * id is in the used-port set and adds a flag text derived from the sync state. filterRows writes
 * edited side, enabled and sortable values back into the overlay table. getItems names the overlay
 * table and the three value holders as dependencies, and getColumns2 fixes nine columns.
 */
package portal.config.ncm;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import portal.publishers.Checkable;
import portal.publishers.OverlayTable;
import portal.publishers.RowValues;
import portal.publishers.Subscribable;
import portal.publishers.TableDefinition;
import portal.publishers.ValueHolder;

import unnamed.ConfigPanel2;
import unnamed.ConnectableKey;
import unnamed.ConnectionType;
import unnamed.Decimal;
import unnamed.DisplayFlags;
import unnamed.NumberUtil;
import unnamed.Strings;

import wmt.common.framework.ContextId;
import wmt.common.framework.PortGroupType;

import syviza.definition.MibDefinitions;
import syviza.definition.NcmLSSide;
import syviza.definition.NcmLSSync;

final class PortTableBuilder implements TableDefinition {

  /**
   * Parameter names do not match the fields they fill. The second argument must hold the used-port
   * map, the third the owning ContextId, and the fourth the Decimal port count.
   */
  PortTableBuilder(final OverlayTable tableData,
                   final ValueHolder portCount,
                   final ValueHolder source,
                   final ValueHolder connectables) {
    this.tableRows = tableData;
    this.connectableSource = portCount;
    this.ownerSource = source;
    this.portCountSource = connectables;
  }

  public List filterRows(final List rows) {
    for (int i = 0; i < rows.size(); i++) {
      final RowValues row = (RowValues)rows.get(i);
      // Row ids start at 1 while overlay rows start at 0, so id 3 writes overlay row 2.
      final int tableRow = ((Decimal)row.getValue2(NcmMappings.idColumn)).intValue() - 1;

      final NcmLSSide side = (NcmLSSide)row.getValue2(ConfigPanel2.unitColumn);
      // The side value is always copied back; only the enabled and sortable values depend on it.
      this.tableRows.setValue(tableRow, ConfigPanel2.unitColumn, row.getValue2(ConfigPanel2.unitColumn));
      // A side of off stores false as enabled and zero as the sortable value, discarding the
      // edited one. Any other side stores true and keeps the row's sortable value.
      if (side.equals(NcmLSSide.off)) {
        this.tableRows.setValue(tableRow, ConfigPanel2.valueColumn, DisplayFlags.box(false));
        this.tableRows.setValue(tableRow, ConfigPanel2.sortableColumn, Decimal.ZERO);
      } else {
        this.tableRows.setValue(tableRow, ConfigPanel2.valueColumn, DisplayFlags.box(true));
        this.tableRows.setValue(tableRow, ConfigPanel2.sortableColumn, row.getValue2(ConfigPanel2.sortableColumn));
      }
    }
    return rows;
  }

  public Integer getSize2() {
    return null;
  }

  public List getRows2() {
    final Set usedPortIds;
    {
      final Map usedPorts = (Map)this.connectableSource.getValue();
      final ConnectableKey key = new ConnectableKey((ContextId)this.ownerSource.getValue(), PortGroupType.ETHERNET_TDM, ConnectionType.CHANNEL_ONE);
      // The used-port set is looked up under a key of the current owner, ETHERNET_TDM and
      // CHANNEL_ONE; the lookup gives null when nothing is recorded for that key.
      usedPortIds = (Set)usedPorts.get(key);
    }
    final Decimal portCount = (Decimal)this.portCountSource.getValue();
    final List rows = new ArrayList();
    for (int tableRow = 0; tableRow < portCount.intValue(); tableRow++) {
      final Map targetRow = new HashMap();
      final Decimal portId = (Decimal)this.tableRows.getValue(tableRow, NcmMappings.idColumn);
      // With no set, or with the id absent from it, the row is skipped, so the result may be
      // empty.
      if ((usedPortIds != null) &&
          usedPortIds.contains(NumberUtil.boxInt(portId.intValue()))) {
        targetRow.put(NcmMappings.idColumn, portId);

        final NcmLSSync sync = (NcmLSSync)this.tableRows.getValue(tableRow, MibDefinitions.vk);
        targetRow.put(MibDefinitions.vk, sync);
        targetRow.put(MibDefinitions.vl, this.tableRows.getValue(tableRow, MibDefinitions.vl));
        targetRow.put(MibDefinitions.vm, this.tableRows.getValue(tableRow, MibDefinitions.vm));
        targetRow.put(ConfigPanel2.unitColumn, this.tableRows.getValue(tableRow, ConfigPanel2.unitColumn));
        targetRow.put(ConfigPanel2.valueColumn, this.tableRows.getValue(tableRow, ConfigPanel2.valueColumn));
        targetRow.put(ConfigPanel2.sortableColumn, this.tableRows.getValue(tableRow, ConfigPanel2.sortableColumn));
        targetRow.put(ConfigPanel2.rdColumn, this.tableRows.getValue(tableRow, ConfigPanel2.rdColumn));
        targetRow.put(ConfigPanel2.scColumn, this.tableRows.getValue(tableRow, ConfigPanel2.scColumn));
        targetRow.put(MibDefinitions.vu, this.tableRows.getValue(tableRow, MibDefinitions.vu));
        // The flag text depends on the sync state. SYNC shows the wl byte count in the
        // default-locale number format, for example 1234567 as 1,234,567 in an English locale.
        // SYNC_IN_PROGRESS shows its display name, and any other value shows the Strings.id text.
        if (sync == NcmLSSync.SYNC) {
          final Decimal byteCount = (Decimal)this.tableRows.getValue(tableRow, MibDefinitions.wl);
          targetRow.put(ConfigPanel2.flagColumn, DecimalFormat.getInstance().format(byteCount.longValue()));
        } else if (sync == NcmLSSync.SYNC_IN_PROGRESS) {
          targetRow.put(ConfigPanel2.flagColumn, NcmLSSync.SYNC_IN_PROGRESS.getDisplayName());
        } else {
          targetRow.put(ConfigPanel2.flagColumn, Strings.id.format(new String[0]));
        }

        rows.add(new RowValues(targetRow));
      }
    }
    return rows;
  }

  public portal.publishers.Subscribable[] getItems() {
    // These four are the sources whose values the built rows are read from.
    return new Subscribable[]{this.tableRows, this.connectableSource, this.ownerSource, this.portCountSource};
  }

  public Checkable[] getColumns2() {
    // Column order here does not depend on the put order in getRows2, because rows are built from
    // maps keyed by column; here rd follows sc.
    final Checkable[] row = new Checkable[9];
    row[0] = NcmMappings.idColumn;
    row[1] = MibDefinitions.vk;
    row[2] = MibDefinitions.vl;
    row[3] = MibDefinitions.vm;
    row[4] = ConfigPanel2.unitColumn;
    row[5] = ConfigPanel2.valueColumn;
    row[6] = ConfigPanel2.sortableColumn;
    row[7] = ConfigPanel2.scColumn;
    row[8] = ConfigPanel2.rdColumn;
    return row;
  }

  private ValueHolder connectableSource;
  private ValueHolder ownerSource;
  private ValueHolder portCountSource;
  private OverlayTable tableRows;
}
