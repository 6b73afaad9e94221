/*
 * Joins two versions of a row for a column by computing row changes. The value cell is passed
 * along only when the row's index identifier is a DacGeV3 one.
 */
package portal.config.ethernet.erps;

import portal.publishers.Checkable;
import portal.publishers.MutableTable;
import portal.publishers.RadioPublishedTable;
import portal.publishers.ValueCell;
import unnamed.ImageAnimator;
import unnamed.Joiner;
import unnamed.ObjectIdentifier2;

final class JoinResolver
    implements Joiner
{
	public final unnamed.Pair join(Checkable column, MutableTable first, MutableTable second, ValueCell value)
    {
        // Either row may be null, for a row present on one side only, so the index is read from
        // whichever exists; at least one must be non-null.
        MutableTable keyRow = first != null ? first : second;
        unnamed.Pair pair;
        if(EthernetPortPublishers.isDacGeV3((ObjectIdentifier2)keyRow.getValue2(RadioPublishedTable.indexColumn)))
            pair = ImageAnimator.rowChanges(column, first, second, value);
        else
            pair = ImageAnimator.rowChanges(column, first, second);
        // Returns a new Pair carrying both parts of the computed result.
        return new unnamed.Pair(pair._x, pair._y);
    }
}
