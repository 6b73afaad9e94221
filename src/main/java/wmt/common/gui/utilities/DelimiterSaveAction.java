/*
 * Change listener that writes the panel's current delimiter to the csvSeparator preference each
 * time it is told of a change.
 */
package wmt.common.gui.utilities;

import unnamed.ActionEventListener;

import wmt.common.app.AppPrefs;
import wmt.common.app.PreferenceKey;

final class DelimiterSaveAction
  implements ActionEventListener
{
  private DelimiterSelectionPanel owner;

  DelimiterSaveAction(DelimiterSelectionPanel owner)
  {
    this.owner = owner;
  }

  public final void onAction() {
    AppPrefs.setValue(PreferenceKey.csvSeparator, owner.getDelimiter());
  }
}
