/*
 * Mutable description of a connection interface: a type, a display name, an optional device type
 * and context id, and a key generator that builds the lookup key from type and name. A validity
 * flag, true by default, shows the type as UNDEFINED and the text as an invalid-interface message
 * while it is cleared. Ordering puts unknown types before known ones and sorts known ones by name;
 * equality and hashing go through ReflectionUtils.
 */
package unnamed;

public final
class InterfaceDescription
    implements ConnectionDescription, Expression2
{

    @Override
    public final InterfaceType getInterfaceType()
    {
        if ( isValid() )
        {
            return _interfaceType;
        }
        else
        {
            return InterfaceType.UNDEFINED;
        }
    }

    @Override
    public final String getDescription()
    {
        return _description;
    }

    @Override
    public final String toString()
    {
        String value;

        if ( isValid() )
        {
            value = _description;
        }
        else
        {
            value = Strings.invalidInterface.resolve();
        }

        return value;
    }

    public final boolean isValid()
    {
        return _valid;
    }

    public final String classicToString()
    {
        // super.hashCode() is Object's identity hash, so this text differs per instance even when
        // the reflective equals treats two instances as equal.
        return "Wooopppeee:" + super.hashCode();
    }

    public final void setValid( boolean state)
    {
        _valid = state;
    }

    public final void setInterfaceType( InterfaceType type)
    {
        _interfaceType = type;
    }

    public final void setDescription( String newDescription)
    {
        Checks.requireNonNull( newDescription);
        _description = newDescription;
    }

    public InterfaceDescription
    ( InterfaceType type
    , String description
    , wmt.common.framework.DeviceType componentType
    , KeyGenerator keyGenerator
    , wmt.common.framework.ContextId context
    )
    {
        // Device type and context are stored without checks and may be null; isEthernetComponent
        // treats a null device type as not Ethernet.
        this._componentType = componentType;
        this._context = context;

        // A null type, description or key generator throws from the constructor.
        Checks.requireNonNull( type, description, keyGenerator);

        this._interfaceType = type;
        this._description = description;
        this._keyDelegate = keyGenerator;
    }

    // Method:  compareTo
    //
    public final int compareTo(Object other)
    {
        int result = 0;

        // Anything that is not a ConnectionDescription, null included, compares as equal.
        if ( !(other instanceof ConnectionDescription) )
        {
            return result;
        }

        ConnectionDescription that = (ConnectionDescription)other;

        // Known-ness is read from this object's raw field but from the other object's
        // getInterfaceType, which gives UNDEFINED when that object is invalid.
        if ( InterfaceType.isKnown( this._interfaceType) != InterfaceType.isKnown( that.getInterfaceType()) )
        {
            if ( InterfaceType.isKnown( this._interfaceType) )
            {
                result = 1;
            }
            else
            {
                result = -1;
            }
        }
        else if ( InterfaceType.isKnown( that.getInterfaceType()) )
        {
            // Both types known: order by description text.
            result = this._description.compareTo( that.getDescription());
        }
        else
        {
            // Neither type known: use the interface types' own ordering.
            result = this._interfaceType.compareTo( that.getInterfaceType());
        }

        return result;
    }
    //
    // END method:  compareTo

    public final Object getKey()
    {
        // The key is rebuilt on each call from the current type and description, so the setters
        // change it.
        return _keyDelegate.generateKey( _interfaceType, _description);
    }

    private boolean isEthernetComponent()
    {
        // Only a non-null device type that is Ethernet or DAC Ethernet, or is ethernetTypeC
        // itself, counts.
        if ( ( _componentType == null)
            || ( !this._componentType.isEthernetOrDacEthernet() && (_componentType != wmt.common.framework.DeviceType.ethernetTypeC) ) )
        {
            return false;
        }
        else
        {
            return true;
        }
    }

    @Override
    public final boolean requiresNextHop()
    {
        // A next hop is needed for Ethernet-type components or when the validity-masked interface
        // type is the default one.
        if ( !isEthernetComponent() && !getInterfaceType().isDefault())
        {
            return false;
        }
        else
        {
            return true;
        }
    }

    public final wmt.common.framework.ContextId getContextId()
    {
        return _context;
    }

    // Method:  equals
    //
    public final boolean equals(Object obj)
    {
        return ReflectionUtils.reflectionEquals(this, obj);
    }
    //
    // END method:  equals

    public final int hashCode()
    {
        return ReflectionUtils.reflectionHashCode(this);
    }

    @Override
    public final ConnectionDescription createDescription(String newName)
    {
        // The copy keeps the key generator, device type and context, takes the new name, and
        // starts valid whatever this instance's flag is.
        return new InterfaceDescription( _interfaceType, newName, _componentType, _keyDelegate, _context);
    }

    public final wmt.common.framework.DeviceType getType()
    {
        return _componentType;
    }

    private final KeyGenerator _keyDelegate;
    protected String _description;
    private final wmt.common.framework.DeviceType _componentType;
    private final wmt.common.framework.ContextId _context;
    protected InterfaceType _interfaceType;

    private boolean _valid = true;
}
