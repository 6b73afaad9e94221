/*
 * Validator on the custom separator field. While the field is empty it does nothing, so no empty
 * separator goes to the listeners. Otherwise it replaces a lone double quote with '-' and then
 * calls each of the panel's listeners.
 */
package wmt.common.gui.utilities;

import java.util.Set;

import unnamed.ActionEventListener;
import unnamed.PortalEvent;

final class EmptyFieldListener
  implements ActionEventListener
{
  private DelimiterSelectionPanel owner;

  EmptyFieldListener(DelimiterSelectionPanel owner)
  {
    this.owner = owner;
  }

  public final void onAction() {
    if (owner.customField.getText().length() > 0)
    {
      if (owner.customField.getText().equals("\""))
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
}
