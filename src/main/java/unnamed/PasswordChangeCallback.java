package unnamed;

import javax.swing.JOptionPane;

/**
 * Listener for the terminal's answer to the password SET that SnmpUserPanel2.storeUser sends;
 * a missing or failed answer is shown over the panel.
 */
final class PasswordChangeCallback
    implements DataChangeListener
{
    private SnmpUserPanel2 panel;

    PasswordChangeCallback(SnmpUserPanel2 panel)
    {
        this.panel = panel;
    }

    // Read from LogOffListener (the other SET answer listener): checks the reply the same way.
    public final void onDataChange(ChangeEvent2 event)
    {
        ConnectionContext reply = event.getSourceValue();
        if (reply == null || !reply.isSuccess())
        {
            JOptionPane.showMessageDialog(panel.getPanel(),
                reply == null ? "No response" : reply.describeStatuses(),
                Messages.requestErrorTitle.format(new String[0]), JOptionPane.ERROR_MESSAGE);
        }
    }
}
