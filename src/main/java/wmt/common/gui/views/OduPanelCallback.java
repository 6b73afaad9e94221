package wmt.common.gui.views;

import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

import portal.publishers.ValueCell;

import unnamed.Refreshable2;

import wmt.common.framework.ContextId;

/**
 * Titles the frame of one unit "ODU" plus the unit number, e.g. "ODU2"; the title is bold while
 * the unit publisher names this unit.
 */
final class OduPanelCallback implements Refreshable2 {
   private ValueCell oduPublisher;
   private int index;
   private JPanel framed;
   private ContextId id;

   OduPanelCallback(LinkPluginConfigView view, ValueCell oduPublisher, int index, JPanel framed, ContextId id) {
      this.oduPublisher = oduPublisher;
      this.index = index;
      this.framed = framed;
      this.id = id;
   }

   public final void refresh() {
      TitledBorder border = BorderFactory.createTitledBorder("ODU" + id.getNumber());
      if (oduPublisher.isSettled() && id.equals(oduPublisher.getValue())) {
         border.setTitleFont(framed.getFont().deriveFont(Font.BOLD));
      }
      framed.setBorder(border);
   }
}
