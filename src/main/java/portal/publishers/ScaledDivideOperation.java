/*
 * Divides a Decimal cell by a fixed divisor at a set scale with mode 4, and its inverse
 * multiplies. create resolves the scope directly unless its framework is ring or protection. In
 * that case it builds a StrategyScalar over an ItemSelector on the slot roots and the unfiltered
 * scalar.
 */
package portal.publishers;

import unnamed.Decimal;
import unnamed.FkResolver2;
import unnamed.Scope;
import unnamed.SlotProtectionManager;
import syviza.definition.ObjectDef;

public class ScaledDivideOperation implements Operation {
    private ValueCell operand;
    private Decimal divisor;
    private int scale;

    ScaledDivideOperation(ValueCell cell, Decimal decimal, int i) {
        operand = cell;
        divisor = decimal;
        scale = i;
    }

    public final Stateful[] getOperands() {
        return new Stateful[]{operand};
    }

    public final void inverse(Object obj) {
        Decimal decimal = (Decimal) obj;
        operand.setValue(decimal.multiply(divisor));
    }

    public final Object operate() {
        return ((Decimal) operand.getValue()).divide(divisor, scale, 4);
    }

    public ScaledDivideOperation() {
    }

    public static ValueCell create(Scope scope, ObjectDef definition, FkResolver2 resolver) {
        if (!scope.getFramework().isRingOrProtection())
            return (ValueCell) resolver.resolve(scope);
        ValueCell roots = SlotProtectionManager.getRoots(scope);
        ValueCell scalar = scope.scalarNoFilter(definition);
        OperationNode node =
                new OperationNode(new ItemSelector(roots, scalar, resolver, scope), roots, scalar);
        return new StrategyScalar(node);
    }
}
