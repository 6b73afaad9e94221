package portal.ui.widgets;

import unnamed.LabelFormatter;

/**
 * A labelled combo box; the combo widget under the name its callers use.
 */
public final class ChoiceField extends ComboWidget {
    public ChoiceField(LabelFormatter label) {
        super(label);
    }
}
