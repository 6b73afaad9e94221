/*
 * Builds a list of names for the owning popup editor. It first adds the keys of the sorted map
 * that the host's value map holds for the editor's current cell value, then every entry of the
 * store's default binding.
 */
package portal.config.ethernet.erps;

import java.util.ArrayList;
import java.util.Collection;
import java.util.SortedMap;

import portal.publishers.Operation2;

import unnamed.PreferencesStore;

final class CollectKeysOperation implements Operation2
{
  private PreferencesStore         store;
  private PopupCellEditor          owner;
  
  CollectKeysOperation(PopupCellEditor owner, PreferencesStore store)
  {
    this.owner = owner;
    this.store = store;
  }
  
  public final Object operate()
  {
    // Initialize variables
    ArrayList         list = new ArrayList();
    SortedMap         map;
    
    // Locate configuration options for current selection
    if ((map = (SortedMap) owner.host.getValueMap().get(owner.valueCell.getValue())) != null)
      list.addAll(map.keySet());
    
    // Add names from repository
    list.addAll((Collection) store.getDefaultBinding().getValue());
    
    // Done
    return list;
  }
}
