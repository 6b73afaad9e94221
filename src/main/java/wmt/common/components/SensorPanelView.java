/*
 * Describes the view model for a sensor panel that shows a two-ended link. It covers overall
 * levels and diversity, per-end names, paths, modem profiles and power sensors, the current
 * selections, and a setter for the display mode. TITLE is resolved once from localized strings
 * when the interface is initialized.
 */
package wmt.common.components;

import javax.swing.ComboBoxModel;

import unnamed.AdTree;
import unnamed.PortMode2;
import unnamed.Strings;

import wmt.common.framework.MessageLevel;
import wmt.common.framework.NamedModel;

public abstract interface SensorPanelView extends NamedModel
{
  public static final String TITLE = Strings.SENSOR_PANEL_TITLE.format(new String[0]);
  
  public abstract MessageLevel getConfiguredLevel();
  
  public abstract boolean isDiverse();
  
  public abstract boolean hasPrimary();
  
  /**
   * The int-taking queries address one link end: 0 the primary, 1 the secondary.
   */
  public abstract boolean isPowerValid(int paramInt);
  
  public abstract String getPrimaryName(int paramInt);
  
  public abstract AdTree getPath(int paramInt);
  
  public abstract String getSecondaryName(int paramInt);
  
  /**
   * Each end has its own combo model for choosing a profile; getCurrentProfile and
   * isProfileMismatch report on the same end.
   */
  public abstract ComboBoxModel getProfileModel(int paramInt);
  
  public abstract PortMode2 getCurrentProfile(int paramInt);
  
  public abstract boolean isProfileMismatch(int paramInt);
  
  public abstract PortMode2[] getModemInfo(int paramInt);
  
  public abstract String getForwardPowerSensor(int paramInt);
  
  public abstract String getFadeMargin(int paramInt);
  
  public abstract boolean hasPrimarySensor(int paramInt, boolean paramBoolean);
  
  public abstract boolean hasSecondarySensor(int paramInt, boolean paramBoolean);
  
  public abstract MessageLevel getLevel();
  
  public abstract boolean isPrimaryActive();
  
  public abstract boolean isSecondaryActive();
  
  /**
   * getSelection and getSecondarySelection take no end argument and return the selected paths for
   * the two roles.
   */
  public abstract AdTree getSelection();
  
  public abstract AdTree getSecondarySelection();
  
  public abstract boolean isShared();

  /**
   * Sets how the link's sides are shown: 1 merges both sides in one row (combined levels).
   */
  public abstract void setMode(int paramInt);
}
