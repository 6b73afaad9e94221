package unnamed;

import portal.publishers.MutableTable;

/**
 * {@link ObjectFilter} that rejects selected entries whose enabled value is false
 *
 */
final class ApplicabilityFilter4 implements ObjectFilter {
  
  ApplicabilityFilter4(CustomSettingsPanel panel) {}
  
  public final boolean applies(Object object) {
    final Pair pair = (Pair)object;
    // Only rows in the selected group are tested; all other pairs pass.
    if (SelectionPublisher.SELECTED.equals(pair._y)) {
      // Assumes the enabled value is a non-null Boolean, or unboxing fails.
      if (!((Boolean)((MutableTable)pair._x).getValue2(SelectionPublisher.ENABLED)).booleanValue())
        return false;
    }
    return true;
  }
    
  
}
