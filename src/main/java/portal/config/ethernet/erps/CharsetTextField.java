/*
 * Builds labelled, editable table fields that restrict which characters can be typed. The first
 * form takes an explicit character set and validates through ValidatorDelegate. The second accepts
 * integers in a range.
 */
package portal.config.ethernet.erps;

import portal.publishers.Checkable;
import unnamed.ConfigurableTable;
import unnamed.IntegerValueFormatter;
import unnamed.LabelFormatter;

public class CharsetTextField extends ConfigurableTable {

    public CharsetTextField(LabelFormatter label, Checkable checkable, int i, Character allowedChars[]) {
        // Here the row height is the caller's i, while the range form below derives it from the
        // checkable.
        super(label.format(), checkable, true, i, new ValueTransformer(), new ValidatorDelegate(), allowedChars);
    }

    public CharsetTextField(LabelFormatter label, Checkable checkable, boolean flag, int i, int j) {
        // Accepts integers from i through j. The boolean argument is not used.
        super(label.format(), checkable, true, rowHeightFor(checkable), new IntegerValueFormatter(), new RangeValidator(false, i, j), RangeValidator.CHARSET);
    }
}
