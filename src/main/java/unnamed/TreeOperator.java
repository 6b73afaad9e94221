/*
 * Evaluates a tree formula through a FormulaHost. operate runs each of the two child operations
 * only when all of its operands are valid. It then passes evaluate the tree, the mode, both
 * bounds, both child results (null where a child was skipped) and the port map. inverse pushes a
 * state back: into the lower bound in hidden mode, or into the valid children in problem mode.
 */
package unnamed;

import java.util.Map;

import portal.publishers.AllValuesOperand;
import portal.publishers.CompositeBoolean;
import portal.publishers.ConstantBinding;
import portal.publishers.Operand;
import portal.publishers.Operation;
import portal.publishers.Stateful;
import portal.publishers.ValueCell;
import wmt.common.framework.MessageLevel;
import wmt.common.framework.PortGroupType;

public final class TreeOperator implements Operation
{
    private final Operation leftOperand;
    private final Operation rightOperand;
    private final FormulaHost treeResolver;
    /**
     * Combines the operands of both children into one Stateful, which getOperands lists first.
     */
    private Stateful operandSource;
    private final MessageLevel mode;
    private final Stateful lowerBound;
    private final Stateful upperBound;
    private final Stateful treeSource;
    private final Stateful mapSource;


    public TreeOperator(Scope scope, MessageLevel mode, Operation leftOperand, Operation rightOperand, FormulaHost treeResolver)
    {
        // Cells are built from the scope in the order tree, map, lower bound and upper bound,
        // matching the private constructor's parameters.
        this(
                AccountSource.forDefault(scope),
                PublisherUtil.buildForCode(PortGroupType.ETHERNET_TDM, scope),
                mode,
                CircuitPlanner.createPortSource(scope),
                ConnectionTypeOptions.createRingMaxSize(scope),
                leftOperand,
                rightOperand,
                treeResolver);
    }


    private TreeOperator(
            Stateful treeSource, Stateful mapSource,
            MessageLevel mode, Stateful lowerBound, Stateful upperBound,
            Operation leftOperand, Operation rightOperand, FormulaHost treeResolver)
    {
        this.treeSource = treeSource;
        this.mapSource = mapSource;
        this.mode = mode;
        this.upperBound = upperBound;
        // the given lower bound is only used in hidden mode
        this.lowerBound = this.mode.isHidden() ? lowerBound : ConstantBinding.ZERO;
        this.leftOperand = leftOperand;
        this.rightOperand = rightOperand;
        this.treeResolver = treeResolver;
        this.operandSource = new CompositeBoolean(new AllValuesOperand(this.leftOperand.getOperands()), new AllValuesOperand(this.rightOperand.getOperands()));
    }


    public final Object operate()
    {
        Object left = null;
        Object right = null;

        // A child with any invalid operand is not run, and evaluate receives null in its place.
        if (TableCell.allValid(leftOperand.getOperands()))
        {
            left = leftOperand.operate();
        }

        if (TableCell.allValid(rightOperand.getOperands()))
        {
            right = rightOperand.operate();
        }

        // Both bounds are read as Decimal and passed as ints; outside hidden mode the lower bound
        // is ConstantBinding.ZERO.
        return treeResolver.evaluate(
                ((TreeRoleBinding)((ValueCell) treeSource).getValue()).getTree(), mode, ((Decimal)((ValueCell) lowerBound).getValue()).intValue(), ((Decimal)((ValueCell) upperBound).getValue()).intValue(),
                left, right, (Map)((ValueCell) mapSource).getValue());
    }


    public final void inverse(Object mediatorState)
    {
        // In hidden mode the resolver turns the state into a Decimal stored in the lower bound; a
        // null result leaves the bound unchanged.
        if (this.mode.isHidden())
        {
            Decimal value = treeResolver.resolve(mediatorState);

            if (value != null)
            {
                ((ValueCell) lowerBound).setValue(value);
            }
        }
        else if (mode == MessageLevel.problem)
        {
            // In problem mode each child whose operands are all valid receives the state; in any
            // other mode inverse does nothing.
            if (TableCell.allValid(leftOperand.getOperands()))
            {
                leftOperand.inverse(mediatorState);
            }

            if (TableCell.allValid(rightOperand.getOperands()))
            {
                rightOperand.inverse(mediatorState);
            }
        }
    }


    public final Stateful[] getOperands()
    {
        // Lists the combined child operands, both bounds, the tree source and the map source.
        return new Stateful[] {operandSource, lowerBound, upperBound, treeSource, mapSource};
    }
}
