/*
 * Runnable operation that reads its four value sources at run time and passes their current values
 * to the preferences store's rename call: a component variant, a name, an index text and a saver.
 * Only the sources are held, so each run uses whatever the cells contain at that moment.
 * getOperands returns the same four sources, in a different order than the rename arguments.
 */
package portal.config.ethernet.erps;

import portal.publishers.CompositePublisher2;
import portal.publishers.OperandRunnable;
import portal.publishers.PublisherWrapper;
import portal.publishers.Stateful;
import portal.publishers.ValueCell;

import unnamed.ComponentVariant;
import unnamed.PreferencesSaver;
import unnamed.PreferencesStore;

final class ApplyAction implements OperandRunnable
{
  private PreferencesStore                store;
  private ValueCell          vlanSource;
  private PublisherWrapper                nameSource;
  private CompositePublisher2               indexSource;
  private ValueCell         dnSource;
  
  ApplyAction(PreferencesStore store, ValueCell vlanSource, PublisherWrapper nameSource, 
                  CompositePublisher2 indexSource, ValueCell dnSource)
  {
    this.store = store;
    this.vlanSource = vlanSource;
    this.nameSource = nameSource;
    this.indexSource = indexSource;
    this.dnSource = dnSource;
  }
  
  public final void run()
  {
    // Perform operation
    store.rename((ComponentVariant) vlanSource.getValue(),
                                  (String) nameSource.getValue(),
                                  (String) indexSource.getValue(), 
                                  (PreferencesSaver) dnSource.getValue());
  }
  
  public final Stateful[] getOperands()
  {
    return new Stateful[] { vlanSource, dnSource, indexSource, nameSource };
  }
}
