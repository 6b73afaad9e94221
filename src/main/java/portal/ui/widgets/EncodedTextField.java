package portal.ui.widgets;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import portal.publishers.CompositePublisher2;
import portal.publishers.Subscribable;
import portal.publishers.ValueCell;

import unnamed.LabelFormatter;
import unnamed.PanelFactory;
import unnamed.TreeDebugWindow;

/**
 * A labelled text field that edits a byte value as hex digit pairs joined by a separator, as a MAC
 * address is written. The message cell tells whether the field is ready and gives its tooltip.
 */
public class EncodedTextField implements ComponentHolder {
    private final JPanel panel = PanelFactory.createBorderPanel();
    final ValueCell radixBinding;
    final SmartTextField textField;
    final JLabel secondaryField;
    final String suffix;
    boolean editable;
    final boolean uppercase;
    boolean updating;
    ValueCell valueBinding;
    ValueCell messageBinding;
    ValueCell editableSource;
    private final EncodedValueCommitter committer = new EncodedValueCommitter(this);
    private final WidgetUpdateHelper binder = new WidgetUpdateHelper();

    /**
     * The length is the number of bytes the text is parsed into; missing digits are padded with
     * zeros when pad is set.
     */
    public EncodedTextField(LabelFormatter label, int length, char separator, boolean editable, boolean pad) {
        this.radixBinding = new CompositePublisher2(Integer.valueOf(length));
        this.suffix = String.valueOf(separator);
        this.editable = editable;
        this.uppercase = pad;
        this.textField = new SmartTextField(this, new Character[0]);
        this.textField.addValidator(this.committer);
        this.textField.addFocusListener(new FocusCommitListener(this));
        this.secondaryField = new JLabel(label.format());
        this.secondaryField.setLabelFor(this.textField);
        this.panel.add(this.secondaryField, "West");
        this.panel.add(this.textField, "Center");
    }

    /**
     * Call once: every call adds another binding.
     */
    public final void bind(ValueCell value, ValueCell message) {
        this.valueBinding = value;
        this.messageBinding = message;
        this.binder.attachAll(new Subscribable[]{value, message}, this.textField, new EditorUpdater(this));
        TreeDebugWindow.showInspector(this.textField, value, message);
    }

    /**
     * The field can be edited only while the cell holds true, besides the other conditions; a
     * change of the cell refreshes the field.
     */
    public final void setEditableSource(ValueCell source) {
        this.editableSource = source;
        this.binder.attachAll(new Subscribable[]{source}, this.textField, new EditorUpdater(this));
    }

    /**
     * A field set read-only here stays read-only whatever its bindings say; the next refresh of
     * the bindings applies the flag.
     */
    public final void setEditable(boolean editable) {
        this.editable = editable;
        if (!editable) {
            this.textField.setEditable(false);
        }
    }

    public final JComponent getEditorComponent() {
        return this.textField;
    }

    public final JComponent getComponent() {
        return this.panel;
    }

    /**
     * Writes the typed text to the value.
     */
    final void commit() {
        this.committer.onAction();
    }

    /**
     * A component is enabled while the field is ready and shows the message as its tooltip.
     */
    static void updateField(EncodedTextField field, boolean ready, String message, JComponent component) {
        component.setEnabled(ready);
        component.setToolTipText(message);
    }
}
