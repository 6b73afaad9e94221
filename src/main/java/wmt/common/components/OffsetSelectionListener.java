/*
 * Turns column selection changes of a TableSelectionComponent into item ranges, and ignores them
 * while the component is adjusting.
 */
package wmt.common.components;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

final class OffsetSelectionListener implements ListSelectionListener
{

   OffsetSelectionListener(TableSelectionComponent c)
   {
      owner = c;
   }

   public synchronized void valueChanged(ListSelectionEvent evt)
   {

      if (!owner.adjusting)
      {
         int minSelection = owner.columnSelection.getMinSelectionIndex();
         int maxSelection = owner.columnSelection.getMaxSelectionIndex();
         // Selected columns are window-relative: columns 2 to 4 with offset 10 select items 12 to
         // 14 in mode 2. An empty selection (indexes -1) applies mode 1 instead.
         int offset = owner.columnModel.getOffset();
         if (minSelection >= 0 && maxSelection >= 0)
         {
            owner.setSelectionRange(minSelection + offset, maxSelection + offset, 2);
         }
         else
         {
            owner.applySelection(1);
         }
      }
   }

   private TableSelectionComponent owner;
}
