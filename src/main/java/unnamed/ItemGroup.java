/*
 * An optionally named, ordered group of config values. getItems returns the live list, so changes
 * made through it change the group.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ItemGroup
{
  private final String name;
  private final List items;

  public ItemGroup()
  {
    this(null);
  }

  public ItemGroup(String s)
  {
    items = new ArrayList();
    name = s;
  }

  public final String getName() {
    return name; } 
  public final void addItem(ConfigValue item) { items.add(item); } 
  public final List getItems() {
    return items;
  }
}
