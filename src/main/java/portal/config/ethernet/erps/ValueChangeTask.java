/*
 * On refresh, copies the value source's string into the owner's value publisher. This happens only
 * once the source is settled and only if the string differs from the owner's current name.
 */
package portal.config.ethernet.erps;

import portal.publishers.PublisherWrapper;

final class ValueChangeTask implements unnamed.Refreshable2
{
  private PublisherWrapper valueSource;
  private PopupCellEditor owner;
  
  ValueChangeTask(PopupCellEditor owner, PublisherWrapper valueSource)
  {
    this.owner = owner;
    this.valueSource = valueSource;
  }
  
  @Override
  public final void refresh()
  {
    if (!valueSource.isSettled())
      return;

    String current;
    
    // Report change to publisher
    if (!(current = (String) valueSource.getValue()).equals(owner.currentName))
      owner.valuePublisher.setValue(current);
  }
}
