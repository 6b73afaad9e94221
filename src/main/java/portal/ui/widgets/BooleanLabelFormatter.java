/*
 * Turns a Boolean into one of two fixed texts, using the true text or the false text formatted
 * with no arguments.
 */
package portal.ui.widgets;

import unnamed.Strings;

public class BooleanLabelFormatter {
    private final Strings falseText;
    private final Strings trueText;

    public BooleanLabelFormatter(Strings trueText, Strings falseText) {
        this.trueText = trueText;
        this.falseText = falseText;
    }

    public String formatBoolean(Boolean b) {
        return b ? trueText.format(new String[0]) : falseText.format(new String[0]);
    }

    public String format(Object arg) {
        return formatBoolean((Boolean)arg);
    }
}
