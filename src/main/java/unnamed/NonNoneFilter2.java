/*
 * Keeps the base cell validity check and also rejects any value that NamedCircuitSet classifies as
 * none.
 */
package unnamed;

import portal.publishers.Checkable;

final class NonNoneFilter2 extends CellButtonEditor
{
    NonNoneFilter2(final Checkable checkable) {
        super(checkable);
    }
    
    public final boolean isValidAt(final Object o, final int n, final int n2) {
        return super.isValidAt(o, n, n2) && !NamedCircuitSet.isNone(o);
    }
}
