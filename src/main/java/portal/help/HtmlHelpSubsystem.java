package portal.help;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.io.File;
import java.util.Locale;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

import unnamed.Strings;
import unnamed.StateInfo;
import unnamed.ModelStatus;
import unnamed.Refreshable2;

import wmt.common.app.ContextSenstiveHelpID;
import wmt.common.app.HelpSubsystem;
import wmt.common.framework.EventOID;

public final class HtmlHelpSubsystem implements HelpSubsystem {
	/** 
	 * The base help ID for all alarm OIDs; the alarm's OID is appended to this
	 * to get the final help ID of that alarm. 
	 */
	private static final String OID_TO_HELP_OID_START = ".1.3.6.1.4.1.2509.";
	
	/**
	 * The prefix of the OID for INU type terminals. This is the alarm prefix and should be similar to the IDU prefix. 
	 * @see #IDU_OID IDU OID prefix.
	 */
	private static final String INU_OID = "7.3.";

	/** 
	 * The prefix of the OID for IDU type terminals. This is the alarm prefix and should be similar to the INU prefix. 
	 * @see #INU_OID INU OID prefix. 
	 */
	private static final String IDU_OID = "7.4.";


	/**
	 * The help ID for the alarm index on the INU.
	 */
	private static final String ALARM_BASE_ID = "EclipseAlarms";
	
	/**
	 * The help ID of the portal manual.
	 */
	private static final String PORTAL_MANUAL_ID = "EUPC01PortalIntroduction";
	
	/**
	 * The file name of the XML file mapping the OIDs to Help ID in the
	 * appropriate local language.
	 */
	private File _oidtoTopicIdXmlFile;

	/**
	 * The base help path for the given running case, i.e. locale, etc.
	 */
	private final File _helpBasePath;
	
	/**
	 * The frame against which any messages will be displayed.
	 */
	final JFrame _mainFrame;
	
	/**
	 * The help ID that should be displayed by the help viewer. This is
	 * input by the program.
	 */
	String _displayId = null;
	
	/**
	 * This is the common signal for all threads to signal each other.
	 */
	final Object _signal = new Object();

	/**
	 * Functional interface for checking the version of installed help files.
	 */
	private HelpVersionChecker _versionChecker;
	
	/**
	 * The type of the terminal administered by this portal, or null until
	 * it is known.
	 */
	private StateInfo _terminalType;
	
	/**
	 * The standard prefix for all help file names and references.
	 */
	private static final String STANDARD_HELP_PREFIX = "EU";

	/**
	 * @param helpPath the base help path for the installed help files.
	 * 
	 * This base directory contains a set of two letter subdirectories.
	 * The document to be displayed is found in one of these subdirectories.
	 * The subdirectory used depends on the locale, with "en" for US-English,
	 * as the default.
	 * 
	 * If the locale subdirectory does not exist, the "en" subdirectory
	 * is used.
	 * 
	 * @param mainFrame the main frame that may be referenced for showing
	 * dialogs in front of the main frame
	 * 
	 * @param terminal a model status that will fire an notification once
	 * we know what terminal we are administering
	 */
	public HtmlHelpSubsystem(File helpPath, JFrame mainFrame, ModelStatus terminal, HelpVersionChecker versionChecker) {
		// Just try to find the locale specific directory.
		File localeDirectory = new File(helpPath, Locale.getDefault().getLanguage());

		// Falls back to "en" when the default locale's language directory is missing, e.g. "fr"
		// absent gives helpPath/en.
		if (localeDirectory.exists()) {
			_helpBasePath = localeDirectory;
		} else {
			_helpBasePath = new File(helpPath, "en");
		}
		
		_mainFrame = mainFrame;

		// The mapping file is resolved under the chosen language directory, so each language
		// carries its own mapping.
		_oidtoTopicIdXmlFile = new File(_helpBasePath, "OIDToHelpMapping.xml");

		this._versionChecker = versionChecker;

		// The display thread starts first and blocks until a topic is requested, so early requests
		// are not lost.
		startDisplayThread();
		
		/*
		 * Lets check the terminal type now and update this.
		 */
		TerminalTypeListener listener = new TerminalTypeListener(this, terminal);
		// Subscribing before the direct check means a type settling between the two calls still
		// triggers a callback.
		terminal.subscribe(listener);
		// Checks straight away in case the type is already settled, since no notification would
		// then follow.
		this.terminalTypeDiscovered(terminal, listener);
	}
	
