package portal.ui.widgets;

import javax.swing.JComponent;

import portal.publishers.Checkable;

import unnamed.LabelFormatter;

/**
 * Edits the six bytes of a MAC address field, padding missing digits with zeros.
 */
public final class MacAddressField extends EncodedTextField implements LabeledWidget {
    public MacAddressField(Checkable field, LabelFormatter label, char separator, boolean editable) {
        super(label, 6, separator, editable, true);
    }

    /**
     * The caption label, for the label side of a form pair.
     */
    public final JComponent caption() {
        return this.secondaryField;
    }

    public final JComponent getLabelComponent() {
        return this.secondaryField;
    }

    /**
     * The text field, for the editor side of a form pair.
     */
    public final JComponent field() {
        return this.textField;
    }
}
