package portal.config.ethernet.erps;

import portal.publishers.Table;

import unnamed.Decimal;
import unnamed.SeriesFactory;
import unnamed.Strings;

import wmt.common.framework.Level2;
import wmt.common.framework.SortedValueSet;
import wmt.common.framework.TypedName;

import syviza.definition.MibDefinitions;

/**
 * Checks that a port's untagged VLAN ID lies in its VLAN ranges; the check is made for the VLAN ID
 * and VLAN range columns only.
 */
// Read from TpidTaggingPanel (its table mirrors PortVlanEditor's, whose ValueChecker checks a VID
// against port ranges the same way): the row's VLAN ID against the row's own VLAN ranges.
final class ConsistencyValidator implements SeriesFactory {
   private final TpidTaggingPanel owner;

   ConsistencyValidator(TpidTaggingPanel owner) {
      this.owner = owner;
   }

   /**
    * Returns an empty set when the column is neither the VLAN ID nor the range column, or either
    * cell holds no value.
    */
   public final SortedValueSet create(Table table, int row, int column) {
      SortedValueSet problems = new SortedValueSet();
      if (row < table.size2() && owner.table.isRowOfType(column, MibDefinitions.vlanId, MibDefinitions.vlanRanges)) {
         Object ranges = table.getValue(row, MibDefinitions.vlanRanges);
         Object vid = table.getValue(row, MibDefinitions.vlanId);
         if (ranges instanceof String && vid instanceof Decimal
               && !PortVlanEditor.rangesContain((String)ranges, ((Decimal)vid).intValue()))
            problems.add(new TypedName(Level2.LEVEL_4,
                                       Strings.INVALID_RULE_ENTRY.format(new String[] {Integer.toString(((Decimal)vid).intValue()),
                                                           (String)ranges})));
      }
      return problems;
   }
}
