/*
 * Lets the user pick one of four fixed sizes for an owner window. show builds the only instance,
 * creates its frame and button bar, groups the radio buttons, wires each one to a shared change
 * listener and shows the frame. applySelectedSize reads the selection and resizes the owner, and
 * close tears the frame down.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Window;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import wmt.common.gui.utilities.GridBagBuilder;

/** Selects the size of the owner window. */
public final class ResolutionDialog
{
    /** Constructor.
     * @param ownerFrame Owner window.
     */
    private ResolutionDialog(final Window ownerFrame)
    {
        this.owner = ownerFrame;
    }


    /** Closes the frame. */
    public final void close()
    {
        // close can run before show or after an earlier close; the null check then makes it do
        // nothing.
        if (this.frame == null)
        {
            return;
        }

        this.frame.hide();
        this.frame.dispose();
        // Clearing the reference marks the dialog closed for the guard above.
        this.frame = null;
    }


    /** Show the dialog.
     * @param owner Owner window.
     */
    public static void show(final Window owner)
    {
        final ResolutionDialog dialog = new ResolutionDialog(owner);
        final ResolutionDialog m = dialog;

        // The frame must exist before the ButtonBar, which is built on it.
        dialog.frame = new JFrame(Strings.RESOLUTION_TITLE.format(new String[0]));

        final ButtonBar bb = new ButtonBar(m.frame);
        bb.addSpacer();
        bb.addButton(Strings.REFRESH_LABEL.format(new String[0]), new RefreshActionHandler(m), true);
        bb.addButton(Strings.SAVE_LABEL.format(new String[0]), new SaveActionHandler(m), false);

        // The group keeps at most one option selected at a time.
        final ButtonGroup group = new ButtonGroup();
        group.add(m.option800x600);
        group.add(m.option880x660);
        group.add(m.option1024x768);
        group.add(m.option1366x768);

        // 880x660 starts selected, matching its default label.
        m.option880x660.setSelected(true);

        // One listener instance serves all four options.
        final ReloadActionHandler changeListener = new ReloadActionHandler(m);
        m.option800x600.addActionListener(changeListener);
        m.option880x660.addActionListener(changeListener);
        m.option1024x768.addActionListener(changeListener);
        m.option1366x768.addActionListener(changeListener);

        final JPanel optionPanel = new JPanel(new FormLayout());
        optionPanel.setBorder(BorderFactory.createEmptyBorder(6, 6, 6, 6));
        // Prompt on grid row 0, options on rows 2 to 5, buttons on row 9 with an 18-pixel top
        // inset.
        optionPanel.add(new JLabel(Strings.RESOLUTION_PROMPT.format(new String[0])), new GridBagBuilder(0, 0, (byte) 0).getConstraints());
        optionPanel.add(m.option800x600, new GridBagBuilder(0, 2, (byte) 0).getConstraints());
        optionPanel.add(m.option880x660, new GridBagBuilder(0, 3, (byte) 0).getConstraints());
        optionPanel.add(m.option1024x768, new GridBagBuilder(0, 4, (byte) 0).getConstraints());
        optionPanel.add(m.option1366x768, new GridBagBuilder(0, 5, (byte) 0).getConstraints());

        optionPanel.add(
            bb.getPanel(),
            new GridBagBuilder(0, 9, (byte) 0).setInsets(new Insets(18, 0, 0, 0)).getConstraints());

        m.frame.getContentPane().setLayout(new BorderLayout());
        m.frame.getContentPane().add(optionPanel);
        // pack sizes the frame to its content before it is shown.
        m.frame.pack();

        m.frame.show();
    }


    /** Resizes the owner window to the selected option.
     * @param dialog The dialog holding the options.
     */
    static void applySelectedSize(final ResolutionDialog dialog)
    {
        // Options are tested in order and the first selected one wins; with none selected the
        // owner keeps its size.
        if (dialog.option800x600.isSelected())
        {
            dialog.owner.setSize(new Dimension(800, 600));
            return;
        }
        if (dialog.option880x660.isSelected())
        {
            dialog.owner.setSize(new Dimension(880, 660));
            return;
        }
        if (dialog.option1024x768.isSelected())
        {
            dialog.owner.setSize(new Dimension(1024, 768));
            return;
        }
        if (dialog.option1366x768.isSelected())
        {
            dialog.owner.setSize(new Dimension(1366, 768));
        }
    }

    /** The owner window. */
    final Window owner;

    /**
     * Null until show creates it and again after close.
     */
    private JFrame frame;

    JRadioButton option800x600 = new JRadioButton("800x600");
    JRadioButton option880x660 = new JRadioButton("880x660 (default)");
    JRadioButton option1024x768 = new JRadioButton("1024x768");
    JRadioButton option1366x768 = new JRadioButton("1366x768 ");
}
