/*
 * Builds, on demand, a keyed table operation for a context. With a selection, it joins the parent
 * and root tables, found by re-contexting the query, and takes the hidden flag from the query.
 * Without one, unlike the scalar factories, it still returns an operation: one over the table for
 * the unchanged query, with no root and the hidden flag off.
 */
package portal.publishers;

import unnamed.ProtectionInfo;
import unnamed.PublisherDatabase;
import unnamed.SlotProtectionManager;
import unnamed.TableQuery;
import wmt.common.framework.ContextId;

final class TableOperationFactory implements Operation2 {
    private SlotProtectionManager source;
    private ContextId key;
    private PublisherDatabase tables;
    private TableQuery tableKey;

    TableOperationFactory(SlotProtectionManager source, ContextId key, PublisherDatabase tables, TableQuery tableKey) {
        this.source = source;
        this.key = key;
        this.tables = tables;
        this.tableKey = tableKey;
    }

    public final Object operate() {
        SlotProtectionManager manager = this.source;
        ContextId context = this.key;
        PublisherDatabase database = this.tables;
        TableQuery query = this.tableKey;
        ProtectionInfo info;
        if ((info = manager.getProtectionInfo2(context)).hasSelection()) {
            ExtendedRows parent = database.getTable(query.withContext(info.getParentContext()));
            ExtendedRows root = database.getTable(query.withContext(info.getRootContext()));
            // Both tables are wrapped as row operators, so the keyed operation treats them like
            // scalar operands.
            return new KeyedOperation2(info, this.tableKey, this.tableKey.isHidden(), TableRowsOperator.of(parent), TableRowsOperator.of(root));
        } else {
            // A null second operand marks that no root table exists here.
            return new KeyedOperation2(info, this.tableKey, false, TableRowsOperator.of(this.tables.getTable(query)), null);
        }
    }
}
