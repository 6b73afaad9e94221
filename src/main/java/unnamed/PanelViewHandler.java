package unnamed;

import javax.swing.JPanel;

import wmt.common.framework.ContextId;

/**
 * Handle a panel containing one or more models.
 */
interface PanelViewHandler {
   public void attachPanel(JPanel panel);

   /**
    * Tells whether the given display context is visible in this handler.
    */
   public boolean isVisible(ContextId display);

   public LayoutSpec getPanelView();
}
