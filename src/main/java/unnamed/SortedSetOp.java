/*
 * Invertible operation between operand A's collection and a sorted set: operate collects roles
 * from it with operand B's binding into a new TreeSet, and inverse collects channels from the
 * given sorted set into a new TreeSet and stores that in operand A. Both operands are reported as
 * dependencies.
 */
package unnamed;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

final class SortedSetOp
    implements portal.publishers.InvertibleOperation
{
 private portal.publishers.Publisher operandA, operandB;
    SortedSetOp(portal.publishers.Publisher channels, portal.publishers.Publisher roleBinding)
    {
        operandA = channels;
        operandB = roleBinding;
    }

    public final portal.publishers.Dependency[] getOperands()
    {
        return new portal.publishers.Dependency[] { operandA, operandB };
    }

    public final void inverse(Object obj)
    {
            SortedSet m = (SortedSet) obj;
            Set result = (Set) ProtectedChannel.collectChannels
            (m, new TreeSet());
            operandA.setValue(result);
    }

    public final Object operate()
    {
        return (SortedSet)ProtectedChannel.collectRoles((Collection)operandA.getValue(), (TreeRoleBinding)operandB.getValue(), new TreeSet());
    }
}
