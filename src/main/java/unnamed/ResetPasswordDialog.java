/*
 * Modal dialog that resets a device's login passwords in two user steps: saving a verification
 * code through the save-code button, then loading or typing a reset key. The constructor builds
 * the nested form panels, routes the load, reset and close buttons to actionPerformed, attaches a
 * TextEnableListener to the key field and starts with the reset button disabled. Pressing reset
 * strips whitespace from the key, upper-cases and encodes it, and sends it as a query parameter to
 * the host's reset_password page. A trimmed response of exactly OK counts as success and closes
 * the dialog; any other answer or an I/O error re-enables the controls and keeps it open.
 */
package unnamed;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.StringTokenizer;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextArea;

import portal.publishers.ChannelPublisher;
import portal.publishers.NoopCallback;
import portal.ui.widgets.IconButton;
import portal.ui.widgets.StreamCloser;
import wmt.common.framework.AttributeEvent;
import wmt.common.framework.ModelChangeListener;
import wmt.common.gui.utilities.PortalLookAndFeel;
import wmt.common.gui.views.CodeFileIo;

/**
 * Dialog to reset radio password
 *
 */
public final class ResetPasswordDialog extends EscapeDialog implements ActionListener, ModelChangeListener {

	private JTextArea resetInstructions;
	private JLabel selectStepLabel;
	private JLabel saveStepLabel;
	public RestrictedTextField resetKeyArea;
	private ActionButton loadFromFileButton;
	
	public ActionButton resetButton;
	private ActionButton closeButton;
	private IconButton saveCodeButton;
	/**
	 * Holds the controls that are disabled together while a reset request runs and re-enabled on
	 * failure; saveCodeButton and selectStepLabel are not added to it, so they are unaffected.
	 */
	private ValidityGroup controlGroup;

	/**
	 * Destination whose asString form becomes the host of the reset URL and which also feeds the
	 * ChannelPublisher behind the save-code button.
	 */
	private final IpAddress hostProvider;

	public ResetPasswordDialog(JDialog owner, IpAddress dest) {
		super(owner, Strings.RESET_PASSWORD_TITLE.format(new String[0]), true);
		resetInstructions = new JTextArea("To reset all login passwords:\n (1) save the verification code, and\n (2) contact a customer support representative to receive a reset key.");
		closeButton = new ActionButton();
		JPanel panel1 = new JPanel();
		saveCodeButton = new IconButton(null,Strings.SAVE_CODE_BUTTON,'s');
		saveStepLabel = new JLabel("(1) Save the verification code to a file");
		JPanel panel2 = new JPanel();
		selectStepLabel = new JLabel("(2) Select a file containing the reset key or manually enter the key below:");
		resetKeyArea = new RestrictedTextField();
		loadFromFileButton = new ActionButton();
		resetButton = new ActionButton();
		controlGroup = new ValidityGroup();

		hostProvider = dest;

		setResizable(false);
		setModal(true);
		// With DISPOSE_ON_CLOSE, closing the window frees the dialog the same way the Close button
		// does.
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);

		// Register components with a ValidityGroup
		controlGroup.add(resetInstructions);
		controlGroup.add(loadFromFileButton);
		controlGroup.add(resetButton);
		controlGroup.add(closeButton);
		controlGroup.add(saveStepLabel);
		controlGroup.add(resetKeyArea);

		// Set up the dialog look and feel
		resetInstructions.setEditable(false);
		resetInstructions.setLineWrap(true);
		resetInstructions.setWrapStyleWord(true);
		resetInstructions.setBackground(PortalLookAndFeel.getColor("SecondaryThree"));
		loadFromFileButton.setText("Load from file...");
		resetButton.setText("Reset radio password");
		closeButton.setText("Close");
		saveCodeButton.getButton().setMnemonic('s');
		loadFromFileButton.setMnemonic('l');
		resetButton.setMnemonic('r');
		closeButton.setMnemonic('c');

