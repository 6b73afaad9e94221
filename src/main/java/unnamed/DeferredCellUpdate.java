/*
 * Captures a table, its editable header and a value, so the header's item-changed handling can run
 * later when refresh is called.
 */
package unnamed;

/**
 * refreshable used to manage auto-applying of ui-commited values.
 */
final class DeferredCellUpdate implements Refreshable2 {
    private EditableTableHeader axHeader;
    private Object value;
    
    private ConfigurableTable owner;
    
    DeferredCellUpdate(ConfigurableTable owner, EditableTableHeader header,
                       Object value) {
        this.owner = owner;
        this.axHeader = header;
        this.value = value;
    }
    
    /**
     * apply value.
     */
    public void refresh() {
        // The value passed is the one captured at construction; it is not read from the editor
        // again.
        axHeader.onItemChanged(owner, value);
    }
}
