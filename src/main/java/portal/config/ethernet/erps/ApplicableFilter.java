/*
 * Accepts a table row only when the slot in its port column reports itself as a channel.
 */
package portal.config.ethernet.erps;

import portal.publishers.MutableTable;
import portal.publishers.RowFilter;

import unnamed.ShelfSlot;

final class ApplicableFilter implements RowFilter
{
  ApplicableFilter(OamSettingsPanel oamPanel)
  {
  }

  @Override
  public final boolean applies(MutableTable row)
  {
    return  ((ShelfSlot) row.getValue2(EthernetPortPublishers.portColumn)).isChannel();
  }
}
