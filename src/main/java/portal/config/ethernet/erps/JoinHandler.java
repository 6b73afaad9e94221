/*
 * Joins two optional rows for a checkable by delegating to ConfigPanel.pairFor, after reading the
 * left column from whichever row is present.
 */
package portal.config.ethernet.erps;

import portal.publishers.Checkable;
import portal.publishers.MutableTable;
import portal.publishers.ValueCell;

import unnamed.Joiner;
import unnamed.Pair;

final class JoinHandler implements Joiner
{
    private Checkable left;

    JoinHandler(final Checkable left) {
        this.left = left;
    }

    @Override
    public final Pair join(final Checkable checkable, MutableTable row, MutableTable row2, final ValueCell valueCell) {
        final MutableTable target;
        // The first row wins when both are present; if both are null the read below throws a
        // NullPointerException.
        if (row != null) {
            target = row;
        }
        else {
            target = row2;
        }
        target.getValue2(this.left);
        return ConfigPanel.pairFor(checkable, row, row2);
    }
}
