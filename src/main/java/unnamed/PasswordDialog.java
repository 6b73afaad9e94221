package unnamed;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;

import portal.publishers.RowValues;
import portal.publishers.ValueRow;
import wmt.common.app.UserAccount;
import wmt.common.gui.utilities.GridBagBuilder;
import wmt.common.gui.utilities.Icons;
import syviza.definition.ProtocolFields;

/**
 * Modal dialog for entering a user name, checking the current password, setting a new password or
 * editing option flags; the constructor flags pick which rows appear.
 */
public final class PasswordDialog extends JDialog
{

	/** The OK button. */
	private final JButton okButton = new JButton(Strings.OK.format(new String[0]));
	/** The cancel button. */
	private final JButton cancelButton = new JButton(Strings.CANCEL.format(new String[0]));

	/** Whether the dialog shows the options panel. */
	private final boolean showPasswordFields;
	/** The password field. */
	private JPasswordField passwordField = new JPasswordField(32);
	/** The icon showing whether the current password was verified. */
	private JLabel passwordIcon = new JLabel(Icons.ICON_NEUTRAL.get());

	/** The new password field. */
	private JPasswordField newPasswordField = new JPasswordField(32);
	/** The password confirmation field. */
	private JPasswordField confirmPasswordField = new JPasswordField(32);

	/**
	 * Field icons show the valid icon when the check passes and the neutral icon otherwise.
	 */
	private JLabel newPasswordIcon = new JLabel(Icons.ICON_NEUTRAL.get());
	private JLabel nameIcon = new JLabel(Icons.ICON_NEUTRAL.get());
	private JLabel confirmIcon = new JLabel(Icons.ICON_NEUTRAL.get());


	private JLabel nameLabel = new JLabel(Strings.NAME.formatStrings(new String[0]));
	private JLabel passwordLabel = new JLabel(Strings.PASSWORD.formatStrings(new String[0]));

	private JLabel newPasswordLabel = new JLabel(Strings.NEW_PASSWORD.formatStrings(new String[0]));
	private JLabel confirmPasswordLabel = new JLabel(Strings.CONFIRM_PASSWORD.formatStrings(new String[0]));
	private JLabel noteLabel = new JLabel(Strings.NOTE.formatStrings(new String[0]));

	private final JTextField nameField = new JTextField();

	/**
	 * The option panel.
	 */
	private OptionsPanelControl optionsPanel = new OptionsPanelControl(0);

	private final JLabel messageLabel = new JLabel();

	private final JLabel warningLabel = new JLabel(Strings.WARNING.format(new String[0]), Icons.ICON_WARNING.get(), JLabel.LEADING);
	/**
	 * Whether the dialog was accepted.
	 */
	boolean accepted;

	private final boolean showNewPasswordFields;
	private final boolean nameEditable;
	private final List existingNames;
	private final boolean requireVerification;

	/** Characters allowed in a name. */
	private static final Character[] allowedChars;

	/**
	 * Builds the name whitelist of ASCII letters in both cases and digits, matching the character
	 * class that updateState checks.
	 */
	static
	{
		final List list = new ArrayList();
		for (char c = 'a'; c <= 'z'; c++)
		{
			list.add(CharacterCache.valueOf(c));
			list.add(CharacterCache.valueOf(Character.toUpperCase(c)));
		}
		for (char c = '0'; c <= '9'; c++)
			list.add(CharacterCache.valueOf(c));

		allowedChars = (Character[]) list.toArray(new Character[0]);
	}

