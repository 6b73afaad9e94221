/*
 * Invertible operation between operand A's collection and a list: operate collects roles from it
 * with operand B's binding into a new ArrayList, and inverse collects channels from the given list
 * and writes them to operand A. Operand B is only read.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

final class ListOp
    implements portal.publishers.InvertibleOperation
{
 private portal.publishers.Publisher operandA, operandB;
    ListOp(portal.publishers.Publisher channels, portal.publishers.Publisher binding)
    {
        operandA = channels;
        operandB = binding;
    }

    public final portal.publishers.Dependency[] getOperands()
    {
        return new portal.publishers.Dependency[] { operandA, operandB };
    }

    public final void inverse(Object obj)
    {
        List list = (List)obj;
        operandA.setValue(ProtectedChannel.collectChannels(list, new ArrayList()));
    }

    public final Object operate()
    {
        return (List)ProtectedChannel.collectRoles((Collection)operandA.getValue(), (TreeRoleBinding)operandB.getValue(), new ArrayList());
    }
}
