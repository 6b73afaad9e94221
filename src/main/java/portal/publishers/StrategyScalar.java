/*
 * Publishes a single value computed by an Operation held in an inner value model. The registry
 * keeps the published value and the subscriptions: operandListener watches the inner model and
 * valueListener watches the operation's operands. rebindOperator rebuilds these subscriptions when
 * they no longer match. recompute runs the operation and stores its result, clearing the registry
 * when anything is unsettled, invalid or null, while setValue applies the operation's inverse and
 * recomputes inside a transaction scope.
 */
package portal.publishers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.Checks;
import unnamed.DescribedNode;
import unnamed.PublisherTransactionManager;
import unnamed.Refreshable2;
import unnamed.Strings;
import unnamed.TableCell;
import unnamed.Updatable;

public final class StrategyScalar implements Updatable, ScalarPublisher, Refreshable, DescribedNode {
    /**
     * Owns the published value, the status and the dependency subscriptions that
     * matchesDependencies checks.
     */
    final StandardCollector registry;
    final ValueModel inner;
    Refreshable2 operandListener;
    Refreshable2 valueListener;

    public StrategyScalar(final ValueModel inner) {
        this.registry = new StandardCollector();
        this.operandListener = new OperatorChangedCallback(this);
        this.valueListener = new OperandChangedCallback(this);
        this.inner = inner;
        // At construction the registry is subscribed to the inner model through operandListener,
        // and operand subscriptions are added by rebindOperator.
        this.registry.setSource(this.inner, this.operandListener);
    }

    protected final void recompute() {
        // An unsettled dependency, an invalid operand or a null result clears the registry instead
        // of keeping the previous value.
        if (this.registry.areDependenciesSettled()) {
            if (!TableCell.allValid(((Operation) this.inner.getValue()).getOperands())) {
                this.registry.clear();
                return;
            }
            Operation operation;
            Object value;
            if ((value = (operation = (Operation) this.inner.getValue()).operate()) == null) {
                this.registry.clear();
            } else {
                // A plain operation's result is written only when the registry is unsettled or
                // holds a different value, so an equal result leaves it untouched. A
                // ResultOperator's value goes through setReportedValue together with its result.
                if (!(operation instanceof ResultOperator)) {
                    if (!this.registry.isSettled() || !Checks.equalsNullSafe(this.registry.getValue(), value)) {
                        this.registry.setValue(value);
                    }
                    return;
                }
                this.registry.setReportedValue(value, ((ResultOperator) operation).getResult());
            }
        } else {
            this.registry.clear();
        }
    }

    /**
     * The expected order is the inner model, then the operands when the inner model is settled,
     * then the extras; List.equals makes both order and count matter.
     */
    private boolean matchesDependencies(final Subscribable... extras) {
        final List actual = Arrays.asList(this.registry.getDependencies());
        final List expected = new ArrayList(Arrays.asList(new ValueModel[]{this.inner}));
        if (this.inner.isSettled()) {
            expected.addAll(Arrays.asList(((Operation) this.inner.getValue()).getOperands()));
        }
        expected.addAll(Arrays.asList(extras));
        return actual.equals(expected);
    }

    public final Object getValue() {
        return this.registry.getValue();
    }

    /**
     * Applies the value through the operation's inverse, then recompute refreshes the registry.
     * endScope runs in finally, so the scope closes even if inverse throws. Always returns true,
     * even when there is no operator and only a message is printed.
     */
    public final boolean setValue(final Object o) {
        Checks.equalsNullSafe(this.registry.getValue(), o);
        final Operation operation = (Operation) this.inner.getValue();
        PublisherTransactionManager.beginScope();
        try {
            if (operation == null) {
                System.out.println("StrategyScalar::set null operator");
            } else {
                operation.inverse(o);
                this.recompute();
            }
        } finally {
            PublisherTransactionManager.endScope();
        }
        return true;
    }

    public final boolean isSettled() {
        if (this.registry.isSettled() && this.registry.areDependenciesSettled()) {
            return true;
        }
        return false;
    }

    public final boolean isPending() {
        // With no settled operator, nothing is pending.
        if (this.inner.isSettled()) {
            return this.registry.isPending();
        }
        return false;
    }

    public final MessageBundle getStatus() {
        return this.registry.getStatus();
    }

    public final void subscribe(final Refreshable2 k) {
        this.registry.subscribe(k);
    }

    public final void unsubscribe(final Refreshable2 k) {
        this.registry.unsubscribe(k);
    }

    public final boolean isReady() {
        return this.registry.isReady();
    }

    public final Object[] getChildren() {
        return this.registry.getChildren();
    }

    public final String getDescription() {
        return Strings.SCALAR_DESCRIPTION.format(new String[0]);
    }

    public final String toString() {
        return this.registry.toString();
    }

    /**
     * Always returns null, and refresh does nothing; reads go through getValue.
     */
    public final Object readValue() {
        return null;
    }

    public final void refresh() {
    }

    /**
     * Forwards update to the current operation, which must be Updatable; a null or non-Updatable
     * operator throws.
     */
    public final void update() {
        ((Updatable) this.inner.getValue()).update();
    }

    // Rebuilds the subscriptions on the operator and its operands after the operator changed.
    static void rebindOperator(StrategyScalar scalar) {
        // When the dependencies already match, nothing is rebuilt, and only an operator without
        // operands is recomputed here.
        if (scalar.inner.isSettled()) {
            Stateful[] operands = ((Operation) scalar.inner.getValue()).getOperands();
            if (scalar.matchesDependencies(new Subscribable[0])) {
                if (operands.length == 0) {
                    scalar.recompute();
                }
                return;
            }
            List list;
            (list = new ArrayList<>()).add(new BoundPair(scalar.inner, scalar.operandListener));
            list.addAll(Arrays.asList(StandardCollector.subscriptionsOf(operands, scalar.valueListener)));
            scalar.registry.setSubscriptions(list);
            scalar.recompute();
        } else {
            // Without a settled operator, the dependencies are reset to the inner model alone when
            // they differ, and the value is cleared.
            if (!scalar.matchesDependencies(new Subscribable[0])) {
                scalar.registry.setSource(scalar.inner, scalar.operandListener);
            }
            scalar.registry.clear();
        }
    }
}
