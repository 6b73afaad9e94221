/*
 * Modal dialog that shows a message and asks whether to restart the application, close it or
 * ignore the condition, with restart preselected. Selecting a radio button only switches the note
 * label on or off; pressing OK stores the choice in result and hides the dialog. A caller shows
 * it, which blocks because the dialog is modal, and then reads isRestartSelected or
 * isCloseSelected; when both are false, ignore was chosen.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.WindowConstants;

import wmt.common.app.BrandingConfig;
import wmt.common.gui.utilities.Icons;

public final class CloseOrRestartDialog extends JDialog implements ActionListener
{
    private final JPanel contentPanel = new JPanel();

    private final JLabel headerLabel = new JLabel();
    private final JLabel noteLabel = new JLabel();
    /**
     * Holds the caller's message; jbInit makes it wrapped, read-only, transparent and
     * non-focusable so that it reads like a label.
     */
    private final JTextArea descriptionArea = new JTextArea();
    private final JButton okButton = new JButton();
    private final JRadioButton closeRadio = new JRadioButton();
    private final JRadioButton restartRadio = new JRadioButton();
    private final JRadioButton ignoreRadio = new JRadioButton();

    /**
     * Computed once when the class loads, and stored in result when the ignore option is
     * confirmed.
     */
    private static final String ignoreValue = Strings.ignoreChoice.format(new String[0]);
    /**
     * Starts as "restart" to match the preselected radio button. The query methods compare with
     * ==, which matches because identical string literals in Java share one interned instance.
     */
    private String result = "restart";

    public CloseOrRestartDialog(Frame parent, String message)
    {
        super(parent, Strings.restartLabel.format(new String[0]) + " " + BrandingConfig.getApplicationShortName(), true);
        // The window button cannot close it; OK is the only way out.
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        descriptionArea.setText(message);
        jbInit();
    }

    private void jbInit()
    {
        setResizable(false);
        // Enter presses OK, so the choice can be confirmed from the keyboard.
        getRootPane().setDefaultButton(okButton);
        headerLabel.setText(BrandingConfig.getApplicationShortName() + Strings.headerText.format(new String[0]));
        headerLabel.setIcon(Icons.HEADER.loadIconFor(this, false));
        noteLabel.setText(BrandingConfig.getApplicationShortName() + Strings.noteText.format(new String[0]));
        noteLabel.setIcon(Icons.NOTE.loadIconFor(this, false));
        descriptionArea.setOpaque(false);
        descriptionArea.setFocusable(false);
        descriptionArea.setEditable(false);
        descriptionArea.setLineWrap(true);
        descriptionArea.setWrapStyleWord(true);
        descriptionArea.setName("closeDescriptionText");
        // The group keeps the three options mutually exclusive, so at most one is selected at a
        // time.
        ButtonGroup group = new ButtonGroup();
        group.add(closeRadio);
        group.add(restartRadio);
        group.add(ignoreRadio);
        restartRadio.setSelected(true);
        closeRadio.setText(Strings.closeLabel.format(new String[0]) + " " + BrandingConfig.getApplicationShortName());
        closeRadio.setMnemonic('C');
        closeRadio.addActionListener(this);
        closeRadio.setName("closeRadio");
        restartRadio.setText(Strings.restartLabel.format(new String[0]) + " " + BrandingConfig.getApplicationShortName() + " (recommended)");
        restartRadio.setMnemonic('R');
        restartRadio.addActionListener(this);
        restartRadio.setName("restartRadio");
        ignoreRadio.setText(Strings.ignoreLabel.format(new String[0]));
        ignoreRadio.setMnemonic('I');
        ignoreRadio.addActionListener(this);
        ignoreRadio.setName("ignoreRadio");
        okButton.setText(Strings.okLabel.format(new String[0]));
        okButton.addActionListener(this);
        okButton.setName("okButton");

        // Header, message and the three options each take a full-width row, with restart listed
        // first; a filler row follows, and the bottom row holds the note, a spacer and OK.
        contentPanel.setLayout(new FormLayout());
        contentPanel.setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
        contentPanel.add(headerLabel, new LayoutSpec(0, 0, 3, 1, 0.0D, 0.0D, 18, 2, new Insets(0, 0, 6, 0), 0, 0));
        contentPanel.add(descriptionArea, new LayoutSpec(0, 1, 3, 1, 0.0D, 0.0D, 18, 2, new Insets(0, 0, 12, 0), 0, 0));
        contentPanel.add(restartRadio, new LayoutSpec(0, 2, 3, 1, 0.0D, 0.0D, 18, 2, new Insets(0, 0, 0, 0), 0, 0));
        contentPanel.add(closeRadio, new LayoutSpec(0, 3, 3, 1, 0.0D, 0.0D, 18, 2, new Insets(0, 0, 0, 0), 0, 0));
        contentPanel.add(ignoreRadio, new LayoutSpec(0, 4, 3, 1, 0.0D, 0.0D, 18, 2, new Insets(0, 0, 0, 0), 0, 0));
        contentPanel.add(new EmptyPanel(), new LayoutSpec(0, 5, 3, 1, 0.0D, 1.0D, 18, 1, new Insets(0, 0, 18, 0), 450, 0));
        contentPanel.add(noteLabel, new LayoutSpec(0, 6, 1, 1, 0.0D, 0.0D, 18, 2, new Insets(0, 0, 0, 0), 0, 0));
        contentPanel.add(new EmptyPanel(), new LayoutSpec(1, 6, 1, 1, 1.0D, 0.0D, 18, 2, new Insets(0, 0, 0, 0), 0, 0));
        contentPanel.add(okButton, new LayoutSpec(2, 6, 1, 1, 0.0D, 0.0D, 18, 0, new Insets(0, 0, 0, 0), 0, 0));

        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(contentPanel, "Center");

        // The note starts disabled because restart is preselected; actionPerformed enables it only
        // while ignore is selected.
        noteLabel.setEnabled(false);
        pack();
    }

    public final void actionPerformed(ActionEvent event)
    {
        if (event.getSource() == okButton)
        {
            if (restartRadio.isSelected())
            {
                result = "restart";
            }
            else if (closeRadio.isSelected())
            {
                result = "close";
            }
            else
            {
                // Anything other than restart or close is recorded as the ignore value.
                result = ignoreValue;
            }

            // Hiding the dialog ends the blocking show call, so the caller can then read the
            // result.
            hide();
        }
        else if (event.getSource() == closeRadio || event.getSource() == ignoreRadio || event.getSource() == restartRadio)
        {
            // pack() runs again so the window fits the label after its enabled state changes.
            noteLabel.setEnabled(ignoreRadio.isSelected());
            pack();
        }
    }

    public final void show()
    {
        // The dialog is repacked and centred over its owner on every show.
        pack(); 
        setLocationRelativeTo(getOwner());
        super.show();
    }

    public final boolean isCloseSelected()
    {
        // True only after OK was pressed with close selected.
        if (result == "close")
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    public final boolean isRestartSelected()
    {
        // Also true if OK was never pressed, because result starts as "restart".
        if (result == "restart")
        {
            return true;
        }
        else
        {
            return false;
        }
    }
}
