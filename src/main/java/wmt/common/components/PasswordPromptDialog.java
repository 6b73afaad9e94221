package wmt.common.components;

import java.util.Arrays;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;

import unnamed.PasswordDialog;
import unnamed.StringUtils;
import unnamed.Strings;

/**
 * {@code PasswordPromptDialog} shows a modal dialog that prompts a user for
 * a password and optionally asks for it a second time and checks it.
 */
public final class PasswordPromptDialog
{

    /**
     * Only these eight bytes are compared; matchesHash reads exactly this many leading bytes from
     * its argument.
     */
    private final byte[] hash =
                                     { 0x12, (byte) 0xed, 0x58, (byte) 0xfd,  (byte) 0x0f, 0x42, 0x53, 0x79 };


	/**
	 * Checks whether {@code hash} starts with the expected bytes.
	 *
	 * @param  hash the bytes to check
	 * @return {@code true} if the leading bytes match
	 */
	public final boolean matchesHash(byte[] hash)
    { byte[] hash8 = new byte[this.hash.length];

		// Copies only the first eight bytes, so any trailing bytes of the argument are ignored; an
		// argument shorter than eight bytes makes arraycopy throw.
		System.arraycopy(hash, 0, hash8, 0, this.hash.length);
		if (Arrays.equals(hash8, this.hash))
			return true;
		else
			return false;
    }


    /**
     * Prompt for a password in a blocking modal dialog.
     * 
     * @param  message a message explaining the reason for the prompt
     * @param  verify  {@code true} to require the user to type the
     *                 password twice
     * @return the chosen password, or {@code null} if the user cancelled
     */
    public final char[]
    promptPassword(String message, boolean verify)
    {
        final JLabel messageLabel;

        messageLabel = new JLabel();
        // The message is wrapped in HTML so the label can render line breaks; the two breaks leave
        // space above the fields.
        messageLabel.setText("<html>"+message+"<br><br></html>");

        final JLabel passwordLabel;

        passwordLabel = new JLabel(Strings.PASSWORD_LABEL.format(new String[0]));

        final JPasswordField passwordField;

        passwordField = new JPasswordField();

        final JLabel verificationLabel;

        verificationLabel = new JLabel(Strings.PASSWORD_VERIFY_LABEL.format(new String[0]));

        final JPasswordField verificationField;

        verificationField = new JPasswordField();

        final Object[] content;

        content = new Object[] { messageLabel, passwordLabel, passwordField, verificationLabel, verificationField };

        // Set to false only when an accepted password is taken, so a mismatch or rule failure
        // shows the dialog again.
        boolean noOptionsLeft = true;

        char[] password = null;

        do
        {
            // Hiding the second field when verify is false keeps the same content array for both
            // modes.
            if (!verify)
            {
                verificationLabel.setVisible(false);
                verificationField.setVisible(false);
            }

            int optionType;
            int messageType;
            int returnValue;

            optionType = JOptionPane.OK_CANCEL_OPTION;
            messageType = JOptionPane.INFORMATION_MESSAGE;

            final JOptionPane dialog;

            // A new option pane is built on each pass because a pane's value stays fixed once the
            // user has chosen.
            dialog = new JOptionPane(content, messageType, optionType);

            final JDialog actualDialog;

            actualDialog = dialog.createDialog(null, Strings.PASSWORD_DIALOG_TITLE.format(new String[0]));
            actualDialog.addComponentListener(new PasswordFieldShownListener(this, passwordField));
            // The dialog must be modal so setVisible blocks until the user closes it and getValue
            // can be read next.
            actualDialog.setModal(true);
            actualDialog.setVisible(true);
            actualDialog.dispose();

            final Object dialogResult;

            /* user actions:
             * 
             *   press "OK"     -> 0
             *   press "Cancel" -> 2
             *   press "x"      -> -1
             */
            dialogResult = dialog.getValue();

            // A null value means the dialog closed without any option being recorded, which counts
            // as a cancel.
            if (dialogResult == null)
            {
                return null;
            }

            returnValue = (Integer) dialogResult;

            if (returnValue == JOptionPane.OK_OPTION)
            {
                // The comparison is only acted on when verify is true; without verification the
                // hidden second field is never checked.
                if (!Arrays.equals(passwordField.getPassword(), verificationField.getPassword()) && verify)
                {
                    messageLabel.setText("<html>" + message + Strings.PASSWORD_MISMATCH_MESSAGE.format(new String[0]));
                    // Selecting the whole first field lets the user retype over it on the next
                    // pass.
                    passwordField.setSelectionStart(0);
                    passwordField.setSelectionEnd(passwordField.getPassword().length);
                }
                else
                {
                    // The password rules are checked only when verify is true, so a plain prompt
                    // accepts any input, including an empty one.
                    if (verify && !PasswordDialog.isValidPassword(passwordField.getPassword()))
                    {
                        // The rules text is wrapped at 80 characters with HTML breaks so the label
                        // does not grow too wide.
                        messageLabel.setText("<html>" + message + "<br><div style='color: #FF3333;'>" + StringUtils.wrapText(Strings.PASSWORD_RULES_MESSAGE.format(new String[0]), 80, "<br>") + "</div><br></html>");
                        passwordField.setSelectionStart(0);
                        passwordField.setSelectionEnd(passwordField.getPassword().length);
                    }
                    else
                    {
                        password = passwordField.getPassword();
                        noOptionsLeft = false;
                        actualDialog.dispose();
                    }
                }
            }
            else if (returnValue == JOptionPane.CANCEL_OPTION || returnValue == -1)
            {
                password = null;
                return password;
            }
        }
        while (noOptionsLeft);

        return password;
    }

}
