package unnamed;

public final class PublisherTriple
{
public final portal.publishers.Checkable first;
public final portal.publishers.Checkable second;
public final portal.publishers.Checkable third;



/**
 * Argument order is second, third, first; this differs from the field order.
 */
public PublisherTriple( final portal.publishers.Checkable second0, final portal.publishers.Checkable third0, final portal.publishers.Checkable first0 )
   {
   second = second0;
   third = third0;
   first = first0;
   }
}
