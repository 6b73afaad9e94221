package portal.ui.widgets;

import unnamed.Messages;

/**
 * Maps a Boolean to one of two message texts.
 */
public class BooleanLabelFormatter {
    private final Messages falseText;
    private final Messages trueText;

    public BooleanLabelFormatter(Messages trueText, Messages falseText) {
        this.trueText = trueText;
        this.falseText = falseText;
    }

    /**
     * A null argument throws when unboxed.
     */
    public String formatBoolean(Boolean b) {
        return b ? trueText.format(new String[0]) : falseText.format(new String[0]);
    }

    public String format(Object arg) {
        return formatBoolean((Boolean)arg);
    }
}
