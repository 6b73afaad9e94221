package unnamed;

import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import portal.publishers.Checkable;
import portal.publishers.ValueCell;

/**
 * A table column whose cells show a button; clicking it hands the cell to the button listeners
 * and ends the edit. The tool tip of the button comes from the lookup text.
 */
public class CellButtonEditor extends AbstractColumnDefinition {
    /** Drawn in every cell that is not being edited. */
    final JButton browseButton = new JButton("...");
    /** Shown in the cell being edited; its clicks reach the listeners. */
    final JButton clearButton = new JButton("...");
    /** The value of the cell being edited. */
    Object value;
    /** The cell being edited. */
    TableCell column;
    final CheckBoxCellEditor editor;
    /** The callbacks given to addButtonListener, each handed the clicked cell. */
    final List callbacks = new ArrayList();
    /** The tool tip text (an OptionalText). */
    final ValueCell lookup;
    /** Whether the button can be clicked; null for always. */
    private final ValueCell enabled;
    private final ToolTipCellRenderer renderer;

    public CellButtonEditor(Checkable column) {
        this("", column);
    }

    public CellButtonEditor(String title, Checkable column) {
        this(title, column, null, OptionalText.EMPTY);
    }

    public CellButtonEditor(String title, Checkable column, ValueCell enabled, ValueCell toolTip) {
        super(title, column, true);
        this.enabled = enabled;
        this.lookup = toolTip;
        this.editor = new CheckBoxCellEditor(this, new JCheckBox());
        this.renderer = new ToolTipCellRenderer(this);
    }

    /** Brings the button up to date for the row before it is shown. */
    static void refreshButtons(CellButtonEditor owner, int row, JButton button) {
        button.setEnabled(owner.isButtonEnabled());
    }

    private boolean isButtonEnabled() {
        return this.enabled == null || (this.enabled.isSettled() && Boolean.TRUE.equals(this.enabled.getValue()));
    }

    public final TableCellRenderer createRenderer() {
        return this.renderer;
    }

    public final TableCellEditor createEditor() {
        return this.editor;
    }

    public boolean isEditableAt(Object value, int row, int column) {
        return isButtonEnabled();
    }

    /** The callback is given the clicked cell. */
    public final void addButtonListener(Callback callback) {
        this.callbacks.add(callback);
        this.clearButton.addActionListener(new SelectionActionListener2(this, callback));
    }

    public final void addClickHandler(Callback callback) {
        addButtonListener(callback);
    }

    public final void addActionListener(ActionListener listener) {
        this.clearButton.addActionListener(new StopEditingActionListener(this, listener));
    }

    /** The text of the buttons. */
    public final void setLabels(LabelFormatter label) {
        String text = label.format(new String[0]);
        this.browseButton.setText(text);
        this.clearButton.setText(text);
    }

    public final void setColumnWidth(int width, boolean resizable) {
        sorted(width, resizable);
    }

    /** The value of the cell being edited. */
    public final Object getValue() {
        return this.value;
    }

    /** Gives the cell being edited a new value. */
    public final void setValue(Object newValue) {
        this.value = newValue;
        if (this.column != null) {
            this.column.setValue(newValue);
        }
    }
}
