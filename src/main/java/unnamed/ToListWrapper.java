/*
 * Decorator for operand factories: create asks the wrapped factory for an operation on the scope
 * and wraps it in an OperandListAdapter, and toString renders as toList(inner).
 */
package unnamed;

/*package*/ final
class ToListWrapper
        implements OperandFactory
{

    private final OperandFactory inner;


    /*package*/
    ToListWrapper
    ( OperandFactory inner)
    {
        this.inner = inner;
    }


    public final portal.publishers.Operation create(Scope scope)
    {
        final portal.publishers.Operation op = inner.create(scope);

        return new OperandListAdapter(this, op);
    }


    public final String toString()
    {
        return new StringBuffer()
            .append( "toList(")
            .append( inner)
            .append( ")")
            .toString();
    }

}
