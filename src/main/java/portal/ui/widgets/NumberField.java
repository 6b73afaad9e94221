package portal.ui.widgets;

import javax.swing.JComponent;

import unnamed.LabelFormatter;

/**
 * A labelled number field; the number field widget under the name its form callers use.
 */
public class NumberField extends NumberFieldWidget {
    public NumberField(LabelFormatter label, Character mnemonic, int scale) {
        super(label, mnemonic, scale);
    }

    public final JComponent caption() {
        return getLabel();
    }

    public final JComponent field() {
        return getField();
    }

    /**
     * The field with its unit text beside it.
     */
    public final JComponent fieldWithUnit() {
        return getUnitPanel();
    }
}
