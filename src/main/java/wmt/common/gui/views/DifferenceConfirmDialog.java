package wmt.common.gui.views;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

import unnamed.InterfaceAddressMap;
import unnamed.Strings;

import wmt.common.framework.VersionNumber;

/**
 * Modal dialog that shows how a configuration about to be restored differs from the device (its
 * version and its interface addresses) and asks the user to go on or cancel.
 */
final class DifferenceConfirmDialog {
  private final JDialog dialog;
  private final JButton okButton = new JButton(Strings.OK_BUTTON.text());
  private final JButton cancelButton = new JButton(Strings.CANCEL_BUTTON.text());
  private final String message;
  private boolean accepted;

  /**
   * The message holds a version line when the versions differ and the address differences of the
   * archive's interfaces against the device's; it is null when nothing differs.
   */
  DifferenceConfirmDialog(final JDialog parent, final VersionNumber deviceVersion, final VersionNumber archiveVersion,
      final InterfaceAddressMap deviceAddresses, final InterfaceAddressMap archiveAddresses) {
    final StringBuffer text = new StringBuffer();
    if (!deviceVersion.equals(archiveVersion)) {
      text.append(Strings.RESTORE_VERSION_DIFFERENCE.text(new String[] {deviceVersion.toString(), archiveVersion.toString()}));
      text.append("<br>");
    }
    final String addresses = deviceAddresses == null ? null : deviceAddresses.getDifferenceDescription(archiveAddresses);
    if (addresses != null) {
      text.append(addresses);
    }
    message = text.length() == 0 ? null : "<html>" + text.toString() + "</html>";

    dialog = new JDialog(parent, Strings.RESTORE_DIFFERENCE_TITLE.text(), true);
    final JPanel panel = new JPanel(new BorderLayout(0, 12));
    panel.setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
    panel.add(new JLabel(message), BorderLayout.CENTER);
    final JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    buttons.add(okButton);
    buttons.add(cancelButton);
    panel.add(buttons, BorderLayout.SOUTH);
    okButton.addActionListener(new SourceActionListener(this));
    cancelButton.addActionListener(new SourceActionListener(this));
    dialog.getContentPane().add(panel);
    dialog.getRootPane().setDefaultButton(cancelButton);
    dialog.pack();
    dialog.setLocationRelativeTo(parent);
  }

  /**
   * Returns true at once when nothing differs; else shows the dialog until a button is pressed and
   * returns true only for the OK button.
   */
  final boolean show() {
    if (message == null) {
      return true;
    }
    accepted = false;
    dialog.setVisible(true);
    return accepted;
  }

  /**
   * Called with the source of a button press: OK accepts, any other source cancels.
   */
  static void closeForButton(final DifferenceConfirmDialog owner, final Object source) {
    owner.accepted = source == owner.okButton;
    owner.dialog.setVisible(false);
    owner.dialog.dispose();
  }
}
