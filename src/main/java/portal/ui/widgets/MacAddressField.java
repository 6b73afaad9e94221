package portal.ui.widgets;

import syviza.definition.MibField;

import unnamed.LabelFormatter;

/**
 * Edits the six bytes of a MAC address field, padding missing digits with zeros.
 */
public final class MacAddressField extends EncodedTextField {
    public MacAddressField(MibField field, LabelFormatter label, char separator, boolean editable) {
        super(label, 6, separator, editable, true);
    }
}
