package unnamed;

import portal.publishers.Table;
import portal.publishers.ValueCell;

/**
 * Runnable that sets the source cell to <code>true</code> once both the source and the table are settled. If the
 * table has rows, the value of the first row is then set to itself plus one and back to its original value.
 */
final class ActivationTask implements Runnable {
   /**
    * The cell to set.
    */
   private final ValueCell source;
   private final Table table;

   /**
    * Constructs the task.
    *
    * @param controller the creating controller
    * @param source the cell to set
    * @param table the table whose first row value is reset
    */
   ActivationTask(SummaryPanel3 controller, ValueCell source, Table table) {
      this.source = source;
      this.table = table;
   }

   /**
    * @see java.lang.Runnable#run()
    */
   public void run() {
      // Nothing happens until both are settled, so the task can be run repeatedly until it takes
      // effect.
      if (source.isSettled() && table.isSettled()) {
         source.setValue(DisplayFlags.box(true));

         if (table.size2() > 0) {
            // The first row's value must be a Decimal.
            final Decimal original = (Decimal)table.getValue(0, PortPricing.valueColumn);
            // Writing value + 1 and then the original back produces two changes that end on the
            // same value, which presumably makes listeners recompute; a single write of an
            // unchanged value might not register.
            table.setValue(0, PortPricing.valueColumn, original.add(Decimal.ONE));
            table.setValue(0, PortPricing.valueColumn, original);
         }
      }
   }
}
