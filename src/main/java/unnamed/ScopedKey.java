package unnamed;

import java.util.HashSet;
import java.util.Set;

import wmt.common.framework.ContextId;

//************************************************************************************************************
// A ScopedKey is a hash key built from a (perhaps null) scope, a (perhaps null) key and all of the extra
// objects added to it.
//************************************************************************************************************

public final class ScopedKey
{
    // object variables
    private final ContextId scope;
    private final ResultFactory key;
    private final boolean shared;
    private final Set extras;


    // constructor for the class
    public ScopedKey( ContextId scope, boolean shared, ResultFactory key, Object... extras )
    {
        // create the set of extras
        this.extras = new HashSet();

        // define the class variables
        this.scope = scope;
        this.shared = shared;
        this.key = key;

        // add all the key items to the set
        for (final Object entry : extras)
        {
            this.extras.add( entry );
        }
    }


    // add an extra part to the key
    public final ScopedKey withExtra( Object extra )
    {
        // Gives a new key, so this key's hash never changes while it is held in a map.
        final ScopedKey newKey = new ScopedKey( scope, shared, key );

        newKey.extras.addAll( extras );
        newKey.extras.add( extra );

        return newKey;
    }


    /* equality methods */
    // equals method
    public final boolean equals( Object obj )
    {
        if( obj == null || obj.getClass() != this.getClass() )
        {
            return false;
        }

        // make sure all the fields are equal
        final ScopedKey other = ( ScopedKey ) obj;

        if( !Checks.equalsNullSafe( this.scope, other.scope ) )
        {
            return false;
        }
        if( !Checks.equalsNullSafe( this.key, other.key ) )
        {
            return false;
        }
        if( !this.extras.equals( other.extras ) )
        {
            return false;
        }
        // The shared flag only counts when the scope is a ring or protection.
        if( scope != null && scope.isRingOrProtection() && this.shared != other.shared )
        {
            return false;
        }

        return true;
    }


    // hash code method
    public final int hashCode()
    {
        // combine the hash codes of the scope, the key and the extras
        int base = ( ( scope == null ? 0 : scope.hashCode() ) * 31 + ( key == null ? 0 : key.hashCode() ) ) * 31 + extras.hashCode();

        // add one if and only if the object's scope is a ring and the key is shared
        if( scope != null && scope.isRingOrProtection() && shared )
        {
            // Sharing changes the hash only when it also changes equality.
            base = base * 31 + 1;
        }

        // return the hash code
        return base;
    }


    // override the toString() method
    public final String toString()
    {
        // The shared flag is left out of this text.
        return "ScopedKey(" + scope + "," + key + "," + extras + ")";
    }
}
