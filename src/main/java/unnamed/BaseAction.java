/*
 * A Swing action that keeps its command, names, tooltip and mnemonic in its key-value table, plus
 * one integer for each SecurityMode. When performed, it asks the current user account whether it
 * has the flag stored for that account's level type. Only then does it pass a copy of the event,
 * carrying this action's own command string, to the shared multicaster.
 */
package unnamed;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.util.HashMap;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.Icon;
import javax.swing.KeyStroke;

public class BaseAction extends AbstractAction implements ActionDescriptor {
    /**
     * Set once in the static block from a message format. setThrobbing uses it as the property
     * key.
     */
    public static final String THROBBING_KEY;
    private ActionEventMulticaster2 handler = new ActionEventMulticaster2();
    private final Map values = new HashMap(); 

    public BaseAction(ActionEventMulticaster2 handler, String    command,
                      String    name, String    shortName,
                      String    description, int       mnemonic,
                      int       offValue) {
        // Passes offValue for all three values, so every mode maps to the same integer.
        this(handler, command, name, shortName, description, mnemonic, offValue, offValue, offValue);
    }

    public BaseAction(ActionEventMulticaster2 handler, String   command,
                      String   name, String   shortName,
                      String   description, int      mnemonic,
                      int      offValue,
                      int      wepValue,
                      int      wpaValue) {
        super();
        // WPA2 reuses wpaValue. getValueFor unboxes whatever is stored, so every mode it is asked
        // for needs an entry here.
        values.put(SecurityMode.OFF, NumberUtil.boxInt(offValue)); 
        values.put(SecurityMode.WEP, NumberUtil.boxInt(wepValue)); 
        values.put(SecurityMode.WPA, NumberUtil.boxInt(wpaValue)); 
        values.put(SecurityMode.WPA2, NumberUtil.boxInt(wpaValue)); 
        assert handler != null;
        assert command != null;
        this.handler = handler;
        putValue("ActionCommandKey", command);
        putValue("Name", name);
        putValue("ShortName", shortName);
        // This must come after Name is put, because a null description falls back to the Name
        // value.
        setShortDescription(description);
        // A negative mnemonic means none. Zero and above is stored boxed under MnemonicKey.
        if (mnemonic >= 0)
            putValue("MnemonicKey", new Integer(mnemonic));
    }

    public final String getActionCommandKey() {
        return (String) getValue("ActionCommandKey");
    }

    public final String getDisplayName() {
        return getValue("Name").toString();
    }

    public final void setSmallIcon(Icon icon) {
        putValue("SmallIcon", icon);
    }

    public final void setAccelerator(int keyCode, int modifiers) {
        putValue("AcceleratorKey", KeyStroke.getKeyStroke(keyCode, modifiers, false));
    }

    public final void setShortDescription(String s) {
        if (s != null) {
            putValue("ShortDescription", s);
        } else {
            // With a null description the tooltip copies the Name, so the tooltip is null only if
            // Name is also null.
            putValue("ShortDescription", getValue("Name"));
        }
    }

    public final void setThrobbing(boolean throbbing) {
        putValue(THROBBING_KEY, new Boolean(throbbing));
    }

    public final void setThrobbingColor(boolean throbbing, Color color) {
        putValue("ThrobColor", color);
        putValue("Throbbing", new Boolean(throbbing));
    }

    static {
        THROBBING_KEY = Messages.throbbingKey.format(new String[0]);
    }

    public void actionPerformed(ActionEvent event) {
        // Creates the user account twice, once to read the level type and once to test the flag.
        // When the check fails, the event is dropped without any signal.
        if (wmt.common.app.UserAccount.create().hasFlag(getValueFor(wmt.common.app.UserAccount.create().getLevelType())))
            handler.fireEvent(copyEvent(event));
    }

    /**
     * The copy keeps source, id and modifiers but swaps in this action's ActionCommandKey as the
     * command.
     */
    protected ActionEvent copyEvent(ActionEvent event) {
        return new ActionEvent(event.getSource(),
                event.getID(),
                getValue("ActionCommandKey").toString(),
                event.getModifiers());
    }

    public final int getValueFor(SecurityMode mode) {
        return ((Integer) values.get(mode));
    }
}
