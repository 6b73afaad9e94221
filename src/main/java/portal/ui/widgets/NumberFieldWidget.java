/*
 * Wraps a DecimalSpinner in a panel and binds it to value cells for minimum, maximum, step, value,
 * validator, range check and label text. Every configure overload ends in configureAll, which
 * fills in defaults, hands all cells and a RangeUpdateTask to the binder, and sets up the
 * validation border. ValueChangeListener, added to the spinner, writes edits to the value binding.
 * updateDisplay builds the spinner's extra text from the validator, the value status and the
 * label, and colours the text. The dirty, updating and ignoreChanges flags are shared with that
 * listener.
 */
package portal.ui.widgets;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTextField;

import portal.publishers.ConstantBinding;
import portal.publishers.ValueCell;

import unnamed.BigDecimalSpinnerModel;
import unnamed.Decimal;
import unnamed.DecimalSpinner;
import unnamed.LabelFormatter;
import unnamed.NullValidator;
import unnamed.OptionalText;
import unnamed.PanelFactory;
import unnamed.Refreshable2;
import unnamed.StringUtils;
import unnamed.TreeDebugWindow;
import unnamed.ValueValidator;

import wmt.common.gui.utilities.PortalLookAndFeel;
import wmt.common.gui.views.ToggleGroupPanel;

public class NumberFieldWidget implements LabeledWidget {
    final ToggleGroupPanel panel;
    final DecimalSpinner numberField;
    /**
     * dirty starts false and is set only by markDirty. While it is false, ValueChangeListener
     * stores every number, invalid or not, without refreshing the display.
     */
    boolean dirty;
    final JLabel titleLabel;
    final WidgetUpdateHelper binder;
    ValueCell minimum;
    ValueCell maximum;
    ValueCell step;
    ValueCell valueBinding;
    ValueCell labelText;
    /**
     * While set, either updating or ignoreChanges stops ValueChangeListener from writing to the
     * value binding.
     */
    boolean updating;
    boolean ignoreChanges;
    ValueCell validator;
    ValueCell rangeCheck;
    private final ValidationBorder validationBorder;
    final int scale;
    JLabel descriptionLabel;
    /**
     * The RangeUpdateTask built by configureAll; ValueChangeListener runs it after invalid input
     * once the text field lacks focus.
     */
    Refreshable2 callback;
    private JComponent labelledPanel;

    // Combines the validator's and the value's messages with the label text and colours the field.
    static void updateDisplay(NumberFieldWidget widget, Decimal number, boolean valid) {
        // validationError is null when the validator cell is unsettled or when the validator
        // accepts the number.
        String validationError = widget.validator.isSettled() ? ((ValueValidator) widget.validator.getValue()).validate(number) : null;
        DecimalSpinner spinner = widget.numberField;
        String message = validationError;
        String label = widget.labelText.isSettled() ? (String) widget.labelText.getValue() : "";
        // A settled value whose status is invalid appends its status message after any validator
        // error, separated by a space.
        if (widget.valueBinding.isSettled() && widget.valueBinding.getStatus().isInvalid()) {
            if (message == null) {
                message = widget.valueBinding.getStatus().getMessage();
            } else {
                message = new StringBuffer().append(message).append(" ").append(widget.valueBinding.getStatus().getMessage()).toString();
            }
        }
        // Example: label "mm" with message "too big" gives "mm too big". An empty label with no
        // message passes null.
        spinner.setExtraText(message == null ? StringUtils.isEmpty(label) ? null : label
                : StringUtils.isEmpty(label) ? message : new StringBuffer().append(label).append(" ").append(message).toString());
        // Black only when the validator accepts, the caller's flag is true and the value status is
        // not invalid; any failure gives the error colour.
        if (validationError == null && valid && (!widget.valueBinding.isSettled() || !widget.valueBinding.getStatus().isInvalid())) {
            widget.numberField.getTextField().setForeground(PortalLookAndFeel.getColor("Black"));
            return;
        }
        widget.numberField.getTextField().setForeground(PortalLookAndFeel.getColor("Error"));
    }

    public NumberFieldWidget() {
        this(0);
    }

    public NumberFieldWidget(int scale) {
        this((LabelFormatter) null, (Character) null, scale);
    }

