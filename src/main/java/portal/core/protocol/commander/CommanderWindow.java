/*
 * Builds the Swing commander: fields for host, context, object, instance and value, an output pane
 * and a bar of buttons. Each send button saves the fields to preferences and starts a RequestTask
 * thread, which calls the shared CommandDispatcher. Its log text and replies come back through
 * ResultLogger into appendText. launch also redirects System.out and System.err into the pane
 * through ConsoleOutputStream. The object list comes from the definitions of a stored or typed
 * host.
 */
package portal.core.protocol.commander;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.ScrollPaneConstants;
import javax.swing.WindowConstants;
import javax.swing.text.BadLocationException;

import unnamed.AutoCompleteField;
import unnamed.ButtonBar;
import unnamed.FormLayout;
import unnamed.IpAddress;
import unnamed.IpAddressType;
import unnamed.MnemonicRegistry;
import unnamed.ObjectDefinitions;
import unnamed.ObjectListModel;
import unnamed.Strings;
import unnamed.ToStringComparator;

import wmt.common.app.AppPrefs;
import wmt.common.app.PreferenceKey;
import wmt.common.framework.ObjectDefinitionsManager;
import wmt.common.gui.utilities.GridBagBuilder;
import wmt.common.gui.utilities.Icons;
import wmt.common.gui.utilities.PortalLookAndFeel;
import wmt.common.gui.utilities.WindowUtils;

import syviza.definition.MibDefinitions;

public final class CommanderWindow {

    /**
     * Single dispatcher shared by every request thread started from this window.
     */
    final CommandDispatcher dispatcher;

    /**
     * Holds the host; RequestTask passes its trimmed text as the gateway, and it is saved with
     * AppPrefs.setAllValues.
     */
    final JTextField nameField = new JTextField(12);
    /**
     * These initial texts are replaced in launch by the stored context and instance preferences.
     */
    final JTextField contextField = new JTextField("slot1", 12);
    final JTextField instanceField = new JTextField("1", 12);
    /**
     * Read only for SET requests, where its trimmed text becomes the new value's bytes.
     */
    final JTextField valueField = new JTextField("0", 12);
    private final AutoCompleteField objectSelector = new AutoCompleteField();

    /**
     * Shared by appendText and ClearOutputListener.
     */
    final JTextPane outputPane = new JTextPane();

    private static final String LINE_SEPARATOR = System.getProperty("line.separator");
    /**
     * Set either by launch to an empty model or by loadObjects. RequestTask and the send listeners
     * cast its selected item to ObjectDef.
     */
    ObjectListModel objectList;

    public CommanderWindow() {
        // Wiring the dispatcher to a ResultLogger makes every log line and reply end up in
        // outputPane.
        dispatcher = new CommandDispatcher(new ResultLogger(this));
    }

    /**
     * Registers the mnemonic key and links the label to its field, so the key moves focus to that
     * field.
     */
    private static JLabel createLabel(String text, MnemonicRegistry mnemonics, int key, Component labelFor) {
        JLabel label = new JLabel(text);
        mnemonics.setLabelMnemonic(label, key);
        label.setLabelFor(labelFor);
        return label;
    }

    /**
     * Messages from the dispatcher arrive with their line end already added, so they pass false;
     * status lines and console lines pass true.
     */
    final void appendText(String message, boolean isStatus) {
        if (isStatus) { message = message + LINE_SEPARATOR; }
        try {
            outputPane.getDocument().insertString(outputPane.getDocument().getLength(), message, null);
            // A y far past any real text scrolls the pane to its end after each insert.
            outputPane.scrollRectToVisible(new Rectangle(0, 999999, 1, 1));
        } catch (BadLocationException e) {}
    }

    /**
     * Loads the object list from the terminal at the address and selects the stored object.
     */
    final void loadObjects(String host) {
            IpAddress gateway = new IpAddress(host, IpAddressType.ip);
            // The server must be set before getAllObjects, because the definitions are taken from
            // that server.
            ObjectDefinitionsManager.getInstance().setServer(gateway);

            ArrayList objects = new ArrayList(ObjectDefinitions.getInstance().getAllObjects());
            // Sorting by each definition's toString gives the selector a stable alphabetical
            // order.
            Collections.sort(objects, new ToStringComparator());
            objectList = new ObjectListModel(Collections.unmodifiableCollection(objects));
            objectSelector.setModel(objectList);
            objectList.setSelectedItem(MibDefinitions.hrSystemDate);
            // Selects the stored object name, or hrSystemUptime's name when no preference is
            // stored.
            objectList.setSelectedItem(ObjectDefinitions.getInstance().getObject(AppPrefs.getValue(PreferenceKey.commanderObject, MibDefinitions.hrSystemUptime.getName())));
    }

