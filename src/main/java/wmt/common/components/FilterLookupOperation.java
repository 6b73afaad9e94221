/*
 * Finds the license entry to act on for a context by walking the message levels of the item group
 * in order. For each level, if the owner context is valid and PartnerLicenseDialog.hasSharedType
 * reports the level as shared with the owner, the search ends at that level: hidden levels prefer
 * a disabled entry of the owner, and otherwise PartnerLicenseDialog.resolveLicense supplies the
 * result, even null. Otherwise, a disabled entry of that level under the own key ends the search.
 * When nothing matches, the result is null.
 */
package wmt.common.components;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

import unnamed.EnabledTypeEntry;

import wmt.common.framework.ContextId;
import wmt.common.framework.MessageLevel;

final class FilterLookupOperation
  implements Operation2
{
  private ValueCell itemsProvider;
  private ValueCell typeProvider;
  private ContextId key;
  
  FilterLookupOperation(ValueCell itemsProvider, ValueCell typeProvider, ContextId key, ValueCell filterProvider, ValueCell selectionProvider)
  {
    this.itemsProvider = itemsProvider;
    this.typeProvider = typeProvider;
    this.key = key;
    this.filterProvider = filterProvider;
    this.selectionProvider = selectionProvider;
  }
  
  private ValueCell filterProvider;
  private ValueCell selectionProvider;
  
  /**
   * Looks up the context's entry set in the map held by the cell and returns the first disabled
   * entry of the given type, or null when the context has no set or no such entry.
   */
  private static EnabledTypeEntry findDisabled(ContextId target, ValueCell source, MessageLevel filter)
  {
    Map itemIndex = (Map)source.getValue();
    Set entrySet = (Set)itemIndex.get(target);
    EnabledTypeEntry match = null;
    if (entrySet != null) {
      for (Iterator entry = entrySet.iterator(); entry.hasNext();)
      {
        EnabledTypeEntry current = (EnabledTypeEntry)entry.next();
        if ((current.getType().equals(filter)) && (!current.isEnabled()))
        {
          match = current;
          break;
        }
      }
    }
    return match;
  }
  
  public Object operate()
  {
    EnabledTypeEntry target = null;
    ItemGroup typeList = (ItemGroup)itemsProvider.getValue();
    for (Iterator it = typeList.iterator(); it.hasNext();)
    {
      MessageLevel current = (MessageLevel)it.next();
      ContextId owner = (ContextId)typeProvider.getValue();
      if ((ContextId.INVALID != owner) && (PartnerLicenseDialog.hasSharedType(key, owner, current, (Map)filterProvider.getValue())))
      {
        if ((current.isHidden()) && ((target = findDisabled(owner, selectionProvider, current)) != null)) {
          break;
        }
        target = PartnerLicenseDialog.resolveLicense(key, owner, selectionProvider, current);
        
        break;
      }
      if ((target = findDisabled(key, selectionProvider, current)) != null) {
        break;
      }
    }
    return target;
  }
}