	/**
	 * Creates the modal dialog with the selected parts.
	 */
	private PasswordDialog(final Frame parent, final boolean showOptions, final boolean showPassword, boolean nameEditable, final boolean forceVerify, List existingNames, final LabelFormatter title)
	{
		// The third argument makes the dialog modal, so setVisible(true) in the static show
		// methods blocks until the dialog closes.
		super(parent, title.format(new String[0]), true);

		new JLabel();

		showPasswordFields = showOptions;
		showNewPasswordFields = showPassword;
		this.nameEditable = nameEditable;
		requireVerification = forceVerify;
		this.existingNames = existingNames;

		final JPanel contentPanel = PanelFactory.createBorderPanel();
		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(contentPanel);

		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

		nameField.setColumns(32);
		final JPanel fields = PanelFactory.createGridBagPanel();
		nameField.setDocument(new TextUtil(new ValueHolder5(NumberUtil.boxInt(ProtocolFields.SNMP_USER_NAME.getSize())), allowedChars));
		int i = 0;
		nameField.setEnabled(nameEditable);
		// The name row is always added once here, and the branch below adds it again on the next
		// grid row.
		PanelFactory.addFormPair(fields, nameLabel, nameField, i++);
		nameIcon.setToolTipText(Strings.INVALID_NAME.format(new String[0]));
		if (this.nameEditable)
			PanelFactory.addFormPair(fields, nameLabel, PanelFactory.createEastSplitPanel(nameField, nameIcon), i++);

		else
			PanelFactory.addFormPair(fields, nameLabel, nameField, i++);

		if (forceVerify)
			PanelFactory.addFormPair(fields, passwordLabel, PanelFactory.createEastSplitPanel(passwordField, passwordIcon), i++);

		if (showPassword)
		{
			PanelFactory.addFormPair(fields, newPasswordLabel, PanelFactory.createEastSplitPanel(newPasswordField, newPasswordIcon), i++);
			PanelFactory.addFormPair(fields, confirmPasswordLabel, PanelFactory.createEastSplitPanel(confirmPasswordField, confirmIcon), i++);
			fields.add(messageLabel, new GridBagBuilder(0, i++, (byte) 0).resetGridX().fillHorizontal().setInsetsValues(0, 0, 6, 6).anchorWest().getConstraints());
		}

		// The warning row appears only when new passwords are shown and the current account has
		// all flags.
		if (showPassword && UserAccount.create().hasAllFlags())
		{
			fields.add(warningLabel, new GridBagBuilder(0, i++, (byte) 0).resetGridX().fillHorizontal().setInsetsValues(0, 0, 6, 6).anchorWest().getConstraints());
			warningLabel.setVerticalTextPosition(SwingConstants.TOP);
			warningLabel.setVerticalAlignment(SwingConstants.TOP);
		}

		if (showOptions)
		{
			final JPanel passwordPanel = PanelFactory.createNorthPanel(noteLabel);
			// The options row uses i without incrementing because it is the last row added.
			PanelFactory.addFormPair(fields, passwordPanel, optionsPanel.getPanel(), i);
		}

		contentPanel.setBorder(BorderFactory.createEmptyBorder(6, 6, 6, 6));
		contentPanel.add(PanelFactory.createWestPanel((Component) PanelFactory.createNorthPanel(fields)));
		contentPanel.add(PanelFactory.createSplitPanel(new JComponent[]{okButton}, new JComponent[]{cancelButton}), BorderLayout.SOUTH);

		// register listeners
		final DocumentChangeAdapter listener = new DocumentChangeAdapter(this);

		final LabelFormatter rules = Strings.PASSWORD_RULES;
		messageLabel.setVerticalTextPosition(SwingConstants.TOP);
		if (rules != null)
		{
			messageLabel.setText("<html>" + StringUtils.toHtml(rules.format(new String[0])));
			messageLabel.setIcon(Icons.ICON_WARNING.get());
		}
		else
		{
			messageLabel.setText("");
			messageLabel.setIcon(null);
		}
		Dimension size = messageLabel.getPreferredSize();
		// Wraps the rules text into lines of at most 500 pixels; a 1200-pixel line gives a
		// multiplier of 3, so the label is 500 wide and three lines tall.
		int multiplier = size.width / 500 + 1;
		messageLabel.setVerticalAlignment(SwingConstants.TOP);
		messageLabel.setPreferredSize(new Dimension(Math.min(500, size.width), size.height * multiplier));
		// All three password fields are limited to the size of the password MIB object.
		passwordField.setDocument(new TextUtil(ProtocolFields.SNMP_USER_PASSWORD.getSize()));
		newPasswordField.setDocument(new TextUtil(ProtocolFields.SNMP_USER_PASSWORD.getSize()));
		confirmPasswordField.setDocument(new TextUtil(ProtocolFields.SNMP_USER_PASSWORD.getSize()));

		passwordField.getDocument().addDocumentListener(listener);
		nameField.getDocument().addDocumentListener(listener);
		newPasswordField.getDocument().addDocumentListener(listener);
		confirmPasswordField.getDocument().addDocumentListener(listener);
		okButton.addActionListener(new ConfirmCloseAction(this));
		cancelButton.addActionListener(new CloseAction(this));

		// bind close keystroke
		wmt.common.gui.utilities.WindowUtils.bindEscape(this);
		getRootPane().setDefaultButton(okButton);

		// Sets the icons and the OK state before pack so the first layout already reflects the
		// empty fields.
		updateState();

		pack();
		wmt.common.gui.utilities.WindowUtils.centerOnOwner(this);
	}

