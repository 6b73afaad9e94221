package portal.config.ethernet.erps;

import portal.publishers.Table;

import unnamed.Decimal;
import unnamed.SeriesFactory;
import unnamed.Strings;

import wmt.common.framework.Level2;
import wmt.common.framework.SortedValueSet;
import wmt.common.framework.TypedName;

import syviza.definition.MibDefinitions;

final class ValueChecker implements SeriesFactory {
   private PortVlanEditor owner;

   ValueChecker(PortVlanEditor owner) {
      this.owner = owner;
   }

   /**
    * Returns an empty set when the row is the first one or the column does not depend on port and
    * VID; otherwise the row above is checked.
    */
   public final SortedValueSet create(Table pvids, int row, int column) {
      SortedValueSet problems = new SortedValueSet();

      // validate the previous row's port and VID when the column depends on them
      // columnRules.appliesTo read as the grid's isRowOfType, which takes a visible column index and
      // the column keys.
      if (row > 0 && owner.grid.isRowOfType(column, MibDefinitions.RULE_PORT, MibDefinitions.RULE_VID)) {
         String port = (String)pvids.getValue(row - 1, MibDefinitions.RULE_PORT);
         // The VID cell is read as a Decimal and unboxed, so the previous row must already hold
         // one.
         Decimal vid = (Decimal)pvids.getValue(row - 1, MibDefinitions.RULE_VID);

         if (!PortVlanEditor.rangesContain(port, vid.intValue()))
            problems.add(new TypedName(Level2.LEVEL_4,
                                       Strings.INVALID_RULE_ENTRY.format(new String[] {Integer.toString(vid.intValue()),
                                                           port})));
      }

      return problems;
   }
}