    public NumberFieldWidget(LabelFormatter formatter, Character character, int scale) {
        JTextField textField;
        this.panel = new ToggleGroupPanel(new BorderLayout());
        this.dirty = false;
        this.titleLabel = new JLabel();
        this.binder = new WidgetUpdateHelper();
        this.updating = false;
        this.ignoreChanges = false;
        this.validationBorder = new ValidationBorder();
        this.descriptionLabel = new JLabel();
        this.titleLabel.setEnabled(true);
        if (formatter != null) {
            // A formatter whose text already ends in a colon is used as is; otherwise
            // formatStrings supplies the title text.
            if (formatter.format(new String[0]).endsWith(":")) {
                this.titleLabel.setText(formatter.format(new String[0]));
            } else {
                this.titleLabel.setText(formatter.formatStrings(new String[0]));
            }
        }
        if (character != null) {
            this.titleLabel.setDisplayedMnemonic(character.charValue());
        }
        this.scale = scale;
        this.numberField = new DecimalSpinner(scale);
        this.numberField.setModel(new BigDecimalSpinnerModel(scale, true, scale == 0));
        this.descriptionLabel.setEnabled(false);
        NumberFieldWidget widget = this;
        DecimalSpinner spinner = widget.numberField;
        // numberField was just constructed, so spinner is never null here; textField is null only
        // if getTextField returns null.
        if (spinner == null) {
            textField = null;
        } else {
            textField = spinner.getTextField();
        }
        widget.numberField.addValidator(new ValueChangeListener(widget, textField));
        // Focus and document listeners are attached only when the spinner has an editor and a text
        // field. The title label then points at the editor for its mnemonic.
        if (spinner != null && spinner.getEditor() != null) {
            if (textField != null) {
                textField.addFocusListener(new FocusLostListener(widget));
                textField.getDocument().addDocumentListener(new AmountFieldListener(widget, textField));
            }
            widget.titleLabel.setLabelFor(spinner.getEditor());
        }
        widget.panel.add(widget.numberField);
    }

    public final void markDirty() {
        this.dirty = true;
    }

    public final void configureSix(ValueCell minimumBinding, ValueCell maximumBinding, ValueCell stepBinding, ValueCell value) {
        // Four-binding form: the range check is always true and the label is empty.
        configure(minimumBinding, maximumBinding, stepBinding, value, ConstantBinding.TRUE, ConstantBinding.EMPTY_STRING);
    }

    public final void configureWithLong(int min, long max, int stepSize, ValueCell value, ValueCell rangeBinding) {
        // min, max and step become constant Decimal cells, and the label stays empty.
        configure(ConstantBinding.of(new Decimal(min)), ConstantBinding.of(new Decimal(max)), ConstantBinding.of(new Decimal(stepSize)), value, rangeBinding, ConstantBinding.EMPTY_STRING);
    }

    public final void configureWithInts(int min, int max, int stepSize, ValueCell value, ValueCell textBinding) {
        // One text binding supplies both the range check, in converted form, and the label, in
        // rendered form.
        configure(ConstantBinding.of(new Decimal(min)), ConstantBinding.of(new Decimal(max)), ConstantBinding.of(new Decimal(stepSize)), value, OptionalText.converted(textBinding), OptionalText.rendered(textBinding));
    }

    public final void configure(ValueCell minimumBinding, ValueCell maximumBinding, ValueCell stepBinding, ValueCell value, ValueCell rangeBinding, ValueCell labelBinding) {
        // Without a validator binding, a constant NullValidator is used.
        configureAll(minimumBinding, maximumBinding, stepBinding, value, new ConstantBinding(new NullValidator(), (byte) 0), rangeBinding, labelBinding);
    }