	/**
	 * Update the enable/disabled state of the field icons and OK button.
	 */
	protected final void updateState()
	{
		LabelFormatter errorMsg = null;
		String name;
		if (nameEditable)
			if ((name = nameField.getText()).matches("^[0-9a-zA-Z]{4,32}$"))
			{
				if (existingNames.indexOf(name) != -1)
					errorMsg = Strings.NAME_EXISTS;
			}
			else
				errorMsg = Strings.INVALID_NAME;

		final boolean passwordsValid = isValidPassword(newPasswordField.getPassword());
		newPasswordIcon.setIcon(iconFor(passwordsValid));
		final boolean passwordsMatch = Arrays.equals(newPasswordField.getPassword(), confirmPasswordField.getPassword());
		// When verification is not required, the current password counts as present.
		final boolean hasOriginalPassword = !requireVerification || UserAccount.create().checkPassword(passwordField.getPassword());

		newPasswordIcon.setToolTipText("<html>" + StringUtils.wrapText(Strings.PASSWORD_RULES.format(new String[0]), 80, "<br>") + "</html>");
		confirmIcon.setToolTipText(passwordsMatch ? null : Strings.PASSWORDS_DO_NOT_MATCH.format(new String[0]));
		newPasswordIcon.setIcon(iconFor(passwordsValid));
		confirmIcon.setIcon(iconFor(passwordsMatch));
		passwordIcon.setIcon(iconFor(hasOriginalPassword));
		nameIcon.setIcon(iconFor(errorMsg == null));
		nameIcon.setToolTipText(errorMsg == null ? null : "<html>" + StringUtils.wrapText(errorMsg.format(new String[0]), 80, "<br>") + "</html>");

		boolean allowAccept = false;
		// OK needs a valid, matching new password only when those fields are shown, plus the
		// current password when verification is required, and no name error.
		if (!showNewPasswordFields || passwordsValid && passwordsMatch)
			if (hasOriginalPassword)
				allowAccept = true;

		okButton.setEnabled(errorMsg == null && allowAccept);
	}

	/**
	 * Returns the valid icon for {@code true} and the neutral icon otherwise.
	 */
	private static Icon iconFor(final boolean valid)
	{
		return valid ? Icons.ICON_VALID.get() : Icons.ICON_NEUTRAL.get();
	}

