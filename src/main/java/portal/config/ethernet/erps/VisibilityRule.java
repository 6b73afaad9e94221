/*
 * Filters row and column-key pairs, and a pair without a row is accepted. For a row, the selection
 * column is rejected when the port selection, invalid members included, is empty. A row whose LACP
 * mode is the none value accepts only the selection and feature-flag columns.
 */
package portal.config.ethernet.erps;

import portal.publishers.MutableTable;

import unnamed.ObjectFilter;
import unnamed.Pair;
import unnamed.PortSelection;

import syviza.definition.MibDefinitions;

final class VisibilityRule implements ObjectFilter
{
  VisibilityRule(GevSettingsPanel panel)
  {
  }

  public final boolean applies(Object argument)
  {
    // Initialize variables
    Pair pair = (Pair) argument;
    
    // Screen columns of existing rows
    if (pair._x != null)
    {
      // CASE:  No valid members
      if (EthernetPortPublishers.selectionKey.equals(pair._y) &&
          ((PortSelection) ((MutableTable) pair._x).getValue2
                                               (EthernetPortPublishers.selectionKey)).getAllWithInvalid().isEmpty())
      return false;
      
      // CASE:  Nothing Reported
      if (LacpTables.noneValue.equals(((MutableTable) pair._x).getValue2(MibDefinitions.lacpMode)))
        return EthernetPortPublishers.selectionKey.equals(pair._y) || EthernetPortPublishers.featureFlagsKey.equals(pair._y);
    }
    
    return true;
  }
}