		// Map the event listeners
		loadFromFileButton.addActionListener(this);
		resetButton.addActionListener(this);
		closeButton.addActionListener(this);
		// Key presses in the key field go to a TextEnableListener that is given this dialog;
		// loading a file is the other shown path that enables the reset button.
		resetKeyArea.addKeyListener(new TextEnableListener(this));

		// Disable the button until the key is loaded
		resetButton.setEnabled(false);

		JPanel resetPasswordPanel = new JPanel();
		getContentPane().add(resetPasswordPanel);
		resetPasswordPanel.setLayout(new FormLayout());
		resetPasswordPanel.setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
		resetPasswordPanel.add(resetInstructions, new LayoutSpec(0, 0, 1, 1, 0,
				0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
				new Insets(0, 0, 12, 0), 0, 0));
		// This group contains the setup panels
		JPanel setupPanelOne = new JPanel();
		JPanel setupPanelTwo = new JPanel();
		setupPanelOne.setLayout(new FormLayout());
		setupPanelTwo.setLayout(new FormLayout());
		setupPanelOne.setBorder(BorderFactory.createCompoundBorder(BorderFactory
				.createEtchedBorder(), BorderFactory
				.createEmptyBorder(12, 12, 12, 12)));
		setupPanelTwo.setBorder(BorderFactory.createCompoundBorder(BorderFactory
				.createEtchedBorder(), BorderFactory
				.createEmptyBorder(12, 12, 12, 12)));

		setupPanelOne.add(saveStepLabel, new LayoutSpec(0, 0, 1, 1, 1, 0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(0, 0, 0, 6), 0, 0));
		setupPanelOne.add(saveCodeButton.getEditorComponent(), new LayoutSpec(1, 0, 1, 1,
				0, 0, GridBagConstraints.NORTHWEST,
				GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));

		setupPanelTwo.add(selectStepLabel, new LayoutSpec(0, 0, 3, 1, 0, 0,
				GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
				new Insets(0, 0, 6, 0), 0, 0));
		setupPanelTwo.add(resetKeyArea, new LayoutSpec(0, 1, 2, 1, 0, 0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(0, 0, 0, 6), 0, 0));
		setupPanelTwo.add(new EmptyPanel(), new LayoutSpec(0, 2, 2, 1, 1, 1,
				GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
				new Insets(0, 0, 0, 0), 0, 0));
		setupPanelTwo.add(loadFromFileButton, new LayoutSpec(2, 1, 1, 1, 0, 0,
				GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(0, 0, 0, 0), 0, 0));

		resetPasswordPanel.add(setupPanelOne, new LayoutSpec(0, 1, 1, 1, 0, 0,
				GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
				new Insets(0, 0, 0, 0), 0, 0));
		resetPasswordPanel.add(setupPanelTwo, new LayoutSpec(0, 2, 1, 1, 0, 0,
				GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
				new Insets(12, 0, 0, 0), 0, 0));

		// This group contains the control buttons
		JPanel buttonsPanel = new JPanel();
		buttonsPanel.setLayout(new FormLayout());
		buttonsPanel.add(resetButton, new LayoutSpec(0, 0, 1, 1, 0, 0,
				GridBagConstraints.EAST, GridBagConstraints.NONE,
				new Insets(0, 0, 0, 6), 0, 0));
		buttonsPanel.add(closeButton, new LayoutSpec(1, 0, 1, 1, 0, 0,
				GridBagConstraints.EAST, GridBagConstraints.NONE,
				new Insets(0, 0, 0, 0), 0, 0));
		resetPasswordPanel.add(buttonsPanel, new LayoutSpec(0, 3, 3, 1, 0, 0,
				GridBagConstraints.EAST, GridBagConstraints.NONE,
				new Insets(18, 0, 0, 0), 0, 0));
		// pack sizes the dialog from the preferred sizes of the finished layout, so it has to
		// follow every add call above; because the dialog is not resizable, that size stays fixed.
		pack();

		// A publisher for the destination is subscribed with a NoopCallback and handed to the
		// ShowMessageAction that the save-code button is bound to.
		ChannelPublisher channel = new ChannelPublisher(dest, null);
		channel.subscribe(new NoopCallback());

