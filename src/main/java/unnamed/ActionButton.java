/*
 * JButton that takes its text, icon, enabled state, tooltip and mnemonic from an Action,
 * preferring a short name for its text.
 */
package unnamed;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JButton;

public class ActionButton
        extends JButton {
    public ActionButton() {
    }

    /**
     * Calls the no-arg constructor first, then setAction, which has Swing call
     * configurePropertiesFromAction below.
     */
    public ActionButton(Action action) {
        this();
        setAction(action);
    }

    protected void configurePropertiesFromAction(Action action) {
        if (action != null) {
            // Text comes from the "ShortName" value when present, else from "Name"; a non-String
            // under either key fails the cast.
            if (action.getValue("ShortName") != null) {
                setText((String) action.getValue("ShortName"));
            } else {
                setText((String) action.getValue("Name"));
            }
            setIcon((Icon) action.getValue("SmallIcon"));
            setEnabled(action.isEnabled());
            setToolTipText((String) action.getValue("ShortDescription"));
            Integer integer;
            if ((integer = (Integer) action.getValue("MnemonicKey")) != null) {
                setMnemonic(integer.intValue());
            }
        } else {
            // A null action resets text, icon and tooltip and re-enables the button, but leaves
            // any earlier mnemonic in place.
            setText(null);
            setIcon(null);
            setEnabled(true);
            setToolTipText(null);
        }
    }
}
