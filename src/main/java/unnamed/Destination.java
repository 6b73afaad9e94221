/*
 * Immutable destination value made of an IP address, a protocol number and a port. equals,
 * hashCode and compareTo all use the same four fields in the same order, so equal destinations
 * hash alike and compare as zero. The flags field is fixed at zero, so in practice only address,
 * protocol and port tell instances apart.
 */
package unnamed;

public final
class Destination
    implements Comparable
{

// Instance public methods _____________________________________________________

    public
    Destination
    ( IpAddress address, ContextNumber protocol, int port )
    {
        this( address, protocol, port, 0);
    }

    public
    Destination
    ( IpAddress address, ContextNumber protocol, int port, int syncFlags)
    {
        // Address and protocol must be non-null because equals, hashCode and compareTo dereference
        // them without further checks.
        Checks.requireNonNull( address, protocol);
        // Validation runs before any field is assigned, so a rejected port leaves no half-built
        // instance.
        Checks.requireInRange( port, 1, 4);

        this.address = address;
        this.protocol = protocol;
        this.port = port;
    }

    public final IpAddress getAddress()
    {
        return address;
    }

    public final ContextNumber getProtocol()
    {
        return protocol;
    }

    public final int getPort()
    {
        return port;
    }

    /** The output number: the port given at construction (1 to 4). */
    public final int getOutput()
    {
        return port;
    }

    // Method:  equals
    //
    public final boolean equals(Object obj)
    {
        if (  this == obj )
        {
            return true;
        }

        if ( !(obj instanceof Destination) )
        {
            return false;
        }

        Destination other = (Destination)obj;
        // The cheap int comparison runs before the object equals calls.
        if ( port != other.port )
        {
            return false;
        }

        if ( !address.equals( other.address) )
        {
            return false;
        }

        if ( !protocol.equals( other.protocol) )
        {
            return false;
        }

        if ( flags != other.flags )
        {
            return false;
        }

        return true;
    }
    //
    // END method:  equals

    public final int hashCode()
    {
        int hash;

        // Each field is folded in with multiplier 29: with address hash a, protocol hash p and
        // port 2 the result is ((a*29 + p)*29 + 2)*29 + 0; int overflow just wraps.
        hash = address.hashCode();
        hash = ( hash * 29) + protocol.hashCode();
        hash = ( hash * 29) + port;
        hash = ( hash * 29) + flags;

        return hash;
    }

    public final int compareTo(Object other)
    {
        if ( !(other instanceof Destination) )
        {
            // Any object that is not a Destination, null included, makes this one compare as
            // greater instead of throwing.
            return 1;
        }

        Destination that = (Destination)other;

        int result = this.address.compareTo(that.address);

        if ( result == 0 )
        {
            result = this.protocol.compareTo(that.protocol);
        }

        if ( result == 0 )
        {
            // With ports in the range 1 to 4 checked at construction, the difference lies between
            // -3 and 3 and cannot overflow.
            result = this.port - that.port;
        }

        if ( result == 0 )
        {
            result = this.flags - that.flags;
        }

        return result;
    }

    public final String toString()
    {
        // Flags are left out of the text, which is the prefix, the address, then protocol and port
        // separated by spaces.
        return new StringBuffer()
            .append( "[Destination]")
            .append( address)
            .append( " ")
            .append( protocol)
            .append( " ")
            .append( port)
            .toString();
    }

// INSTANCE members (private data) _____________________________________________

    // IP address instance data
    //
    private final IpAddress address;

    // Protocol for the destination...
    //
    private final ContextNumber protocol;

    // Port for the destination
    //
    private final int port;

    // Synchronization flags
    //
    private final int flags = 0;     // reserved for now

}
