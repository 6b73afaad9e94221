package unnamed;

public final class MaxValuePredicate implements ObjectFilter, Expression2
{
private final Comparable _val;



public MaxValuePredicate( final Comparable val )
   {
   _val = val;
   }



/**
 * True when comp is at most the bound, so equal values pass.
 */
public final boolean applies( final Comparable comp )
   {
   return (comp.compareTo( _val ) <= 0);
   }



public final boolean equals( final Object obj )
   {
   return (ReflectionUtils.reflectionEquals( (Object)this, obj ));
   }



public final int hashCode( )
   {
   return (ReflectionUtils.reflectionHashCode( (Object)this ));
   }



/**
 * Wraps the size cell in an operation node that depends on that same cell.
 */
public static portal.publishers.ValueCell create( final portal.publishers.ValueCell size )
   {
   return (new portal.publishers.OperationNode( new ComparableValueOperation( size ), size ));
   }



/**
 * Non-Comparable input throws ClassCastException.
 */
public final boolean applies( final Object obj )
   {
   return (this.applies( (Comparable)obj ));
   }
}
