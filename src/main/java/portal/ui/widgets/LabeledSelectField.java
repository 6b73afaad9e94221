package portal.ui.widgets;

import portal.publishers.ValueCell;

import syviza.definition.ObjectDef;

import unnamed.ObjectFilter;

/**
 * A labelled text field of a definition's value whose text must be of a length within a range;
 * the char field under the name its callers use.
 */
public final class LabeledSelectField extends LabeledCharField implements ObjectFilter {
    private int shortest;
    private int longest = Integer.MAX_VALUE;

    public LabeledSelectField(ObjectDef definition, String label) {
        super(definition, label);
    }

    public final void bind(ValueCell value) {
        setEnabledSource(value);
    }

    /**
     * Text shorter than shortest or longer than longest characters is not accepted.
     */
    public final void setRange(int shortest, int longest) {
        this.shortest = shortest;
        this.longest = longest;
        setFormatterValue(this);
    }

    public final boolean applies(Object text) {
        int length = ((String) text).length();
        return length >= this.shortest && length <= this.longest;
    }
}