	/**
	 * Callback function called when the terminal type may have become known.
	 * 
	 * @param terminal the model status providing the terminal type
	 * @param listener the listener to be un-subscribed once the terminal
	 * type is known.
	 */
	final void terminalTypeDiscovered(ModelStatus terminal, Refreshable2 listener) {
		/*
		 * Only proceed once the terminal type is known.
		 */
		if (terminal.isSettled()) {
			// Once set, showManualTopic accepts requests; until then they are dropped.
			_terminalType = terminal.getLabel();
			
			// Unsubscribes after the first settled notification, so later type changes are
			// ignored.
			terminal.unsubscribe(listener);
			
			// Wakes the display thread only if a topic is already pending; otherwise it keeps
			// waiting for a request.
			if (_displayId != null) {
				// The topic display thread is now free to run.
				synchronized (_signal) {				
					_signal.notify();
				}
			}
		}
	}
	
	/**
	 * Displays the help page corresponding to the given alarm OID <code>oid</code>.
	 * 
	 * If the help page is not found, the help system offers to show the
	 * alarm index page instead.
	 * 
	 * @param idu an attribute, the value of which attribute is set to true 
	 * if the third level part of the OID refers to an IDU, false when
	 * it is an INU.
	 * 
	 * @param oid the OID of the alarm (without prefix)
	 * @see #showEventOID(EventOID)
	 */
	public final void showEventOID(boolean idu, EventOID oid) {
		if (idu) {
			showEventOID(new EventOID(IDU_OID + oid.getDotString()));
		} else {
			showEventOID(new EventOID(INU_OID + oid.getDotString()));
		}
	}
	
	/**
	 * Displays the help page corresponding to the given event OID <code>oid</code>.
	 * 
	 * If the help page is not found, the help system offers to show the
	 * alarm index page instead.
	 * @see #showEventOID(boolean, EventOID)
	 * 
	 * @param oid the OID of the alarm with the INU/IDU and device prefix
	 */
	public final void showEventOID(EventOID oid) {
		// The warning is checked before the lookup so it also appears when the topic is missing.
		this._versionChecker.warnOnceIfWrongHelpInstalled(this._mainFrame);

		TopicIdResult topicId;
		
		topicId = getTopicId(oid);
		
		if (topicId.isFound()) {
			showManualTopic(topicId.getHelpId());
		} else {
			// We offer the alarm index page instead.
			String message = Strings.ALARM_PART_1.get() + Strings.ALARM_PART_2.get() + Strings.ALARM_PART_3.get();
			// Offers the alarm index instead of failing silently when the OID has no mapped topic.
			showRedirectError(message, ALARM_BASE_ID);
		}
	}
	
	/**
	 * Displays a yes/no dialog with the given <code>message</code> and shows
	 * the help topic indicated by <code>topic</code> if the user chooses YES.
	 * @param message the message to display
	 * @param topic the topic to display upon choosing YES
	 */
	final void showRedirectError(String message, String topic) {
		// Queue this for the SWING thread.
		SwingUtilities.invokeLater(new RedirectErrorTask(this, message, topic));		
	}

	/**
	 * Returns true if and only if a help file exists in the currently loaded help 
	 * system that corresponds to the OID of the help entry relating to the OID
	 * <code>oid</code>.
	 * 
	 * @param oid the OID of the entry for which the help file may exist
	 */
	public final boolean doesTopicIdExist(EventOID oid) {
		TopicIdResult topicIdResult = getTopicId(oid);
		return topicIdResult.isFound();
	}
	
	/**
	 * Returns true if and only if a help file exists in the currently loaded help 
	 * system that corresponds to the OID of the help entry relating to the OID 
	 * <code>oid</code> and the type of unit indicated by <code>idu</code>.
	 * 
	 * @param oid the OID of the entry for which the help file may exist
	 * @param idu if true, the 7.4 OID prefix is used instead of 7.3.
	 */
	public final boolean doesTopicIdExist(EventOID oid, boolean idu) {
		if (idu) {
			// Same prefixing as showEventOID(boolean, EventOID), so both report on the same topic
			// IDs.
			return getTopicId(new EventOID(IDU_OID + oid.getDotString())).isFound();
		} else {
			return getTopicId(new EventOID(INU_OID + oid.getDotString())).isFound();
		}
	}
	
	/**
	 * Looks up the help topic ID of the given EventOID in the currently
	 * loaded help system.
	 * 
	 * @param oid the OID of the entry for which the help file may exist
	 */
	private TopicIdResult getTopicId(EventOID oid) {
		TopicIdResult result;

		String topicId;
		
		String longOid;

		// The mapping instance is fetched on every lookup, not cached in this object.
		ContextSenstiveHelpID contextHelpIdObject = ContextSenstiveHelpID.instance(_oidtoTopicIdXmlFile);

		longOid = OID_TO_HELP_OID_START + oid.getDotString();

		topicId = contextHelpIdObject.getHelpID(longOid);
		
		result = new TopicIdResult(this, topicId);

		return result;
	}

