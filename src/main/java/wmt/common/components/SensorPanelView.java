package wmt.common.components;

import javax.swing.ComboBoxModel;

import unnamed.AdTree;
import unnamed.PortMode2;
import unnamed.Strings;

import wmt.common.framework.MessageLevel;
import wmt.common.framework.NamedModel;

/**
 * The int-taking methods address one entry each; the title is formatted once, when the interface
 * is loaded.
 */
public abstract interface SensorPanelView extends NamedModel
{
  public static final String title = Strings.SENSOR_PANEL_TITLE.format(new String[0]);
  
  public abstract MessageLevel getCurrentType();
  
  public abstract boolean isExpanded();
  
  public abstract boolean isSelectable();
  
  /**
   * Availability and checked state are queried here and changed by the boolean setters below.
   */
  public abstract boolean isAvailable(int paramInt);
  
  public abstract String getLabel(int paramInt);
  
  public abstract AdTree getContext(int paramInt);
  
  public abstract String getName(int paramInt);
  
  public abstract ComboBoxModel getComboModel(int paramInt);
  
  public abstract PortMode2 getPortMode(int paramInt);
  
  public abstract boolean isChecked(int paramInt);
  
  public abstract PortMode2[] getPortModes(int paramInt);
  
  public abstract String getDescription(int paramInt);
  
  public abstract String getTitle(int paramInt);
  
  public abstract boolean setAvailable(int paramInt, boolean paramBoolean);
  
  public abstract boolean setChecked(int paramInt, boolean paramBoolean);
  
  public abstract MessageLevel getLevel();
  
  public abstract boolean isBusy();
  
  public abstract boolean isLocked();
  
  public abstract AdTree getRoot();
  
  public abstract AdTree getSelectedContext();
  
  public abstract boolean isEmpty();
}
