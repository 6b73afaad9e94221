package unnamed;

/**
 * Immutable; each change returns a new instance, and count changes outside [min,max] leave it
 * unchanged.
 */
public final class PortRange
{
private final ConnectionSize port;
private final int maxPorts;
private final int minPorts;



public PortRange( final ConnectionSize port0, final int minPorts0, final int maxPorts0 )
   {
   port = port0;
   maxPorts = maxPorts0;
   minPorts = minPorts0;
   }



public final PortRange removePort( )
   {
   int count = this.port.getPortCount( );
   // At or below the minimum nothing is removed and the same instance is returned.
   if (count <= minPorts)
      {
      return (this);
      }
   return (new PortRange( this.port.createPorts( count - 1 ), minPorts, maxPorts ));
   }



/**
 * Returns Object, though the value is always a PortRange.
 */
public final Object addPort( )
   {
   int count = this.port.getPortCount( );
   if (count >= maxPorts)
      {
      return (this);
      }
   return (new PortRange( this.port.createPorts( count + 1 ), minPorts, maxPorts ));
   }



public final ConnectionSize getPort( )
   {
   return (port);
   }



/**
 * Resizing by rate can leave the port count outside [min,max]; check isValid().
 */
public final PortRange withMbps( final int mbps, final boolean exact )
   {
   return (new PortRange( port.createMbps( mbps, exact ), minPorts, maxPorts ));
   }



public final PortRange withPorts( final int count )
   {
   return (new PortRange( port.createPorts( count ), minPorts, maxPorts ));
   }



/**
 * Capacity at the maximum port count, e.g. 2 Mbps per port times 4 ports gives 8 Mbps; the product
 * is a long.
 */
public final long getCapacity( )
   {
   return (port.getBps( ) * maxPorts);
   }



public final int getMaxPorts( )
   {
   return (maxPorts);
   }



public final int getMinPorts( )
   {
   return (this.minPorts);
   }



public final String toString( )
   {
   StringBuffer sb = new StringBuffer( );
   sb.append( port );
   sb.append( ":[" );
   sb.append( minPorts );
   sb.append( "," );
   sb.append( maxPorts );
   sb.append( "]" );
   return (sb.toString( ));
   }



public final boolean isValid( )
   {
   int ports = port.getPortCount( );
   return (ports >= minPorts && ports <= maxPorts);
   }
}
