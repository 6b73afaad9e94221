/*
 * Operation that builds a ParallelRowOperation for one item from its protection info. With a
 * selection, it reads the tables for both the parent and root contexts and passes them along with
 * the mapper, both contexts, the boxed paired flag and the publisher value; the mapper's paired
 * flag is also the last argument. Without a selection, it uses the mapper's own table unless its
 * kind is virtual, in which case it returns null.
 */
package unnamed;

import java.util.Arrays;

import portal.publishers.Checkable;
import portal.publishers.ExtendedRows;
import portal.publishers.Operation2;
import portal.publishers.ValueCell;
import wmt.common.framework.ContextId;

final class ProtectionTableOperation implements Operation2
{
    private ContextId item;
    private TableQuery mapper;
    private ValueCell publisher;
    private Checkable layout;
    private CachingDatabase source;

    ProtectionTableOperation(CachingDatabase source, ContextId item, TableQuery mapper, ValueCell publisher, Checkable layout)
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
        ExtendedRows targetPub;
        ExtendedRows rootPub;
        ParallelRowOperation result;

        if (info.hasSelection())
        {
            targetPub = source._source.getTable(mapper.withContext(info.getParentContext()));
            rootPub = source._source.getTable(mapper.withContext(info.getRootContext()));
            // Both rec and ssp read the same publisher value; the cast fails unless it is a
            // TableLink.
            TableLink rec = (TableLink)publisher.getValue();
            // The paired flag is boxed into a Boolean so that it can sit in the Object list.
            Boolean dfv = DisplayFlags.box(mapper.isPaired());
            Object ssp = publisher.getValue();
            result = new ParallelRowOperation(source, rec, targetPub, rootPub, Arrays.asList(new Object[] {mapper, info.getParentContext(), info.getRootContext(), dfv, ssp}), layout, mapper.isPaired());
        }
        else if (!mapper.getKind().isVirtual())
        {
            ExtendedRows tp = source._source.getTable(mapper);
            // An item without a selection gets no link, root table or layout, and pairing is off.
            result = new ParallelRowOperation(source, null, tp, null, Arrays.asList(new TableQuery[] {mapper}), null, false);
        }
        else
        {
            result = null;
        }

        return result;
    }
}
