package portal.ui.widgets;

import portal.publishers.ValueCell;

import syviza.definition.ObjectDef;

import unnamed.ObjectFilter;

/**
 * A labelled text field of a definition's value whose text must hold only characters whose codes
 * lie within a range; the char field under the name its callers use.
 */
public final class LabeledSelectField extends LabeledCharField implements ObjectFilter {
    private int lowest;
    private int highest = Integer.MAX_VALUE;

    public LabeledSelectField(ObjectDef definition, String label) {
        super(definition, label);
    }

    public final void bind(ValueCell value) {
        setEnabledSource(value);
    }

    /**
     * Text with a character whose code is below lowest or above highest is not accepted; empty text
     * is.
     */
    public final void setRange(int lowest, int highest) {
        this.lowest = lowest;
        this.highest = highest;
        setFormatterValue(this);
    }

    public final boolean applies(Object text) {
        String chars = (String) text;
        for (int i = 0; i < chars.length(); i++) {
            if (chars.charAt(i) < this.lowest || chars.charAt(i) > this.highest) {
                return false;
            }
        }
        return true;
    }
}
