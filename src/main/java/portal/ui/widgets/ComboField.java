package portal.ui.widgets;

import javax.swing.JComponent;

import unnamed.LabelFormatter;

/**
 * A labelled combo box; the combo widget under the name its callers use.
 */
public final class ComboField extends ComboWidget {
    public ComboField(LabelFormatter label) {
        super(label);
    }

    public final JComponent caption() {
        return getLabel();
    }

    public final JComponent field() {
        return getComboBox();
    }
}
