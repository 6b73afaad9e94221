/*
 * Operation that builds a ParallelRowOperation for one item from its protection info. With a
 * selection, it reads the table for the parent context and joins it to the TableLink held by
 * publisher, using layout. Without a selection, it uses the query's own table with no link or
 * layout. For a virtual query kind, it returns null.
 */
package unnamed;

import java.util.Arrays;

import portal.publishers.Checkable;
import portal.publishers.ExtendedRows;
import portal.publishers.Operation2;
import portal.publishers.ValueCell;
import wmt.common.framework.ContextId;

final class ProtectionSimpleOperation implements Operation2
{
    private ContextId item;
    private TableQuery mapper;
    private ValueCell publisher;
    private Checkable layout;
    private CachingDatabase source;

    ProtectionSimpleOperation(CachingDatabase source, ContextId item, TableQuery mapper, ValueCell publisher, Checkable layout)
    {
        this.source = source;
        this.item = item;
        this.mapper = mapper;
        this.publisher = publisher;
        this.layout = layout;
    }

    public final Object operate()
    {
        ProtectionInfo info = source._protectionInfo.getProtectionInfo2(item);
        ExtendedRows targetPublisher;
        Object result;

        if (info.hasSelection())
        {
            targetPublisher = source._source.getTable(mapper.withContext(info.getParentContext()));
            // The cast requires publisher's current value to be a TableLink. The fourth argument
            // stays null, whereas ProtectionTableOperation passes the root context's table there.
            result = new ParallelRowOperation(source, (TableLink) publisher.getValue(), targetPublisher, null,
                    Arrays.asList(new Object[] {mapper, info.getParentContext()}), layout, false);
        }
        else if (!mapper.getKind().isVirtual())
        {
            ExtendedRows tp = source._source.getTable(mapper);
            // No link, layout or pairing is used for an item without a selection.
            result = new ParallelRowOperation(source, null, tp, null, Arrays.asList(new TableQuery[] {mapper}), null, false);
        }
        else
        {
            result = null;
        }

        return result;
    }
}
