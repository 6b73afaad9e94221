/*
 * Table cell editor for Decimal cells that builds a new spinner for each editable cell, bounded by
 * the ValueProvider's minimum and maximum for that row and stepping by a fixed step. Read-only
 * cells get a non-editable text field carrying the tooltip instead. getCellEditorValue reads the
 * text back through the spinner model, falling back to the starting value when the text is not a
 * number. stopCellEditing and cancelCellEditing notify a copy of the listener list.
 */
package unnamed;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.KeyboardFocusManager;
import java.awt.event.KeyEvent;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.EventObject;
import java.util.Iterator;
import java.util.List;

import javax.swing.ActionMap;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.table.TableCellEditor;

public final class NumericCellEditor implements TableCellEditor
{
    /**
     * The last spinner built; null until the first editable cell, and read by getCellEditorValue.
     */
    DecimalSpinner editor;
    private ValueProvider valueSource;
    /**
     * Value at the start of the current edit, returned when there is no spinner or the text cannot
     * be parsed.
     */
    private Decimal currentValue;
    private List listeners;
    private final int columns;
    private String tooltip;
    private final BigDecimal step;
    
    public NumericCellEditor(final ValueProvider valueSource, final int columns, final BigDecimal step) {
        this.listeners = new ArrayList();
        this.valueSource = valueSource;
        this.columns = columns;
        this.step = step;
    }
    
    /**
     * Adds 1 at scale n to 10 set to scale n through BigDecimalMath; with n = 2, the first operand
     * is 1.00.
     */
    public static BigDecimal scaleFactor(final int n) {
        return BigDecimalMath.add(BigDecimalMath.fromInt(1).setScale(n), BigDecimalMath.setScale(BigDecimalMath.fromInt(10), n));
    }
    
    @Override
    public final Component getTableCellEditorComponent(final JTable table, final Object o, final boolean b, final int n, final int n2) {
        assert o instanceof Number || o == HeaderRowTableModel.HEADER_ROW;
        // The header-row marker carries no Decimal, so the edit starts from the provider's minimum
        // for row 0; any other value must be a Decimal or the cast throws.
        final Decimal currentValue = (o == HeaderRowTableModel.HEADER_ROW) ? this.valueSource.minimumAt(0) : ((Decimal)o);
        this.currentValue = currentValue;
        // When the model reports the cell as not editable, a plain field shows the value's text,
        // and the tooltip is wrapped in html lines; a null tooltip stays null.
        if (!table.getModel().isCellEditable(n, n2)) {
            final JTextField textField = new JTextField();
            textField.setText(o.toString());
            textField.setEditable(false);
            String tooltip = this.tooltip;
            if (tooltip != null) {
                tooltip = "<html>" + StringUtils.toHtmlLines(tooltip) + "</html>";
            }
            textField.setToolTipText(tooltip);
            return textField;
        }
        final int n3 = n;
        // Each editable cell gets a fresh spinner of the configured width, and its bounds come
        // from the provider for row n, so rows can have different ranges.
        final DecimalSpinner editor = new DecimalSpinner(this.columns);
        editor.getTextField().setHorizontalAlignment(SwingConstants.RIGHT);
        final BigDecimalSpinnerModel bigDecimalSpinnerModel = (BigDecimalSpinnerModel)editor.getModel();
        bigDecimalSpinnerModel.setStepSize(this.step);
        bigDecimalSpinnerModel.setMinimum(this.valueSource.minimumAt(n3).bigDecimalValue());
        bigDecimalSpinnerModel.setMaximum(this.valueSource.maximumAt(n3).bigDecimalValue());
        // Minimum, preferred and maximum sizes all fix the height at 24 pixels.
        editor.setMinimumSize(new Dimension(0, 24));
        editor.setPreferredSize(new Dimension(0, 24));
        editor.setMaximumSize(new Dimension(0, 24));
        final JTextField textField2 = editor.getTextField();
        // Enter ends editing through the editor instead of the table.
        textField2.getInputMap(JComponent.WHEN_FOCUSED).put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), "EndEditAction");
        final ActionMap actionMap = textField2.getActionMap();
        actionMap.put("EndEditAction", new StopEditingAction(this));
        // Stored in the field so getCellEditorValue reads this cell's spinner.
        this.editor = editor;
        this.editor.setValue(currentValue.bigDecimalValue());
        final JPanel panel;
        (panel = new JPanel()).setBorder(null);
        panel.setBackground(this.editor.getTextField().getBackground());
        panel.setLayout(new FormLayout());
        panel.add(this.editor, new LayoutSpec(0, 0, 1, 1, 1.0, 1.0, 10, 2, new Insets(0, 0, 0, 0), 0, 0));
        panel.addFocusListener(new EditorFocusListener(this));
        this.editor.setExtraText(this.tooltip);
        return panel;
    }
    
    @Override
    public final void addCellEditorListener(final CellEditorListener e) {
        this.listeners.add(e);
    }
    
    @Override
    public final void cancelCellEditing() {
        final ChangeEvent changeEvent = new ChangeEvent(this);
        // Listeners are notified from a copy, so one that removes itself during editingCanceled
        // does not disturb the loop.
        final Iterator<CellEditorListener> iterator = new ArrayList<CellEditorListener>(this.listeners).iterator();
        while (iterator.hasNext()) {
            iterator.next().editingCanceled(changeEvent);
        }
    }
    
    /**
     * With no spinner yet, returns the starting value. Otherwise it pushes the parsed text into
     * the spinner model, reads it back as the model holds it, and restores the model's previous
     * value so the read leaves the spinner unchanged. Text that new BigDecimal rejects throws
     * NumberFormatException, an IllegalArgumentException, so text such as "abc" returns
     * currentValue.
     */
    @Override
    public final Object getCellEditorValue() {
        if (this.editor == null) {
            return this.currentValue;
        }
        final String text = this.editor.getTextField().getText();
        final BigDecimal bigDecimal = (BigDecimal)this.editor.getValue();
        new Decimal(bigDecimal);
        try {
            this.editor.setValue(new BigDecimal(text));
            final Decimal decimal = new Decimal((BigDecimal)this.editor.getValue());
            this.editor.setValue(bigDecimal);
            return decimal;
        }
        catch (IllegalArgumentException ex) {
            return this.currentValue;
        }
    }
    
    @Override
    public final boolean isCellEditable(final EventObject eventObject) {
        // Editing is allowed only while some component holds permanent keyboard focus; the event
        // itself is not inspected.
        return KeyboardFocusManager.getCurrentKeyboardFocusManager().getPermanentFocusOwner() != null;
    }
    
    @Override
    public final void removeCellEditorListener(final CellEditorListener o) {
        this.listeners.remove(o);
    }
    
    @Override
    public final boolean shouldSelectCell(final EventObject eventObject) {
        return true;
    }
    
    @Override
    public final boolean stopCellEditing() {
        final ChangeEvent changeEvent = new ChangeEvent(this);
        // Uses the same copy as cancelling and always returns true, so a stop request is never
        // refused here.
        final Iterator<CellEditorListener> iterator = new ArrayList<CellEditorListener>(this.listeners).iterator();
        while (iterator.hasNext()) {
            iterator.next().editingStopped(changeEvent);
        }
        return true;
    }
    
    /**
     * Applies to cells prepared after the call, both as the read-only field's tooltip and as the
     * spinner's extra text.
     */
    public final void setTooltip(final String tooltip) {
        this.tooltip = tooltip;
    }
    
}
