package unnamed;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.event.ChangeEvent;

/**
 * The editor of a port-range spinner: a text field with the number of ports of the spinner's
 * range. Typing a number there sets the range to that many ports; the arrows change the text.
 */
public final class SpinnerNumberPanel extends JPanel {
    private final JSpinner spinner;
    final JTextField textField = new JTextField();
    /** Set while the text is written from the spinner, so that the write is not read back. */
    private boolean updating;

    /**
     * @param inEditor whether the panel edits a cell (rather than draws one)
     * @param editable whether the number can be typed in
     */
    public SpinnerNumberPanel(JSpinner spinner, boolean inEditor, boolean editable) {
        super(new BorderLayout());
        this.spinner = spinner;
        this.textField.setEditable(inEditor && editable);
        this.textField.setHorizontalAlignment(JTextField.RIGHT);
        this.textField.setBorder(null);
        add(this.textField, BorderLayout.CENTER);
        this.textField.getDocument().addDocumentListener(new DocumentChangeListener5(this));
        spinner.addChangeListener(new StateChangeListener2(this));
        addMouseListener(new FocusOnClickListener(this));
        showValue();
    }

    public final JTextField getTextField() {
        return this.textField;
    }

    /** Starts an edit: the text shows the spinner's value again, dropping what was typed before. */
    public final void beginEdit() {
        showValue();
    }

    /**
     * True when the text is a number of ports, which the spinner has taken; false for text that is
     * not a number (the spinner kept its value).
     */
    public final boolean isEditValid() {
        try {
            Integer.parseInt(this.textField.getText().trim());
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** Draws the text in the colour of the given component. */
    public final void applyForeground(Component component) {
        this.textField.setForeground(component.getForeground());
        this.textField.setBackground(component.getBackground());
    }

    /** Sets the spinner to the number of ports typed, when it is a number. */
    static void handleDocumentChange(SpinnerNumberPanel panel) {
        if (panel.updating) {
            return;
        }
        PortRange range = (PortRange) panel.spinner.getValue();
        if (range == null) {
            return;
        }
        try {
            int count = Integer.parseInt(panel.textField.getText().trim());
            panel.updating = true;
            try {
                panel.spinner.setValue(range.withPorts(count));
            } finally {
                panel.updating = false;
            }
        } catch (NumberFormatException e) {
            // not a number (yet): the spinner keeps its value
        }
    }

    /** Shows the spinner's new value. */
    static void handleStateChanged(SpinnerNumberPanel panel, ChangeEvent event) {
        if (!panel.updating) {
            panel.showValue();
        }
    }

    private void showValue() {
        PortRange range = (PortRange) this.spinner.getValue();
        this.updating = true;
        try {
            this.textField.setText(range == null ? "" : String.valueOf(range.getPort().getPortCount()));
        } finally {
            this.updating = false;
        }
    }
}
