/*
 * Shows or hides ProtectPanel controls according to a mode cell and a message-level cell. Nothing
 * is shown unless both cells hold values and the level is actionable. Once that holds, normal mode
 * shows the value controls, every mode except disabled shows the units and note controls, and
 * advanced mode shows and enables the name field.
 */
package wmt.common.components;

import portal.publishers.ValueCell;

import unnamed.ModeType;
import unnamed.Refreshable2;

import wmt.common.framework.MessageLevel;

final class ControlStateUpdater
  implements Refreshable2
{
  private ValueCell enabledSource;
  private ValueCell selectionSource;
  private ProtectPanel owner;
  
  ControlStateUpdater(ProtectPanel owner, ValueCell enabledSource, ValueCell selectionSource)
  {
    this.owner = owner;
    this.enabledSource = enabledSource;
    this.selectionSource = selectionSource;
  }
  
  public final void refresh()
  {
    boolean shown = (enabledSource.hasValue()) && (selectionSource.hasValue()) && (((MessageLevel)selectionSource.getValue()).isActionable());
    
    // For example, in advanced mode the units, note and name controls are visible while the value
    // field and its label stay hidden.
    boolean allVisible = (shown) && (enabledSource.getValue() == ModeType.normal);
    boolean protectionVisible = (shown) && (enabledSource.getValue() != ModeType.disabled);
    boolean ringVisible = (shown) && (enabledSource.getValue() == ModeType.advanced);
    
    owner.valueField.getEditor().setVisible(allVisible);
    owner.valueLabel.setVisible(allVisible);
    
    owner.unitsLabel.setVisible(protectionVisible);
    owner.noteLabel.setVisible(protectionVisible);
    owner.nameLabel.setVisible(ringVisible);
    owner.valueField.getComponent().setVisible(allVisible);
    owner.unitsCombo.getComponent().setVisible(protectionVisible);
    owner.nameField.getComponent().setVisible(ringVisible);
    owner.nameField.getComponent().setEnabled(ringVisible);
  }
}
