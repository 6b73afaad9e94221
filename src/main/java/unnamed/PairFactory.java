/*
 * Binary combiner that builds a DivideExpression from its two operands, keeping their order.
 */
package unnamed;

final
class PairFactory implements BinaryCombiner {

    public final Expression2 combine(Expression2 one, Expression2 two)
    {
        return new DivideExpression(one, two);
    }

    PairFactory()
    {
    }
}