    /**
     * Builds and shows the frame.
     */
    public static void launch() {
            PortalLookAndFeel.getInstance();
            CommanderWindow window = new CommanderWindow();

            // System.out is read here before setOut replaces it, so the stream echoes to the real
            // console rather than into itself.
            PrintStream stream = new PrintStream(new ConsoleOutputStream(window, System.out));
            System.setOut(stream);
            // From here on, any print, including stack traces, appears in the output pane as well
            // as on the console.
            System.setErr(stream);

            // The first stored host, if any, serves the object definitions; a first launch has none,
            // and loads them from the host typed into the host field once focus leaves it.
            Iterator stored = AppPrefs.getDistinctValues();
            if (stored.hasNext()) {
                window.loadObjects(stored.next().toString());
            } else {
                // The empty model keeps objectList non-null until the host field's focus listener
                // loads real definitions.
                window.objectList = new ObjectListModel(Collections.EMPTY_LIST);
                window.objectSelector.setModel(window.objectList);
                window.nameField.addFocusListener(new HostFieldListener(window));
            }

            JFrame frame = new JFrame("Protocol Commander");
            frame.setIconImage(Icons.frameIcon.getIcon().getImage());
            // Escape shuts down like the Quit button: all connections are disconnected and the
            // process exits.
            WindowUtils.bindKey(frame.getRootPane(), KeyEvent.VK_ESCAPE, new ExitListener(window));

            ButtonBar buttonBar = new ButtonBar(frame);
            buttonBar.addButton(Strings.stopServerLabel.get(new String[0]), new StopServerListener(window), false);
            buttonBar.addButton(Strings.clearOutputLabel.get(new String[0]), new ClearOutputListener(window), false);
            buttonBar.addSpacer();
            // The five send buttons map in order to GET, NGET, GET_NEXT, NGET_NEXT and SET through
            // their listeners.
            buttonBar.addButton(Strings.sendOpALabel.get(new String[0]), new SendOpAListener(window), true);
            buttonBar.addButton(Strings.sendOpBLabel.get(new String[0]), new SendOpBListener(window), true);
            buttonBar.addButton(Strings.sendOpCLabel.get(new String[0]), new SendOpCListener(window), false);
            buttonBar.addButton(Strings.sendOpDLabel.get(new String[0]), new SendOpDListener(window), false);
            buttonBar.addButton(Strings.sendOpELabel.get(new String[0]), new SendOpEListener(window), false);
            buttonBar.addButton(Strings.quitLabel.get(new String[0]), new QuitListener(window), false);

            JScrollPane scrollPane = new JScrollPane(window.outputPane);
            scrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
            scrollPane.setMinimumSize(new Dimension(500, 300));
            scrollPane.setPreferredSize(new Dimension(500, 300));

            MnemonicRegistry mnemonics = new MnemonicRegistry();
            JPanel panel = new JPanel(new FormLayout());
            panel.setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
            panel.add(createLabel(Strings.nameLabel.get(new String[0]), mnemonics, 'T', window.nameField), new GridBagBuilder(0, 0, (byte) 0).setInsets(new Insets(0, 0, 0, 12)).getConstraints());
            panel.add(window.nameField, new GridBagBuilder(1, 0, (byte) 0).getConstraints());
            panel.add(createLabel("Context:", mnemonics, 'C', window.contextField), new GridBagBuilder(0, 1, (byte) 0).setInsets(new Insets(6, 0, 0, 12)).getConstraints());
            panel.add(window.contextField, new GridBagBuilder(1, 1, (byte) 0).setInsets(new Insets(6, 0, 0, 0)).getConstraints());
            panel.add(createLabel("Object:", mnemonics, 'O', window.objectSelector), new GridBagBuilder(0, 2, (byte) 0).setInsets(new Insets(6, 0, 0, 12)).getConstraints());
            panel.add(window.objectSelector, new GridBagBuilder(1, 2, (byte) 0).setGridPosition(2, 1).setInsets(new Insets(6, 0, 0, 0)).fillHorizontal().getConstraints());
            panel.add(createLabel("Instance:", mnemonics, 'I', window.instanceField), new GridBagBuilder(0, 3, (byte) 0).setInsets(new Insets(6, 0, 0, 12)).getConstraints());
            panel.add(window.instanceField, new GridBagBuilder(1, 3, (byte) 0).setInsets(new Insets(6, 0, 0, 0)).getConstraints());
            panel.add(createLabel(Strings.valueLabel.get(new String[0]), mnemonics, 'S', window.valueField), new GridBagBuilder(0, 4, (byte) 0).setInsets(new Insets(6, 0, 0, 12)).getConstraints());
            panel.add(window.valueField, new GridBagBuilder(1, 4, (byte) 0).setInsets(new Insets(6, 0, 0, 0)).getConstraints());
            // The output row spans all three columns and takes the extra space; the button bar
            // sits under it.
            panel.add(scrollPane, new GridBagBuilder(0, 18, (byte) 0).setGridPosition(3, 1).setInsets(new Insets(12, 0, 0, 0)).fillHorizontalExpand().getConstraints());
            panel.add(buttonBar.getPanel(), new GridBagBuilder(0, 19, (byte) 0).setGridPosition(3, 1).setInsets(new Insets(18, 0, 0, 0)).fillHorizontal().getConstraints());

            // Restores the last instance and context saved by a send button, falling back to "0"
            // and the default context text.
            window.instanceField.setText(AppPrefs.getValue(PreferenceKey.commanderInstance, "0"));
            window.contextField.setText(AppPrefs.getValue(PreferenceKey.commanderSlot, Strings.defaultContext.get(new String[0])));
            // A fresh iterator is taken, since the one used for loading was already advanced.
            Iterator hosts = AppPrefs.getDistinctValues();
            // The first stored host, if any, fills the host field.
            if (hosts.hasNext()) {
                String host = hosts.next().toString();
                window.nameField.setText(host);
            }

            frame.getContentPane().setLayout(new BorderLayout());
            frame.getContentPane().add(panel);
            frame.pack();
            frame.setLocationRelativeTo(null);
            frame.setVisible(true);
            // Closing the frame only disposes it; unlike Escape and Quit, it does not call
            // disconnectAll.
            frame.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
    }
}
