/*
 * Removes from the preferences store the entry named by the name source under the component
 * variant in the owner's value cell. getOperands returns those same two sources.
 */
package portal.config.ethernet.erps;

import portal.publishers.OperandRunnable;
import portal.publishers.PublisherWrapper;
import portal.publishers.Stateful;

import unnamed.ComponentVariant;
import unnamed.PreferencesStore;

final class UpdateNameTask implements OperandRunnable
{
  private PublisherWrapper        nameSource;
  private PreferencesStore        store;
  private PopupCellEditor owner;
  
  UpdateNameTask(PopupCellEditor owner, PublisherWrapper nameSource, PreferencesStore store)
  {
    this.owner = owner;
    this.nameSource = nameSource;
    this.store = store;
  }
    
  public final Stateful[] getOperands()
  {
    return new Stateful[] { owner.valueCell, nameSource };
  }
  
  public final void run()
  {
    store.remove2((ComponentVariant) owner.valueCell.getValue(), (String) nameSource.getValue());
  }
}
