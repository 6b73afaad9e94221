/*
 * Column definition for IP address cells, labelled by the formatter. It builds one renderer and
 * one editor, both checking IP validity for the given address type, with the renderer's flag taken
 * from DefinitionRegistry.isEnabled for the column, and returns those same instances on every
 * call.
 */
package unnamed;

import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import portal.publishers.Checkable;
import syviza.definition.DefinitionRegistry;

public final class CellEditorRenderer2 extends AbstractColumnDefinition {
    private AddressCellRenderer renderer;

    private TableCellEditor editor;

    public CellEditorRenderer2(LabelFormatter paramLabelFormatter, Checkable paramNamedColumn, boolean paramBoolean, IpAddressType paramIPAddressType) {
        super(paramLabelFormatter.format(new String[0]), paramNamedColumn, true);
        renderer = new AddressCellRenderer(MatchRule.IP_VALIDITY_CHECK, DefinitionRegistry.isEnabled(paramNamedColumn), paramIPAddressType, true);
        editor = new TextCellEditor2(MatchRule.IP_VALIDITY_CHECK, paramIPAddressType, true);
    }

    public final TableCellEditor createEditor() {
        return editor;
    }

    public final TableCellRenderer createRenderer() {
        return renderer;
    }
}
