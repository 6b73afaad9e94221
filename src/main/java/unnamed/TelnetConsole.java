/*
 * Single console window that logs in to a terminal over a socket and shows its log output. show
 * keeps one instance and rebuilds it for a different address. The constructor prompts for a
 * password and, unless the prompt is cancelled, starts a thread running ConnectionLoop. loginTo
 * and readOutputOf expose login and readOutput to other classes. Received bytes go into a shared
 * buffer, and each read starts a timer whose StatusTextListener handles the buffer.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.Socket;

import javax.swing.JDialog;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.Timer;

import wmt.common.components.PasswordPromptDialog;

public final class TelnetConsole {

	private JDialog dialog = new JDialog(MainFrame.getMainFrame());

	Socket socket;

	JTextArea outputArea = new JTextArea();

	OutputStream output;

	InputStream input;

	StringBuffer buffer = new StringBuffer();
	/**
	 * Non-repeating. Starting a Swing timer that is already running has no effect, so bytes
	 * arriving during one 100 ms wait are handled in a single firing.
	 */
	Timer flushTimer = new Timer(100, new StatusTextListener(this));

	private TelnetConsole(InetAddress address) {
		dialog.setSize(new Dimension(500, 300));
		dialog.getContentPane().add(new JScrollPane(outputArea), BorderLayout.CENTER);

		dialog.setLocationRelativeTo(dialog.getParent());
		outputArea.setEditable(false);

		this.address = address;
		// root's password on the terminal's console, as the user types it
		this.password = new PasswordPromptDialog().promptPassword(Strings.CONSOLE_PASSWORD_PROMPT.format(), false);

		flushTimer.setRepeats(false);

		Thread t = new Thread(new ConnectionLoop(this));

		// a cancelled password prompt connects nothing
		if (password != null)
			t.start();

	}

	InetAddress address;

	private char[] password;

	/**
	 * Reads byte by byte until s has appeared, copying each byte to the buffer. On a mismatch,
	 * matching restarts, and the byte counts as the first character if it equals s.charAt(0). For
	 * example, expecting "# " on input "## " matches '#', keeps index 1 on the second '#', then
	 * finishes on ' '. End of stream throws IOException.
	 */
	private void expect(String s) throws IOException {
		int idx = 0;
		while (idx < s.length()) {
			char c = s.charAt(idx);
			int b = input.read();
			if (b == -1) {
				throw new IOException();
			} else {
				buffer.append((char) b);
				this.flushTimer.start();
			}
			if (c == b) {
				idx++;
			} else {
				idx = (b == s.charAt(0)) ? 1 : 0;
			}
		}
	}

	public static void show(InetAddress address) {
		if (instance == null) {
			instance = new TelnetConsole(address);
		} else if (address != instance.address) {
			instance.dialog.dispose();
			//	try to close socket
			try {
				if (instance.socket != null)
					instance.socket.close();
			} catch (IOException ioe) {
				ioe.printStackTrace();
			}
			instance = new TelnetConsole(address);
		}
		instance.dialog.setVisible(true);

	}

	/**
	 * Logs in to the remote shell and starts the log output
	 */
	void login() throws IOException {
		expect("login:");
		output.write("root\r".getBytes());
		expect("Password:");
		output.write((new String(password) + "\r").getBytes());
		expect("# ");
		output.write("log\r".getBytes());
	}

	/**
	 * Copies incoming bytes to the buffer until the stream ends
	 */
	void readOutput() throws IOException {
		byte[] chunk = new byte[256];
		int read;
		while ((read = input.read(chunk)) != -1) {
			for (int i = 0; i < read; i++) {
				// Each byte becomes the char with the same unsigned value, from 0 to 255.
				buffer.append((char) (chunk[i] & 0xff));
			}
			flushTimer.start();
		}
	}

	static void loginTo(TelnetConsole console) throws IOException {
		console.login();
	}

	static void readOutputOf(TelnetConsole console) throws IOException {
		console.readOutput();
	}

	private static TelnetConsole instance;
}
