package unnamed;

import java.util.List;

/**
 * Shows a warning when the parts found are more than the allowed limit.
 */
final class CountLabelUpdater implements Refreshable2
{
   private portal.publishers.ValueCell unlimitedFlag;

   private portal.publishers.ValueCell compactFlag;

   private CircuitPanel view;

   CountLabelUpdater(CircuitPanel panel,
      portal.publishers.ValueCell availablePartsLimitCell,
      portal.publishers.ValueCell compactModeCell)
   {
      view = panel;
      unlimitedFlag = availablePartsLimitCell;
      compactFlag = compactModeCell;
   }

   public final void refresh()
   {
      // bottomBar.isActive read as the bundle panel being on screen (CircuitPanel has no bottom bar;
      // the label sits at the bottom of its panel).
      if (view.getEditorComponent().isShowing())
      {
         int foundCount = 0;
         for (int i = 0; i < view.settings.getRowCount(); i++)
         {
            List parts = (List) view.settings.getValueAt(i,
               ReportQueryBuilders.tlKey);
            foundCount += parts.size();
         }
         int maxCount;
         // Both flags must hold non-null Booleans, or the unboxing fails.
         if ((Boolean) unlimitedFlag.getValue())
         {
            // A limit of -1 means no limit and never shows the warning.
            maxCount = -1;
         }
         else
         {
            if ((Boolean) compactFlag.getValue())
            {
               maxCount = 63;
            }
            else
            {
               maxCount = 32;
            }
         }
         // tableModel.setLimit dropped: CircuitPanel's table has no part limit; the limit drives the label only.
         view.statusLabel.setVisible(maxCount != -1 && foundCount > maxCount);
         view.statusLabel.setText(Strings.PARTS_LIMIT_EXCEEDED.format(String.valueOf(maxCount),
            String.valueOf(foundCount)));
      }
      else
      {
         // An inactive bottom bar turns the limit off.
         view.statusLabel.setVisible(false);
      }
   }
}
