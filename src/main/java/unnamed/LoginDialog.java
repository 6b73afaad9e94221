package unnamed;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

import wmt.common.gui.utilities.WindowUtils;

/**
 * Modal dialog asking for a user name and password, which the callback checks. It closes when the
 * callback accepts them; cancelling resets the callback. The name field takes the focus when the
 * dialog first gains it.
 */
public final class LoginDialog extends JDialog implements ActionListener {
    /** The user name field. */
    final JTextField textField = new JTextField(20);
    private final JPasswordField passwordField = new JPasswordField(20);
    private final JButton okButton = new JButton(Strings.OK.format(new String[0]));
    private final JButton cancelButton = new JButton(Strings.CANCEL.format(new String[0]));
    private final PasswordCallback callback;

    private LoginDialog(Frame owner, String prompt, String user, String caption, String notice,
            PasswordCallback callback, boolean offerReset, IpAddress address) {
        super(owner, caption, true);
        this.callback = callback;
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        if (user != null) {
            this.textField.setText(user);
        }

        JPanel fields = new JPanel(new GridLayout(2, 2, 5, 5));
        fields.add(new JLabel(Strings.USER_NAME_LABEL.format(new String[0])));
        fields.add(this.textField);
        fields.add(new JLabel(Strings.PASSWORD.format(new String[0])));
        fields.add(this.passwordField);

        JPanel top = new JPanel(new BorderLayout(5, 5));
        if (prompt != null) {
            top.add(new JLabel(prompt), BorderLayout.NORTH);
        }
        if (notice != null) {
            top.add(new JLabel(notice), BorderLayout.SOUTH);
        }

        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        // The password reset needs the address of the terminal whose passwords are reset.
        if (offerReset && address != null) {
            JButton resetButton = new JButton(Strings.RESET_PASSWORD_TITLE.format(new String[0]));
            resetButton.addActionListener(new OpenDialogListener(this, address));
            buttons.add(resetButton);
        }
        buttons.add(this.okButton);
        buttons.add(this.cancelButton);
        this.okButton.addActionListener(this);
        this.cancelButton.addActionListener(this);
        this.passwordField.addActionListener(this);
        getRootPane().setDefaultButton(this.okButton);

        JPanel content = new JPanel(new BorderLayout(5, 10));
        content.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        content.add(top, BorderLayout.NORTH);
        content.add(fields, BorderLayout.CENTER);
        content.add(buttons, BorderLayout.SOUTH);
        setContentPane(content);

        // The name field asks for the focus each time the window gains it, until it has it once.
        WindowFocusRequestListener focusRequest = new WindowFocusRequestListener(this);
        addWindowFocusListener(focusRequest);
        this.textField.addFocusListener(new FocusRemovalListener(this, focusRequest));
    }

    /**
     * Shows the dialog and returns once it is closed. With offerReset and an address, a button
     * opens the password reset for that terminal. The options are not read here. The exceptions
     * are those of the caller's sign-in path; this dialog throws none of them itself.
     */
    public static void show(Frame owner, String prompt, String user, String caption, String notice,
            PasswordCallback callback, boolean offerReset, IpAddress address, DialogOptions options)
            throws KeyManagementException, NoSuchAlgorithmException, IOException, ParserConfigurationException,
            SAXException {
        LoginDialog dialog = new LoginDialog(owner, prompt, user, caption, notice, callback, offerReset, address);
        dialog.pack();
        WindowUtils.centerOnOwner(dialog);
        dialog.setVisible(true);
    }

    public final void actionPerformed(ActionEvent event) {
        if (event.getSource() == this.cancelButton) {
            this.callback.reset();
            dispose();
            return;
        }
        char[] password = this.passwordField.getPassword();
        boolean accepted = this.callback.matches(this.textField.getText(), password);
        // The password is not kept after the check.
        Arrays.fill(password, (char) 0);
        this.passwordField.setText("");
        if (accepted) {
            dispose();
        } else {
            this.passwordField.requestFocusInWindow();
        }
    }
}
