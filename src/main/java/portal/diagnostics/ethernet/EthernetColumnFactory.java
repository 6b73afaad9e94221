package portal.diagnostics.ethernet;

import unnamed.AbstractEntryFactory;
import unnamed.EnumBase;

import wmt.common.gui.utilities.Icons;

final class EthernetColumnFactory extends AbstractEntryFactory
{
  /**
   * Create an entry with the information icon.
   * @param description the entry description
   * @param value the entry value
   * @return the entry
   */
  public EnumBase create(final String description,
      final int value)
  {
    // Every entry gets the information icon whatever the value.
    return new IconEntry(description, value, Icons.INFORMATION.getIcon());
  }
}
