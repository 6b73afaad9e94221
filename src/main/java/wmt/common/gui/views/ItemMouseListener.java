/*
 * Callback for presses and releases on an item, passing the Swing event together with the
 * LogicalComponent2 it concerns.
 */
package wmt.common.gui.views;

public interface ItemMouseListener {
  
  public abstract void mousePressed(java.awt.event.MouseEvent mouseEvent, wmt.common.framework.LogicalComponent2 logicalComponent2);
  
  public abstract void mouseReleased(java.awt.event.MouseEvent mouseEvent, wmt.common.framework.LogicalComponent2 logicalComponent2);
  
}