	/**
	 * Opens the help topic corresponding to the provided manual help
	 * ID <code>helpId</code>. 
	 *  
	 * @param helpId the help identifier
	 */
	public final void showManualTopic(String helpId) {
		this._versionChecker.warnOnceIfWrongHelpInstalled(this._mainFrame);

		// Requests made before the terminal type is known are dropped, because getDisplayFile
		// dereferences _terminalType.
		if (_terminalType != null) {
			synchronized (_signal) {				
				// Only the latest ID is kept; a request arriving while the thread is busy replaces
				// an earlier unhandled one.
				_displayId = helpId;
				_signal.notify();
			}
		}
	}

	/**
	 * Starts the thread that displays the requested help topics.
	 */
	private void startDisplayThread() {
		Thread displayThread;
		
		displayThread = new Thread(new DisplayThreadTask(this), Strings.DISPLAY_THREAD_NAME.get());
		
		displayThread.start();
	}
	
	/**
	 * Available for the help display thread.
	 * 
	 * Finds the file of the display id. The preferred file is the version
	 * specific one, whose name has the standard prefix replaced by the
	 * terminal's version prefix. Otherwise the generic file in the help
	 * base path is used.
	 * 
	 * @return the file encoding the URL to which the browser will be
	 * sent; it may not exist
	 */
	final File getDisplayFile() {
		/*
		 * We thus try to load a version specific location for the given
		 * terminal type.
		 */
		
		String versionPrefix = _terminalType.getStatus2().getPrefix();
		
		File displayFile = null;
		
		/*
		 * The version prefix may be nothing if it cannot be determined.
		 * 
		 * Lets only do the most specific lookup if it can be determined.
		 */
		if (versionPrefix.length() > 0) {
			// Only IDs beginning with "EU", ignoring case, get a version-specific variant; e.g.
			// prefix "XY" and "EUPC01" give "XYPC01.html".
			if (_displayId != null && _displayId.toUpperCase().startsWith(STANDARD_HELP_PREFIX)) {

				// We replace the EU prefix.
				String versionHelpId = versionPrefix + _displayId.substring(STANDARD_HELP_PREFIX.length());
				
				displayFile = new File(_helpBasePath, createUrlForVersion(versionHelpId));

				// A missing version-specific file falls through to the generic file rather than
				// failing.
				if (displayFile.exists()) {
				    return displayFile;
				}
			}
		}

		/*
		 * We do the generic lookup.
		 * <help base path>\<help identifier>.html
		 */

		displayFile = new File(_helpBasePath + File.separator + createUrlForVersion(_displayId));

		return displayFile;
	}

    private String createUrlForVersion(String versionHelpId) {
        return versionHelpId + ".html";
    }

	/**
	 * Opens a progress bar informing the portal user that the help system is
	 * busy opening with the file.
	 */
	final void startupHelpSystem() {
		JProgressBar progressBar = new JProgressBar();
		
		progressBar.setIndeterminate(true);
		
		JDialog progressDialog = new JDialog(_mainFrame, Strings.STARTUP_TITLE.get());
		
		JLabel titleLabel = new JLabel(Strings.STARTUP_TITLE.get());
		
		JLabel messageLabel = new JLabel(Strings.STARTUP_MESSAGE.get());
		messageLabel.setFont(new Font(Strings.FONT_NAME.get(), Font.PLAIN, 11));
		
		JPanel panel = new JPanel(new GridBagLayout());
		
		panel.setBorder(BorderFactory.createLineBorder(new Color(102, 102, 102), 2));
		
		panel.add(titleLabel,
		    new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
		        new Insets(12, 0, 0, 0), 0, 0));
		panel.add(messageLabel,
		    new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0, GridBagConstraints.SOUTH, GridBagConstraints.NONE,
		        new Insets(12, 0, 0, 0), 0, 0));
		panel.add(progressBar,
		    new GridBagConstraints(0, 2, 1, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
		        new Insets(12, 12, 12, 12), 0, 0));
        
        Container pane = progressDialog.getContentPane();
        
        pane.setLayout(new BorderLayout());

        pane.add(panel, BorderLayout.CENTER);
		
		// We show the progress here.
		progressDialog.setUndecorated(true);
		progressDialog.setSize(200, 120);
		progressDialog.setLocationRelativeTo(_mainFrame);
		// The dialog is disposed as soon as show returns, so it stays up only while show blocks.
		progressDialog.show();
		progressDialog.dispose();
	}
	
	/**
	 * Not expected to be called on a working help subsystem.
	 */
	public final void showWarningMessage() {
		// Does nothing when assertions are disabled.
		assert false : "I'm a real help subsystem. Why do you want to show this warning message?"; 
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see wmt.common.app.HelpSubsystem#doesHelpSetExist()
	 */
	public final boolean doesHelpSetExist() {
		// Always true; this implementation does not check the help directory.
		return true;
	}
}