    public final void configureAll(ValueCell minimumBinding, ValueCell maximumBinding, ValueCell stepBinding, ValueCell value, ValueCell validatorBinding, ValueCell rangeBinding, ValueCell labelBinding) {
        this.validator = validatorBinding;
        this.rangeCheck = rangeBinding;
        // A null minimum becomes zero and a null step becomes one. The maximum has no default and
        // is kept even if null.
        this.minimum = minimumBinding == null ? ConstantBinding.ZERO : minimumBinding;
        this.maximum = maximumBinding;
        this.labelText = labelBinding;
        this.step = stepBinding == null ? ConstantBinding.ONE : stepBinding;
        this.valueBinding = value;
        // All seven cells go both to the validation border and to attachAll, so each one is tied
        // to the same RangeUpdateTask.
        ValueCell[] bindings = {this.minimum, this.maximum, this.step, this.valueBinding, this.validator, this.rangeCheck, this.labelText};
        this.validationBorder.bindValidation(this.panel, bindings);
        this.callback = new RangeUpdateTask(this);
        this.binder.attachAll(bindings, this.numberField, this.callback);
        // Registers the text field and its range cells with TreeDebugWindow.
        TreeDebugWindow.showInspector(this.numberField.getTextField(), value, this.minimum, this.maximum, this.step, this.rangeCheck);
    }

    public final JComponent getComponent() {
        return this.panel;
    }

    public final DecimalSpinner getSpinner() {
        return this.numberField;
    }

    public final void setFieldWidth(int columns) {
        // Sets only the preferred size; setFieldSize also fixes the minimum size.
        this.numberField.setPreferredSize(this.numberField.getColumnSize(columns));
    }

    public final void setFieldSize(int columns) {
        Dimension dimension = this.numberField.getColumnSize(columns);
        this.numberField.setPreferredSize(dimension);
        this.numberField.setMinimumSize(dimension);
    }

    public final JLabel getDescriptionLabel() {
        // Returns the title label; the description label appears only beside the field in
        // getPanel.
        return this.titleLabel;
    }

    public final void setLabelText(LabelFormatter formatter) {
        this.descriptionLabel.setText(formatter.format(new String[0]));
    }

    public final JComponent getPanel() {
        // Built once on the first call and then cached, so later setLabelText changes show in the
        // same panel.
        if (this.labelledPanel == null) {
            NumberFieldWidget widget = this;
            this.labelledPanel = PanelFactory.createEastPanel(this.panel, this.descriptionLabel);
        }
        return this.labelledPanel;
    }

    /**
     * Shows the number's messages and colours the field by whether it is valid.
     */
    final void setValue(Decimal number, boolean valid) {
        updateDisplay(this, number, valid);
    }

    // The callers below name the members above in other words.

    public final void configureSix(ValueCell minimumBinding, ValueCell maximumBinding, ValueCell stepBinding, ValueCell value, ValueCell rangeBinding, ValueCell labelBinding) {
        // Six-binding form without a validator, the same as configure.
        configure(minimumBinding, maximumBinding, stepBinding, value, rangeBinding, labelBinding);
    }

    public final void configureSeven(ValueCell minimumBinding, ValueCell maximumBinding, ValueCell stepBinding, ValueCell value, ValueCell validatorBinding, ValueCell rangeBinding, ValueCell labelBinding) {
        configureAll(minimumBinding, maximumBinding, stepBinding, value, validatorBinding, rangeBinding, labelBinding);
    }

    public final void configure(ValueCell minimumBinding, ValueCell maximumBinding, ValueCell stepBinding, ValueCell value) {
        configureSix(minimumBinding, maximumBinding, stepBinding, value);
    }

    public final void configure(int min, long max, int stepSize, ValueCell value, ValueCell rangeBinding) {
        configureWithLong(min, max, stepSize, value, rangeBinding);
    }

    public final void bind(int min, long max, int stepSize, ValueCell value, ValueCell rangeBinding) {
        configureWithLong(min, max, stepSize, value, rangeBinding);
    }

    public final JComponent getEditorComponent() {
        return this.panel;
    }

    public final JComponent getEditor() {
        return this.panel;
    }

    public final JComponent getField() {
        return this.panel;
    }

    public final JComponent getFieldComponent() {
        return this.panel;
    }

    public final JComponent getLabelComponent() {
        return this.titleLabel;
    }

    public final JLabel getLabel() {
        return this.titleLabel;
    }

    /**
     * The field with its unit text beside it.
     */
    public final JComponent getUnitPanel() {
        return getPanel();
    }

    /**
     * Sets the description label text that getPanel and getUnitPanel show beside the field.
     */
    public final void setUnit(LabelFormatter formatter) {
        setLabelText(formatter);
    }

    public final void setColumns(int columns) {
        setFieldWidth(columns);
    }

    public final JComponent getTitleLabel() {
        NumberFieldWidget widget = this;
        return this.titleLabel;
    }
}
