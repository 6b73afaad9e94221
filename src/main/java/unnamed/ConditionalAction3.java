/*
 * On refresh, applies the condition cell's value to the main panel, but only once the cell is
 * settled and the panel says it should apply.
 */
package unnamed;

import portal.publishers.ValueCell;

final class ConditionalAction3 implements Refreshable2 {
  private ValueCell condition;
  
  private MainPanel owner;
  
  ConditionalAction3(MainPanel paramMainPanel, ValueCell paramValueCell) {
    owner = paramMainPanel;
    condition = paramValueCell;
  }
  
  public final void refresh() {
    if (condition.isSettled() && MainPanel.shouldApply(owner, condition))
      MainPanel.applyValue(owner, condition); 
  }
}
