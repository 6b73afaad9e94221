/*
 * Supplies a Swing component and accepts a HalfOpenRange view to attach.
 */
package unnamed;

import javax.swing.JComponent;

import wmt.common.gui.views.HalfOpenRange;

public interface ComponentProvider {
   JComponent getComponent();

   void attachView(HalfOpenRange view);
}
