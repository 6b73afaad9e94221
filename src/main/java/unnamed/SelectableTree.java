/*
 * A JTree whose setEnabled and paint are routed to a DisablingPainter. setAvailable and paint2
 * reach JTree's own versions, so the painter can call back into them. getSelectedNode returns the
 * last component of the selection path.
 */
package unnamed;

import java.awt.Graphics;

import javax.swing.JTree;
import javax.swing.tree.TreePath;

import wmt.common.gui.utilities.DisablingPaintable;
import wmt.common.gui.utilities.DisablingPainter;

public final class SelectableTree extends JTree implements DisablingPaintable {

   private DisablingPainter delegate = new DisablingPainter(this, 1);


   public final void setEnabled(boolean enabled) {
      this.delegate.setAvailable(enabled);
   }

   public final void setAvailable(boolean available) {
      super.setEnabled(available);
   }

   public final void paint(Graphics g) {
      this.delegate.paint(g);
   }

   public final void paint2(Graphics g) {
      super.paint(g);
   }

   /**
    * Returns null when nothing is selected. With several selections, getSelectionPath gives the
    * first one.
    */
   public final Object getSelectedNode() {

      Object obj = null;

      TreePath tp = this.getSelectionPath();
      if (tp != null)
         obj = tp.getLastPathComponent();

      return obj;
   }

}
