/*
 * Shows the component when at least one settled publisher holds true and hides it otherwise,
 * giving the owner's left panel the opposite visibility; unsettled publishers count as false, and
 * an empty array hides the component.
 */
package unnamed;

import javax.swing.JComponent;

import portal.publishers.ValueCell;

final class VisibilityUpdater8 implements Refreshable2 {
  private ValueCell[] publishers;
  
  private JComponent component;
  
  private ColumnRefresher2 owner;
  
  VisibilityUpdater8(ColumnRefresher2 paramColumnRefresher2, ValueCell[] paramArrayOfValueCell, JComponent paramJComponent) {
    owner = paramColumnRefresher2;
    publishers = paramArrayOfValueCell;
    component = paramJComponent;
  }
  
  public final void refresh() {
    boolean bool = false;
    for (ValueCell valueCell : publishers) {
      if (valueCell.isSettled() && ((Boolean)valueCell.getValue()).booleanValue()) {
        bool = true;
        break;
      } 
    } 
    component.setVisible(bool);
    owner.owner.leftPanel.setVisible(!bool);
  }
}
