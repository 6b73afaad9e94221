package portal.ui.widgets;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComponent;
import javax.swing.JTextField;

import portal.diagnostics.ethernet.MacAddress;
import portal.publishers.Subscribable;
import portal.publishers.ValueCell;

import unnamed.ByteArrayKey;
import unnamed.HexFormatter;
import unnamed.LabelFormatter;
import unnamed.Refreshable2;
import unnamed.TreeDebugWindow;

/**
 * A text field of a fixed number of bytes, written as hex pairs split by the pad character. Typed
 * text is padded with zero bytes up to the length; padLeft puts the padding before the digits.
 */
public final class FixedTextField implements ComponentHolder, ActionListener, Refreshable2 {
    private final JTextField field = new JTextField();
    private final WidgetUpdateHelper binder = new WidgetUpdateHelper();
    private final char padChar;
    private final boolean padLeft;
    private int length;
    private ValueCell value;
    private ValueCell enabled;

    public FixedTextField(int length, LabelFormatter label, char padChar, boolean padLeft) {
        this.length = length;
        this.padChar = padChar;
        this.padLeft = padLeft;
        this.field.setToolTipText(label.format());
        this.field.setColumns(length * 3);
        this.field.addActionListener(this);
    }

    public final void setLength(Integer length) {
        this.length = length.intValue();
        this.field.setColumns(this.length * 3);
    }

    /**
     * Call once: every call adds another binding.
     */
    public final void bindValues(ValueCell value, ValueCell enabled) {
        this.value = value;
        this.enabled = enabled;
        this.binder.attachAll(new Subscribable[]{value, enabled}, this.field, this);
        TreeDebugWindow.showInspector(this.field, value, enabled);
    }

    public final JComponent getEditorComponent() {
        return this.field;
    }

    public final void refresh() {
        this.field.setEnabled(this.value.isSettled() && this.enabled.isSettled() && ((Boolean) this.enabled.getValue()).booleanValue());
        if (this.value.isSettled()) {
            this.field.setText(MacAddress.format(((ByteArrayKey) this.value.getValue()).getBytes(), String.valueOf(this.padChar)));
        }
    }

    public final void actionPerformed(ActionEvent event) {
        byte[] typed = HexFormatter.parseHex(this.field.getText(), 0, false);
        byte[] bytes = new byte[this.length];
        int count = Math.min(typed.length, this.length);
        System.arraycopy(typed, 0, bytes, this.padLeft ? this.length - count : 0, count);
        this.value.setValue(new ByteArrayKey(bytes));
    }
}
