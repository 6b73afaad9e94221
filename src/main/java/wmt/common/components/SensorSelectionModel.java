/*
 * A service model giving, for each Side, a combo model, the selectable state, the current
 * PortMode2 item and the full item array, plus overall active and enabled states.
 */
package wmt.common.components;

import javax.swing.ComboBoxModel;

import unnamed.PortMode2;

import wmt.common.framework.ServiceModel;

public abstract interface SensorSelectionModel extends ServiceModel
{
  public abstract ComboBoxModel getComboModel(Side paramSide);
  
  public abstract boolean isActive();
  
  public abstract boolean isEnabled();
  
  public abstract boolean isSelectable(Side paramSide);
  
  public abstract PortMode2 getItem(Side paramSide);
  
  public abstract PortMode2[] getItems(Side paramSide);
}
