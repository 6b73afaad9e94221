package portal.config.ethernet.erps;

import portal.publishers.MutableTable;

import unnamed.ObjectFilter;
import unnamed.Pair;
import unnamed.ValidatedValues;

import syviza.definition.MibDefinitions;

/**
 * Decides whether a column is shown for a row; with no row every column is shown.
 */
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
      if (EthernetPortPublishers.validatedKey.equals(pair._y) &&
          ((ValidatedValues) ((MutableTable) pair._x).getValue2
                                               (EthernetPortPublishers.validatedKey)).getAllWithInvalid().isEmpty())
      return false;
      
      // CASE:  Nothing Reported
      if (LacpTables.noneValue.equals(((MutableTable) pair._x).getValue2(MibDefinitions.lacpMode)))
        return EthernetPortPublishers.validatedKey.equals(pair._y) || EthernetPortPublishers.alternateKey.equals(pair._y);
    }
    
    return true;
  }
}
