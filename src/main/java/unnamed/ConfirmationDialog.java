package unnamed;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * A small dialog with a message and one confirm button; confirming hides the dialog and calls
 * onConfirm2.
 */
public abstract class ConfirmationDialog extends JDialog {
	private final JLabel messageLabel = new JLabel();
	private final JButton confirmButton = new JButton(Strings.OK.format(new String[0]));

	protected ConfirmationDialog(Frame owner) {
		super(owner, false);
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(confirmButton);
		JPanel content = new JPanel(new BorderLayout(6, 6));
		content.setBorder(BorderFactory.createEmptyBorder(6, 6, 6, 6));
		content.add(messageLabel, BorderLayout.CENTER);
		content.add(buttons, BorderLayout.SOUTH);
		setContentPane(content);
		confirmButton.addActionListener(new ConfirmButtonListener(this));
	}

	/**
	 * Called once the user has confirmed.
	 */
	public abstract void onConfirm2();

	/**
	 * Clears the message, leaving only the confirm button, and sizes the dialog.
	 */
	public final void initComponents() {
		messageLabel.setText("");
		pack();
		setLocationRelativeTo(getOwner());
	}

	/**
	 * Shows the title and the names, one per line.
	 */
	public final void showMessage(String title, String[] names) {
		setTitle(title);
		StringBuffer text = new StringBuffer("<html>");
		for (int i = 0; names != null && i < names.length; i++) {
			if (i > 0)
				text.append("<br>");
			text.append(names[i]);
		}
		text.append("</html>");
		messageLabel.setText(text.toString());
		pack();
		setLocationRelativeTo(getOwner());
	}
}
