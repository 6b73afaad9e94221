/*
 * Builds a derived cell whose value combines an integer cell and a timestamp cell. combine wraps
 * both cells and this operation in an OperationNode.
 */
package portal.ui.widgets;

import portal.publishers.IntegerReconciler;
import portal.publishers.Operation2;
import portal.publishers.OperationNode;
import portal.publishers.ValueCell;

import unnamed.Decimal;
import unnamed.TimeSource;

public final class ScaledValueBinding implements Operation2 {
    private final ValueCell valueBinding;
    private final ValueCell scaleBinding;

    private ScaledValueBinding(ValueCell valueBinding, ValueCell scaleBinding) {
        this.valueBinding = valueBinding;
        this.scaleBinding = scaleBinding;
    }

    public static ValueCell combine(ValueCell valueBinding, ValueCell scaleBinding) {
        return new OperationNode(valueBinding, scaleBinding, new ScaledValueBinding(valueBinding, scaleBinding));
    }

    /**
     * Reads the value as an int and the timestamp as a long, then passes both to
     * IntegerReconciler.reconcile with the timestamp first. The result is wrapped in a new
     * Decimal.
     */
    public final Object operate() {
        int value = ((Decimal)this.valueBinding.getValue()).intValue();
        long scale = ((TimeSource)this.scaleBinding.getValue()).getTimestamp();
        return new Decimal(IntegerReconciler.reconcile(scale, value));
    }
}
