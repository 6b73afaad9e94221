/*
 * Marker interface with no methods; AddExpression accepts it and casts it to Expression.
 */
package unnamed;

public interface Expression2 {
}
