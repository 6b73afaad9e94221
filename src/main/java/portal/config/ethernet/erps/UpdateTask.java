/*
 * Saves the owner's current value-publisher name to the preferences store under the component
 * variant in the owner's value cell, using the saver from the dn source. The values are read when
 * run is called, and getOperands returns the three cells involved.
 */
package portal.config.ethernet.erps;

import portal.publishers.OperandRunnable;
import portal.publishers.Stateful;
import portal.publishers.ValueCell;

import unnamed.ComponentVariant;
import unnamed.PreferencesSaver;
import unnamed.PreferencesStore;

final class UpdateTask implements OperandRunnable
{
  private PreferencesStore                store;
  private ValueCell         dnSource;
  private PopupCellEditor owner;
  
  UpdateTask(PopupCellEditor owner, PreferencesStore store, ValueCell dnSource)
  {
    this.owner = owner;
    this.store = store;
    this.dnSource = dnSource;
  }
  
  public final void run()
  {
    store.save((ComponentVariant) owner.valueCell.getValue(),
                                 (String) owner.valuePublisher.getValue(), (PreferencesSaver) dnSource.getValue());
  }
  
  public final Stateful[] getOperands()
  {
    return new Stateful[] { owner.valueCell, dnSource, owner.valuePublisher };
  }
}