	/**
	 * Validates whether the given password is valid. A password is valid if it is between 8 and 32 characters,
	 * contains no whitespace, contains at least one letter and one digit, and otherwise only uses the allowed
	 * punctuation characters.
	 *
	 * @param password the password to be validated
	 * @return true, if the given password is valid
	 */
	public static boolean isValidPassword(final char[] password)
	{
		// The lookaheads enforce length, at least one digit, at least one letter and no
		// whitespace; the final class lists the allowed punctuation.
		return (new String(password)).matches("(?=^.{8,32}$)(?=.*\\d)(?=.*[a-zA-Z])(?!.*\\s)[0-9a-zA-Z!#$%()*+\\,\\-\\.\\/:;=?@\\[\\\\\\]^_`{|}~&]*$");
	}

	/**
	 * Edit an existing user.
	 *
	 * @param parent parent window
	 * @param previousValues existing user to edit
	 * @return new user data, or {@code null} on cancel
	 */
	public static RowValues showEditDialog(final Frame parent, final RowValues previousValues)
	{
		// Verification of the current password is required only when the previous row's NO_ACCESS
		// value is "*".
		final PasswordDialog dialog = new PasswordDialog(parent, false, true, false, previousValues != null && "*".equals(previousValues.getValue2(SnmpUserPanel2.SELECTED_COLUMN)), new ArrayList(), Strings.EDIT_USER_TITLE);
		if (previousValues != null)
			dialog.loadValues(previousValues);
		dialog.setVisible(true);
		return dialog.buildResult();
	}

	/**
	 * Shows the options of an existing user.
	 *
	 * @param parent parent window
	 * @param previousValues values to show
	 * @return new user data, or {@code null} on cancel
	 */
	public static RowValues showNewDialog(final Frame parent, final RowValues previousValues)
	{
		final PasswordDialog dialog = new PasswordDialog(parent, true, false, false, false, new ArrayList(), Strings.NEW_USER_TITLE);
		dialog.loadValues(previousValues);
		dialog.setVisible(true);
		return dialog.buildResult();
	}

	/**
	 * previousValues must hold the user name, the SHOW_FLAG Integer and the ADMIN_ONLY_ACCESS
	 * Boolean, or the casts fail; options stay disabled for admin-only users.
	 */
	private void loadValues(final RowValues previousValues)
	{
		nameField.setText((String) previousValues.getValue2(ProtocolFields.SNMP_USER_NAME));
		optionsPanel.setFlags(((Integer) previousValues.getValue2(SnmpUserPanel2.ROLES_COLUMN)).intValue());
		optionsPanel.setOptionsEnabled(!((Boolean) previousValues.getValue2(SnmpUserPanel2.ONLY_ADMIN_COLUMN)).booleanValue());
		updateState();
	}

	/**
	 * Show a dialog with an editable name, the options and the new password fields.
	 *
	 * @param currentNames names that are already taken
	 * @return the new user data, or null if the dialog was cancelled
	 */
	public static RowValues showSelectDialog(final Frame parent, final List currentNames)
	{
		final PasswordDialog dialog = new PasswordDialog(parent, true, true, true, false, currentNames, Strings.SELECT_USER_TITLE);
		dialog.setVisible(true);
		return dialog.buildResult();
	}

	/**
	 * Return the user as defined by the passed in fields.
	 *
	 * @return <code>null</code> if the dialog was cancelled.
	 */
	private RowValues buildResult()
	{
		// Only set values are put in the row: flags when options are shown, the password chars
		// when new passwords are shown, the name when it is editable.
		if (!accepted) return null;

		final ValueRow user = new ValueRow();
		if (showPasswordFields)
			user.setValue(SnmpUserPanel2.ROLES_COLUMN, NumberUtil.boxInt(optionsPanel.getFlags()));
		if (showNewPasswordFields)
			user.setValue(SnmpUserPanel2.SECONDARY_ACTION_COLUMN, newPasswordField.getPassword());
		if (nameEditable)
			user.setValue(ProtocolFields.SNMP_USER_NAME, nameField.getText());
		return new RowValues(user);
	}

	static void markAccepted(PasswordDialog dialog, boolean accepted)
	{
		dialog.accepted = accepted;
	}
}
