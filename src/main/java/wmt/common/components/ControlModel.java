package wmt.common.components;

import wmt.common.framework.NamedModel;

/**
 * A named model holding an integer value, an active flag and an item list.
 */
public interface ControlModel extends NamedModel
{
   public void setValue(int value);
   public boolean isActive();
   
   public ItemListView getItemList();
}
