/*
 * Invertible operation over a list of sorted sets: operate maps each set of operand A through
 * collectRoles with operand B's role binding into a new TreeSet, keeping list order, and inverse
 * maps each given set back through collectChannels and stores the new list in operand A. Both
 * operands are reported as dependencies.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.SortedSet;
import java.util.TreeSet;

 final class ListOfSetsOp
    implements portal.publishers.InvertibleOperation
{
 private portal.publishers.Publisher operandA, operandB;
    ListOfSetsOp(portal.publishers.Publisher channels, portal.publishers.Publisher binding)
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
        List set = (List)obj;
        ArrayList list = new ArrayList();
        SortedSet fromset;
        // The loop's update step adds each converted set after the body has read the next one.
        for(Iterator iterator = set.iterator(); iterator.hasNext(); list.add(ProtectedChannel.collectChannels(fromset, new TreeSet())))
            fromset = (SortedSet)iterator.next();

        operandA.setValue(list);
    }

    public final Object operate()
    {
        ArrayList list = new ArrayList();
        SortedSet fromset;
        for(Iterator iterator = ((List)operandA.getValue()).iterator(); iterator.hasNext(); list.add(ProtectedChannel.collectRoles(fromset, (TreeRoleBinding)operandB.getValue(), new TreeSet())))
            fromset = (SortedSet)iterator.next();

        return list;
    }
}
