package wmt.common.components;

import wmt.common.framework.NamedModel;

/**
 * A named model with a mode (1 or 2), a compact flag and the item list of the current mode.
 */
public interface ControlModel extends NamedModel
{
   public void setMode(int value);
   public boolean isCompact();
   
   public ItemListView getCurrentModel();
}
