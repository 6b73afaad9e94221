package portal.diagnostics.ethernet;

import javax.swing.JComboBox;

/**
 * Combo box of the port states the filter can show; the filter panel keeps it disabled until a
 * filter is chosen.
 */
final class DisabledPortComboBox extends JComboBox {

    DisabledPortComboBox(Object[] items) {
        super(items);
    }
}
