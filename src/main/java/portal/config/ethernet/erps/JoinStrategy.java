/*
 * A Joiner whose result comes from ImageAnimator.rowChanges on the column and the two tables; the
 * source cell is not read.
 */
package portal.config.ethernet.erps;

import portal.publishers.Checkable;
import portal.publishers.MutableTable;
import portal.publishers.ValueCell;

import unnamed.Joiner;
import unnamed.Pair;

final class JoinStrategy implements Joiner {
    public final Pair join(Checkable column, MutableTable left, MutableTable right, ValueCell source) {
        return unnamed.ImageAnimator.rowChanges(column, left, right);
    }
}
