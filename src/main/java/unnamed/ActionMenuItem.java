/*
 * A menu item that takes its text, icon, enabled state, accelerator and mnemonic from a Swing
 * Action, through the configurePropertiesFromAction hook that setAction calls.
 */
package unnamed;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

public final class ActionMenuItem extends JMenuItem
{
  public ActionMenuItem(Action action)
  {
    setAction(action);
  }

  protected final void configurePropertiesFromAction(Action action) {
    if (action != null) {
      setText((String)action.getValue("Name"));
      setIcon((Icon)action.getValue("SmallIcon"));
      setEnabled(action.isEnabled());
      setAccelerator((KeyStroke)action.getValue("AcceleratorKey"));

      // The mnemonic is set only when the action supplies one; otherwise the item keeps the
      // mnemonic it already had.
      Integer integer = (Integer)action.getValue("MnemonicKey");
      if (integer != null)
        setMnemonic(integer.intValue());
    }
    else {
      // A null action leaves the item blank and enabled, with no icon, tooltip or accelerator, and
      // does not change the mnemonic.
      setText(null);
      setIcon(null);
      setEnabled(true);
      setToolTipText(null);
      setAccelerator(null);
    }
  }
}
