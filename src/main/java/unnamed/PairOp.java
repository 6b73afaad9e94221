/*
 * Invertible operation between a shelf slot and a ProtectedChannel: operate builds the channel
 * from operand A's slot and operand B's role binding, and inverse writes the channel's primary
 * back to operand A.
 */
package unnamed;

final class PairOp
    implements portal.publishers.InvertibleOperation
{
 private portal.publishers.Publisher operandA, operandB;
    PairOp(portal.publishers.Publisher slot, portal.publishers.Publisher binding)
    {
        operandA = slot;
        operandB = binding;
    }

    public final portal.publishers.Dependency[] getOperands()
    {
        return new portal.publishers.Dependency[] { operandA, operandB };
    }

    public final void inverse(Object obj)
    {
        ProtectedChannel m = (ProtectedChannel)obj;
        operandA.setValue(m.getPrimary());
    }

    public final Object operate()
    {
        return ProtectedChannel.fromRole((ShelfSlot)operandA.getValue(), (TreeRoleBinding)operandB.getValue());
    }
}