		saveCodeButton.bindSource(new ShowMessageAction(this, channel));
	}

	

	public void modelChanged(AttributeEvent event) {
	}

	/**
	 * Process ActionEvents.
	 * 
	 * @param event
	 */
	public void actionPerformed(ActionEvent event) {

		// Determine which event we're processing
		if (event.getSource() == loadFromFileButton) {
			// A null result leaves both the key field and the reset button as they were, so the
			// button stays disabled if no key was loaded before.
			String encodedKey = CodeFileIo.loadFromFile("reset_key.txt");
			if (encodedKey != null) {
				resetKeyArea.setText(encodedKey);
				resetButton.setEnabled(true);
			}
		} else if (event.getSource() == resetButton) {
			// Disabling the group first blocks a second submission while the request runs; every
			// failure path below re-enables it before returning, while success disposes the
			// dialog.
			controlGroup.setEnabled(false);
			BufferedReader in = null;
			try {
				StringBuffer uncompressedKey = new StringBuffer();
				// StringTokenizer splits on whitespace, so spaces and line breaks in a pasted key
				// are dropped: "ab12 cd34\n" becomes "ab12cd34", then "AB12CD34" after
				// upper-casing.
				StringTokenizer st = new StringTokenizer(resetKeyArea.getText());
				while (st.hasMoreElements()) {
					uncompressedKey.append(st.nextToken());
				}
				byte[] encoded = KeyEncoder.encode(uncompressedKey.toString().toUpperCase());
				// When KeyEncoder returns null, the bytes of an empty string are used instead, so
				// a request is still sent and the host's answer decides the outcome.
				if (encoded == null) {
					encoded = "".getBytes();
				}
				// Construct data
				String data = URLEncoder.encode("key", "UTF-8") + "="
						+ URLEncoder.encode(new String(encoded), "UTF-8");

				// Send data
				URL url = new URL("http://" + hostProvider.asString() + "/reset_password?"
						+ data);
				// The key travels URL-encoded as the single query parameter named key; the host is
				// first contacted when the input stream is requested on the next statement.
				URLConnection conn = url.openConnection();

				// Get the response
				in = new BufferedReader(new InputStreamReader(conn
						.getInputStream()));
				StringBuffer buff = new StringBuffer();
				String line;
				// The whole response body is collected with a newline after each line; trim
				// removes that trailing newline again before the comparison.
				while ((line = in.readLine()) != null) {
					buff.append(line);
					buff.append("\n");
				}
				String resp = buff.toString();
				// Only a body equal to OK after trimming counts as success, so answers such as
				// "ok" or "OK done" are reported as an invalid key.
				if (!resp.trim().equals("OK")) {
					JOptionPane.showMessageDialog(this, "Invalid Reset Key.",
							"Invalid Reset Key.",
							JOptionPane.WARNING_MESSAGE);
					controlGroup.setEnabled(true);
					return;
				}
			} catch (IOException ioe) {
				// Covers failures while building the URL, including MalformedURLException from a
				// bad host string and UnsupportedEncodingException, as well as connection and read
				// errors.
				ioe.printStackTrace();
				JOptionPane.showMessageDialog(this,
						"Error while resetting password. Please try again.", "Error",
						JOptionPane.ERROR_MESSAGE);
				controlGroup.setEnabled(true);
				return;
			} finally {
				// Runs on every path, including the early returns; in is still null when the
				// failure came before the response stream was opened.
				StreamCloser.closeAll(new Object[] { in, null });
			}
			// Reached only after an OK response, because both failure branches return before this
			// point.
			JOptionPane.showMessageDialog(this, "Administrator password successfully reset.",
					"Password Reset",
					JOptionPane.INFORMATION_MESSAGE);
			this.dispose();
		} else if (event.getSource() == closeButton) {
			// Close sends nothing to the host, and any key typed into the field is discarded along
			// with the dialog.
			this.hide();
			this.dispose();
		}
	}
}
