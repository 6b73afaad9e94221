/*
 * Modal confirmation dialog with an alert icon, a read-only message, a "do not ask again" check
 * box and confirm and cancel buttons. A preference can suppress it entirely, and then show returns
 * at once. Escape and the cancel button go to a DialogCloser and the confirm button to a
 * ConfirmListener. Both listeners receive this dialog, so they can change the package-visible
 * confirmed flag and read the check box.
 */
package unnamed;

import java.awt.Frame;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextPane;

import wmt.common.app.PreferenceKey;
import wmt.common.app.AppPrefs;
import wmt.common.gui.utilities.Icons;
import wmt.common.gui.utilities.ImageLoader;
import wmt.common.gui.utilities.PortalLookAndFeel;
import wmt.common.gui.utilities.WindowUtils;

final class OptionsDialog extends JDialog {
    /**
     * Starts true, so a caller reading isConfirmed after a suppressed show sees a confirmation
     * unless a listener changed it.
     */
    boolean confirmed;
    private final boolean suppressed;
    final JCheckBox doNotAskAgain;


    public OptionsDialog(Frame owner) {
        super(owner, TextResources.confirmDialogTitle.format(new String[0]), true);
        confirmed = true;
        // Read once here, so later preference changes do not affect this dialog.
        suppressed = AppPrefs.isOn(PreferenceKey.hideCloseConfirmationDialog);
        PortalLookAndFeel.clearDialogDecoration(this, 8);
        // Key code 27 is the Escape key.
        WindowUtils.bindKey(getRootPane(), 27, new DialogCloser(this));
        JPanel contentPanel = new JPanel(new FormLayout());

        JButton confirmButton = new JButton(TextResources.confirmButtonText.format(new String[0]));
        confirmButton.addActionListener(new ConfirmListener(this));

        JButton cancelButton = new JButton(TextResources.cancelButtonText.format(new String[0]));
        cancelButton.addActionListener(new DialogCloser(this));

        doNotAskAgain = new JCheckBox(TextResources.doNotAskAgainText.format(new String[0]));
        doNotAskAgain.setMnemonic('d');
        doNotAskAgain.setFont(PortalLookAndFeel.getUserTextFont());
        // A suppressed dialog is never shown, so the box starts unchecked whenever the user
        // actually sees it.
        doNotAskAgain.setSelected(suppressed);

        ImageLoader imageLoader = Icons.imageLoader;
        EventRegistry registry = EventRegistry.INSTANCE;
        ImageLoader imageLoader1 = imageLoader;
        JLabel alertLabel = new JLabel(imageLoader.
                loadIconFor(registry, false));

        JTextPane messagePane = new JTextPane();
        messagePane.setText(EventRegistry.buildMessage());
        messagePane.setEditable(false);
        messagePane.setOpaque(false);

        JPanel buttonPanel = new JPanel(new FormLayout());
        buttonPanel.add(doNotAskAgain, new LayoutSpec(0, 0, 1, 1,
                1.0D, 0.0D, 18, 0, new Insets(0, 0, 0, 12), 0, 0));
        buttonPanel.add(confirmButton, new LayoutSpec(1, 0, 1, 1,
                0.0D, 0.0D, 18, 0, new Insets(0, 0, 0, 6), 0, 0));
        buttonPanel.add(cancelButton, new LayoutSpec(2, 0, 1, 1,
                0.0D, 0.0D, 18, 0, new Insets(0, 0, 0, 0), 0, 0));

        contentPanel.add(alertLabel, new LayoutSpec(0, 0, 1, 1,
                0.0D, 0.0D, 18, 0, new Insets(0, 0, 12, 6), 0, 0));
        contentPanel.add(messagePane, new LayoutSpec(1, 0, 1, 1, 0.0D
                , 0.0D, 18, 0, new Insets(0, 0, 18, 0), 0, 0));
        contentPanel.add(buttonPanel, new LayoutSpec(0, 1, 2, 1, 0.0D
                , 0.0D, 12, 2, new Insets(0, 0, 0, 0), 0, 0));

        getContentPane().setLayout(new FormLayout());
        getContentPane().add(contentPanel, new LayoutSpec(0, 0, 1, 1
                , 0.0D, 0.0D, 18, 0, new Insets(12, 12, 12, 12), 0, 0));
        // As the root pane's default button, the confirm button also responds to Enter.
        this.getRootPane().setDefaultButton(confirmButton);
        // Packing first gives the dialog its final size, which setLocationRelativeTo needs to
        // centre it over the owner.
        this.pack();
        this.setLocationRelativeTo(owner);
    }

    public final void show() {
        // Component.setVisible(true) also routes through show(), so both ways of opening are
        // suppressed; otherwise the modal show blocks until the dialog closes.
        if (suppressed)
            return;
        super.show();
    }

    public final boolean isConfirmed() {
        return confirmed;
    }
}
