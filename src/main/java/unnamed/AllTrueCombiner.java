package unnamed;

import portal.publishers.Operation2;
import portal.publishers.OperationNode;
import portal.publishers.PublisherWrapper;
import portal.publishers.ValueCell;

/**
 * Associates a boolean value with the logical and over each
 * operand.
 */
public final class AllTrueCombiner extends OperandsOperation
    implements Operation2 {

    /**
     * Constructs an instance of <code>AllTrueCombiner</code>.
     *
     * @param operands the values to be combined
     */
    private AllTrueCombiner(ValueCell[] operands) {
        super(operands);
    }

    /**
     * Gets a combined boolean representation of the logical
     * and of a list of values.
     *
     * @param operands the values to be combined
     * @return a value representing the logical and of the list
     */
    static public ValueCell allOfArray(ValueCell[] operands) {
        // The operands are given both to the combiner and to the node, which observes them.
        return new OperationNode(new AllTrueCombiner(operands), operands);
    }

    /**
     * Creates a <code>ValueCell</code> from the logical
     * and of two primary values.
     *
     * @param v0 the first value
     * @param v1 the second value
     */
    static public ValueCell allOfTwo(ValueCell v0, ValueCell v1) {
        return new OperationNode(new AllTrueCombiner(new ValueCell [] {
            v0, v1
        }), v0, v1);
    }

    /**
     * Combines three values using the logical and.
     *
     * @param v0 the first value
     * @param v1 the second value
     * @param v2 the third value
     * @return the combined value
     */
    static public ValueCell allOfThree(ValueCell v0, ValueCell v1,
                                       ValueCell v2) {
        return new OperationNode(new AllTrueCombiner(new ValueCell [] {
            v0, v1, v2
        }), v0, v1, v2);
    }

    /**
     * Combines five values using the logical and.
     *
     * @param v0 the first value
     * @param v1 the second value
     * @param v2 the third value
     * @param v3 the fourth value
     * @param v4 the fifth value
     * @return the combined value
     */
    static public ValueCell allOfFive(ValueCell v0, ValueCell v1,
                                      ValueCell v2, ValueCell v3, ValueCell v4) {
        return new OperationNode(new AllTrueCombiner(new ValueCell [] {
            v0, v1, v2, v3, v4
        }), v0, v1, v2, v3, v4);
    }

    /**
     * Combines a pair of values employing the logical and.
     *
     * @param a the first value
     * @param b the second value
     * @return a combined value representing the logical and
     */
    static public ValueCell allOfPair(ValueCell a, ValueCell b) {
        return new OperationNode(new AllTrueCombiner(new ValueCell [] {
            a, b
        }), a, b);
    }

    /**
     * Defers combination of the two values.
     *
     * @param a the first value
     * @param b the second value
     * @return a deferred combination of the values
     */
    static public ValueCell deferredCombine(ValueCell a, ValueCell b) {
        // Unlike the other factories, this one wraps a separate operator instead of building an
        // OperationNode.
        return new PublisherWrapper(new BooleanAndOperator(a, b));
    }

    /**
     * Combines any number of primary values logical via the <i>and</i>.
     *
     * @param values all of the primary values
     * @return the logical and of all of the values
     */
    public Object compute(ValueCell[] values) {
        // This is true for an empty array. Once a false value is seen, later cells are not read
        // because of short-circuiting, but a null or non-Boolean value before that point makes the
        // cast fail.
        boolean s = true;
        for (ValueCell value : values) {
            s = s && ((Boolean) value.getValue()).booleanValue();
        }
        return DisplayFlags.box(s);
    }
}
