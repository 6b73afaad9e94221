/*
 * On refresh, takes the header editor's current value and schedules it for the table's editable
 * header through ConfigurableTable.scheduleRefresh.
 */
package unnamed;

import javax.swing.table.JTableHeader;

/**
 * refreshable used to manage auto-applying of ui-commited values.
 */
final class TableEditorCommit implements Refreshable2 {
    
    private ConfigurableTable owner;
    
    TableEditorCommit(ConfigurableTable owner) {
        this.owner = owner;
    }
    
    /**
     * apply value.
     */
    public void refresh() {
        // Nothing happens when the table is absent or its header is not an EditableTableHeader.
        if (owner.table != null) {
            JTableHeader header = owner.table.getTableHeader();
            if (header instanceof EditableTableHeader) {
                EditableTableHeader editorHeader = (EditableTableHeader)header;
                ConfigurableTable.scheduleRefresh(owner, editorHeader,
                        owner.headerEditor.getCellEditorValue());
            }
        }
    }
}
