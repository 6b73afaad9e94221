package portal.ui.widgets;

import java.awt.Cursor;
import java.awt.Font;

import javax.swing.JComponent;
import javax.swing.JLabel;

import portal.publishers.ValueCell;

import unnamed.TreeDebugWindow;

/**
 * A text that is clicked to switch a boolean cell; the text is bold while the cell is true and
 * disabled while it is not settled.
 */
public final class ClickableWidget implements ComponentHolder {
    private final JLabel label;
    private final WidgetUpdateHelper binder = new WidgetUpdateHelper();
    private ValueCell selection;

    public ClickableWidget(String text) {
        this.label = new JLabel(text);
        this.label.setEnabled(false);
        this.label.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        this.label.addMouseListener(new ClickHandler(this));
    }

    /**
     * Call once: every call adds another binding.
     */
    public final void bind(ValueCell selection) {
        this.selection = selection;
        this.binder.attach(selection, this.label, new Refresher(this));
        TreeDebugWindow.showInspector(this.label, selection);
    }

    public final JComponent getEditorComponent() {
        return this.label;
    }

    static void activate(ClickableWidget widget) {
        if (widget.selection != null && widget.selection.isSettled() && widget.label.isEnabled()) {
            widget.selection.setValue(Boolean.valueOf(!((Boolean) widget.selection.getValue()).booleanValue()));
        }
    }

    static void refreshSelection(ClickableWidget widget) {
        boolean settled = widget.selection.isSettled();
        widget.label.setEnabled(settled);
        boolean selected = settled && ((Boolean) widget.selection.getValue()).booleanValue();
        widget.label.setFont(widget.label.getFont().deriveFont(selected ? Font.BOLD : Font.PLAIN));
    }
}
