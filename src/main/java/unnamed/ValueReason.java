/*
 * Immutable pair of a boolean and a reason string, with equality and hash code delegated to
 * reflection helpers, plus static helpers that build publisher nodes for or, and, and not over
 * value cells.
 */
package unnamed;

/** A boolean value paired with the reason for it.
 */
public final class ValueReason
    implements Key2
{

    
	private final boolean _val;
    private final String _reason;
    
   
    public ValueReason(boolean val, String reason)
    {
        super();
        _val = val;
        _reason = reason ;
    }
   
    public final String getReason()
    {
        return _reason;
    }
  
    public final boolean getVal()
    {
        return _val;
    }
    
    public final boolean equals(Object o)
    {
        return ReflectionUtils.reflectionEquals(this, o);
    }
    
    public final int hashCode()
    {
        return ReflectionUtils.reflectionHashCode(this);
    }

    /**
     * Each helper wraps its operation in an OperationNode that also receives the same publishers
     * as its inputs.
     */
    public static portal.publishers.ValueCell or(portal.publishers.ValueCell... publishers)
    {
        return new portal.publishers.OperationNode(new OrOperation(publishers), publishers);
    }

    public static portal.publishers.ValueCell and(portal.publishers.ValueCell... publishers)
    {
        return new portal.publishers.OperationNode(new AndOperation2(publishers), publishers);
    }

    public static portal.publishers.ValueCell not(portal.publishers.ValueCell publisher)
    {
        return new portal.publishers.OperationNode(new NotOperation(publisher) , publisher);
    }

    /**
     * Example: true with reason "ok" prints (true,ok); a null reason prints as null.
     */
    public final String toString()
    {
        StringBuffer text = new StringBuffer();
        text.append("(");
        text.append(_val);
        text.append(",");
        text.append(_reason);
        text.append(")");
        return text.toString();
    }

  
   

 
}
