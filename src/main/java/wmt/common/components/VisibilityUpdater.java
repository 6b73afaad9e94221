/*
 * Shows the panel's date label and date field only while the source cell holds an actionable
 * message level, and hides both when the cell is empty.
 */
package wmt.common.components;

import unnamed.Refreshable2;

import wmt.common.framework.MessageLevel;

final class VisibilityUpdater
  implements Refreshable2
{
  private portal.publishers.ValueCell source;
  private ProtectPanel owner;
  
  VisibilityUpdater(ProtectPanel owner, portal.publishers.ValueCell source)
  {
    this.owner = owner;
    this.source = source;
  }
  
  public final void refresh()
  {
    boolean visibility = (source.hasValue()) && (((MessageLevel)source.getValue()).isActionable());
    owner.dateLabel.setVisible(visibility);
    owner.dateField.getComponent().setVisible(visibility);
  }
}
