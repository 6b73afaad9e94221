/*
 * Builds boolean publisher cells that report whether all operand cells currently hold equal
 * values, plus negated and constant-comparison variants. Each factory wraps an AllEqualCondition
 * in an OperationNode that takes the same cells as its inputs. operate compares each later operand
 * against the first with equals.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class AllEqualCondition implements portal.publishers.Operation2 {
    private final portal.publishers.ValueCell[] operands;

    private AllEqualCondition(portal.publishers.ValueCell[] operands) {
        this.operands = operands;
    }

    /**
     * The same cells are passed as the node's inputs and as the operands to compare.
     */
    public static portal.publishers.ValueCell allOf(portal.publishers.ValueCell... values) {
        return new portal.publishers.OperationNode(new AllEqualCondition(values), values);
    }

    /**
     * True when every cell equals the first (see allOf).
     */
    public static portal.publishers.ValueCell create(portal.publishers.ValueCell[] values) {
        return allOf(values);
    }

    public static portal.publishers.ValueCell allOfPair(portal.publishers.ValueCell v1, portal.publishers.ValueCell v2) {
        return new portal.publishers.OperationNode(new AllEqualCondition(new portal.publishers.ValueCell[]{v1, v2}), v1, v2);
    }

    /**
     * The negated pair test, true when the two differ.
     */
    public static portal.publishers.ValueCell pairDiffers(portal.publishers.ValueCell v1, portal.publishers.ValueCell v2) {
        portal.publishers.ValueCell v3 = new portal.publishers.OperationNode(new AllEqualCondition(new portal.publishers.ValueCell[]{v1, v2}), v1, v2);
        return NegationOperator.negate(v3);
    }

    public static portal.publishers.ValueCell matchesConstant(Object value, portal.publishers.ValueCell source) {
        List list = new ArrayList();
        // The constant is placed first, so operate calls equals on the constant rather than on the
        // source value.
        list.add(new portal.publishers.ConstantBinding(value, (byte) 0));
        list.add(source);
        portal.publishers.ValueCell[] arr = (portal.publishers.ValueCell[]) list.toArray(new portal.publishers.ValueCell[0]);
        return new portal.publishers.OperationNode(new AllEqualCondition(arr), arr);
    }

    /**
     * Returns the negation of matchesConstant, which is true when the source value differs from
     * the constant.
     */
    public static portal.publishers.ValueCell cachedMatchesConstant(Object value, portal.publishers.ValueCell source) {
        return NegationOperator.negate(matchesConstant(value, source));
    }

    public final Object operate() {
        // With fewer than two operands the loop never runs and the result is TRUE. The first
        // operand's value must not be null, since equals is called on it.
        for (int i = 1; i < this.operands.length; ++i) {
            Object first = this.operands[0].getValue();
            Object other = this.operands[i].getValue();
            if (first.equals(other)) continue;
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }
}
