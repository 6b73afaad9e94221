package portal.ui.widgets;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTextField;

import portal.publishers.Subscribable;
import portal.publishers.ValueCell;

import unnamed.LabelFormatter;
import unnamed.TreeDebugWindow;

/**
 * A labelled text field that edits a string cell. It is editable while the value and its
 * validity are settled and the optional message cell holds a present text; the message is added
 * to the tooltip.
 */
public final class TextFieldHolder implements LabeledWidget {
    final JLabel control = new JLabel();
    final JTextField editor = new JTextField();
    final String baseTooltip;
    private final WidgetUpdateHelper binder = new WidgetUpdateHelper();
    ValueCell valuePublisher;
    ValueCell validPublisher;
    ValueCell messagePublisher;
    boolean updating;

    public TextFieldHolder(LabelFormatter label, String tooltip) {
        this.baseTooltip = tooltip;
        this.control.setText(label.format());
        this.control.setLabelFor(this.editor);
        this.editor.getDocument().addDocumentListener(new TextDocumentListener(this));
    }

    /**
     * Call once: every call adds another binding. The message cell may be null.
     */
    public final void bind(ValueCell value, ValueCell valid, ValueCell message) {
        this.valuePublisher = value;
        this.validPublisher = valid;
        this.messagePublisher = message;
        Subscribable[] sources = message == null ? new Subscribable[]{value, valid} : new Subscribable[]{value, valid, message};
        this.binder.attachAll(sources, this.editor, new ValueFieldSync(this));
        TreeDebugWindow.showInspector(this.editor, value, valid);
    }

    public final JComponent getEditorComponent() {
        return this.editor;
    }

    public final JComponent getLabelComponent() {
        return this.control;
    }
}
