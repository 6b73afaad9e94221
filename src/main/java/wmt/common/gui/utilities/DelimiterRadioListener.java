/*
 * Reacts to every separator radio button. The custom field is enabled only while custom is
 * selected, and choosing custom with an empty field puts '-' in it. Then each change listener in
 * the panel's set is called, in the HashSet's unspecified order.
 */
package wmt.common.gui.utilities;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Set;

import unnamed.ActionEventListener;
import unnamed.PortalEvent;

final class DelimiterRadioListener
  implements ActionListener
{
  private DelimiterSelectionPanel owner;

  DelimiterRadioListener(DelimiterSelectionPanel owner)
  {
    this.owner = owner;
	}

  public final void actionPerformed(ActionEvent event)
  {
    owner.setComponentEnabled(owner.customField, owner.customButton.isSelected());
    if ((owner.customButton.isSelected()) && (owner.customField.getText().length() == 0))
    {
      owner.customField.setText("-");
    }

    for (ActionEventListener listener : (Set<ActionEventListener>) owner.listeners)
    {
      new PortalEvent(owner);
      listener.onAction();
    }
  }
}
