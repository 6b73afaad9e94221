/*
 * Fills in default table rows. When the owner's primary row result is empty, it is replaced with
 * rows built from the owner's rows. The secondary result is always reset to an empty list. The
 * owner's rows are declared as the task's only operand.
 */
package unnamed;

import java.util.ArrayList;

import portal.publishers.OperandRunnable;
import portal.publishers.RowValues;
import portal.publishers.RowsResult;
import portal.publishers.Stateful;

final class DefaultRowsTask implements OperandRunnable {
   private TableBuilder owner;

   DefaultRowsTask(TableBuilder owner) {
      this.owner = owner;
   }

   public final void run() {
      // Casts the current primary value to RowsResult; that value must already be a RowsResult
      // when the task runs.
      RowsResult primaryRefs = (RowsResult)this.owner.primaryRows.peekValue();
      if(primaryRefs.getRows().isEmpty()) {
         // Only an empty primary result is overwritten, so existing primary rows are kept.
         RowsResult defaultRows = new RowsResult(RowValues.rowsOf(this.owner.rows));
         this.owner.primaryRows.setValueOrClear(defaultRows);
      }

      // Runs on every execution, whether or not the primary rows were replaced.
      RowsResult secondaryRows = new RowsResult(new ArrayList());
      this.owner.secondaryRows.setValueOrClear(secondaryRows);
   }

   public final Stateful[] getOperands() {
      return new Stateful[]{this.owner.rows};
   }
}
