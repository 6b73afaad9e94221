package portal.config.ethernet.erps;

import portal.publishers.Checkable;
import unnamed.ConfigurableTable;
import unnamed.IntegerValueFormatter;
import unnamed.LabelFormatter;

public class CharsetTextField extends ConfigurableTable {

    public CharsetTextField(LabelFormatter labelformatter, Checkable checkable, int i, Character acharacter[]) {
        super(labelformatter.format(), checkable, true, i, new ValueTransformer(), new ValidatorDelegate(), acharacter);
    }

    public CharsetTextField(LabelFormatter labelformatter, Checkable checkable, boolean flag, int i, int j) {
        // Accepts integers from i through j. The boolean argument is not used.
        super(labelformatter.format(), checkable, true, rowHeightFor(checkable), new IntegerValueFormatter(), new RangeValidator(false, i, j), RangeValidator.CHARSET);
    }
}
