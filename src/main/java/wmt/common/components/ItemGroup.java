/*
 * Groups MessageLevel items that share a name. The first entry stands for the whole group and
 * supplies its name, icon, active state, text and sort order.
 */
package wmt.common.components;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.Icon;

import wmt.common.framework.MessageLevel;

public final class ItemGroup implements Comparable
{
   private List entries = new ArrayList();

   public ItemGroup(MessageLevel item)
   {
      entries.add(item);
   }
   
   /**
    * Returns false and adds nothing when the name differs from the group's name.
    */
   public final boolean add(MessageLevel item)
   {
      if (!first().getName().equals(item.getName()))
         return false;
         
      // An item greater than the current first goes to the front, so the first entry is always the
      // greatest added. The other entries are not kept sorted.
      if (item.compareTo(first()) > 0)
         entries.add(0, item);
      else
         entries.add(item);
         
      return true;
   }
   
   public final Iterator iterator()
   {
      return entries.iterator();
   }
   
   public final Icon getIcon()
   {
      return first().getIcon();
   }
   
   private MessageLevel first()
   {
      return (MessageLevel)entries.get(0);
   }
   
   public final String getName()
   {
      return first().getName();
   }

   public final boolean isActive()
   {
      return first().isEnabled();
   }

   public final String toString()
   {
      return first().toString();
   }
   
   public final int compareTo(Object obj)
   {
      ItemGroup group = (ItemGroup)obj;
      return first().compareTo(group.first());
   }
}
