/*
 * Edits a duration held in seconds as three number fields for hours, minutes and seconds, with a
 * checkbox in front of them. bind derives one cell per field from the shared seconds cell through
 * a TimeSlotOperator, so editing any field rewrites the total while the other fields keep their
 * share. The checkbox is derived from the same cell through a BooleanToDayOperator. The three
 * fields are enabled only while both the enabled cell and the checkbox are true.
 */
package portal.ui.widgets;

import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JPanel;

import portal.publishers.ConstantBinding;
import portal.publishers.PublisherWrapper;
import portal.publishers.ValueCell;
import unnamed.AllTrueCombiner;
import unnamed.CharacterCache;
import unnamed.LabelFormatter;
import unnamed.Strings;

public final class DurationInput implements LabeledWidget {

    /**
     * Upper bounds for the fields: hours run from 0 to 23, minutes and seconds from 0 to 59.
     */
    private static final ValueCell hourRange = ConstantBinding.ofInt(23), minuteRange = ConstantBinding.ofInt(59);

    private final JPanel panel = new JPanel();
    private final NumberFieldWidget hoursField;
    private final CheckBoxField labelField = new CheckBoxField("", "");
    private final NumberFieldWidget minutesField = new NumberFieldWidget(), secondsField = new NumberFieldWidget();

    private final boolean showLabel;

    public DurationInput(final LabelFormatter fieldMapping, final boolean forStartTransition) {
        this.showLabel = true;
        panel.setLayout(new BoxLayout(panel, BoxLayout.X_AXIS));

        hoursField = new NumberFieldWidget(fieldMapping, CharacterCache.valueOf('\0'), 0);
        if(showLabel) {
            labelField.setLabel(fieldMapping.format(new String[0]), CharacterCache.valueOf('\0'));
            panel.add(labelField.getEditorComponent());
        }
        panel.add(hoursField.getEditorComponent());
        panel.add(minutesField.getEditorComponent());
        panel.add(secondsField.getEditorComponent());
    }

    public final void bind(final ValueCell seconds, final ValueCell enabled) {
        // Each field has an interval and a modulus: hours are seconds/3600 mod 24, minutes
        // seconds/60 mod 60, seconds mod 60. For example, 3725 shows as 1, 2 and 5. With showLabel
        // set, writing back wraps the total at midnight.
        ValueCell hoursValue = deriveField(seconds, 3600, 24, showLabel);
        ValueCell minutesValue = deriveField(seconds, 60, 60, showLabel);
        final ValueCell secondsValue = deriveField(seconds, 1, 60, showLabel);
        hoursField.setFieldSize(2);
        minutesField.setFieldSize(2);
        secondsField.setFieldSize(2);

        ValueCell enableSecondary = enabled;
        if(this.showLabel) {
            // The checkbox cell reads and writes the same seconds cell, so checking it over a zero
            // duration sets 24 hours and unchecking it sets every field to zero.
            final ValueCell transformed = PublisherWrapper.wrap(new BooleanToDayOperator(this, seconds));
            labelField.bindPlain(transformed, enabled);
            // An unchecked box means the total is zero, and the fields then stay disabled at that
            // zero.
            enableSecondary = AllTrueCombiner.allOfTwo(enabled, transformed);
        }
        hoursField.configureSix(ConstantBinding.ZERO, hourRange, ConstantBinding.ONE,  hoursValue, enableSecondary, ConstantBinding.of(Strings.HOURS_LABEL.get(new String[0])));
        minutesField.configureSix(ConstantBinding.ZERO, minuteRange, ConstantBinding.ONE, minutesValue, enableSecondary,  ConstantBinding.of(Strings.MINUTES_LABEL.get(new String[0])));
        secondsField.configureSix(ConstantBinding.ZERO, minuteRange, ConstantBinding.ONE, secondsValue, enableSecondary, ConstantBinding.of(Strings.SECONDS_LABEL.get(new String[0])));
    }

    private ValueCell deriveField(final ValueCell target, int interval, int offset, final boolean referenceInMidnight) {
        final ValueCell valueSpace = PublisherWrapper.wrap(new TimeSlotOperator(this, target, interval, offset, referenceInMidnight));
        return valueSpace;
    }


    public final JComponent getPanel() { return panel; }

    public final JComponent getLabel() { 
        // When the checkbox is shown, its label acts as the row label; otherwise the hours field's
        // description label does.
        return this.showLabel? labelField.getLabel() : hoursField.getDescriptionLabel();
    }

    public final JComponent getEditorComponent() {
        return panel;
    }

    public final JComponent getLabelComponent() {
        return getLabel();
    }

    public final JComponent getComponent() {
        return getEditorComponent();
    }
}
