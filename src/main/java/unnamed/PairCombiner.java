package unnamed;

/**
 * combines two expressions into a paired expression.
 */
final class PairCombiner implements BinaryCombiner {
    public Expression2 combine(Expression2 op1, Expression2 op2) {
        // The pair is built as a ModuloExpression of the two operands, in the order given.
        return new ModuloExpression(op1, op2);
    }
}
