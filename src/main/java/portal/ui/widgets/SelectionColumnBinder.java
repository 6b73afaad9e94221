package portal.ui.widgets;

import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import unnamed.AbstractColumnDefinition;
import unnamed.BooleanCellEditor;
import unnamed.CheckBoxCellRenderer;
import unnamed.Strings;

/**
 * The check box column of the port grid that selects a port.
 */
final class SelectionColumnBinder extends AbstractColumnDefinition {
    private final TableCellRenderer renderer = new CheckBoxCellRenderer();
    private final TableCellEditor editor = new BooleanCellEditor();

    SelectionColumnBinder(PortFilterWidget owner, PortSelectionWidget.PortsAndChannels channels) {
        super(Strings.selectedText.format(new String[0]), channels.selected(), true);
    }

    public final TableCellRenderer createRenderer() {
        return this.renderer;
    }

    public final TableCellEditor createEditor() {
        return this.editor;
    }
}
