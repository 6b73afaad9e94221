/*
 * Returns a boxed flag telling whether the name in the name source may be used. The name must
 * differ from the owner's current name and must not already be a key in the host's map for the
 * owner's current cell value. A missing map counts as no conflict.
 */
package portal.config.ethernet.erps;

import java.util.Map;

import portal.publishers.Operation2;
import portal.publishers.PublisherWrapper;

import unnamed.DisplayFlags;

final class EnabledCheckOperation implements Operation2
{
  private PublisherWrapper            nameSource;
  private PopupCellEditor    owner;
  
  EnabledCheckOperation(PopupCellEditor owner, PublisherWrapper nameSource)
  {
    this.owner = owner;
    this.nameSource = nameSource;
  }
  
  public final Object operate()
  {
    // Initialize variables
    Map        map;
    
    // Collect flag indicating that name is valid
    return DisplayFlags.box(owner.currentName.equals(nameSource.getValue()) == false &&
                            ((map = (Map) owner.host.getValueMap().get(owner.valueCell.getValue())) == null ||
                             map.containsKey(nameSource.getValue()) == false));
  }
}
