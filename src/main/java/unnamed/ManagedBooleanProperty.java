/*
 * Keeps one managed object instance's boolean setting in an observable value and converts it to
 * and from the integer encoding of a protocol field. The encoding is fixed at construction. With
 * conversion on, any nonzero integer decodes as true, and encoding writes 1 or 0. With conversion
 * off, only 1 decodes as true, and encoding writes 1 or 2. The read-only state lives in the
 * observable value's dirty flag.
 */
package unnamed;

import java.util.Arrays;

import wmt.common.framework.ReportBuilder;
import wmt.common.framework.ValueException;
import syviza.definition.ObjectDef;

/**
 * A managed object backed by a boolean property
 */
final public class ManagedBooleanProperty implements Expression2, ManagedObject
{
	private final ObservableValue _managedObject;
    private final String _name; 
	private final ObjectDef _objectDef;
    private final ObjectIdentifier2 _instance;
    private boolean _convertAvailableValue = false;
	
	//------------------------------------------------------------------------------
	public ManagedBooleanProperty( String name, ObjectDef objectDef, ObjectIdentifier2 instance, boolean initialValue, boolean readOnly, boolean convertAvailableValue )
    {
		_name = name;
		_objectDef = objectDef;
		_instance = instance;
		_managedObject = new ObservableValue( this, Boolean.class, new Boolean( initialValue ) );
        _convertAvailableValue = convertAvailableValue;
        setReadOnly( readOnly );
	}

    //------------------------------------------------------------------------------    
    public void setDaBase(ProtocolObject object)
        throws ValueException
	{
		// Checked only when assertions are enabled for this class: the incoming object must carry
		// this property's definition.
		if(!assertionsOff && !(object.getDefinition().equals(_objectDef)))
            throw new AssertionError();
            
            try
            {
				if ( _convertAvailableValue )
				{
					// E.g. bytes that decode to 5 give true here, but false in the unsigned branch
					// below, where only exactly 1 is true.
					_managedObject.commit( DisplayFlags.box( BinaryCodec.decodeInt( (((AbstractValueField) object).getBytes() ) ) != 0 ) );
				}
				else
				{
					_managedObject.commit( DisplayFlags.box( BinaryCodec.decodeUnsignedInt( (((AbstractValueField) object).getBytes() ) ) == 1 ) );
				}
            }
            catch(IllegalArgumentException e)
            {
                _managedObject.restore();
                final String mibName = _name;
                final String offendingValueDescription = Strings.decodeErrorPrefix.format( new String[0] ) + Arrays.toString( ((AbstractValueField) object).getBytes() ) + ")";
                final String expectedValueDescription = get() ? Strings.trueText.format( new String[0] ) : Strings.falseText.format( new String[0] );
                final ReportBuilder evt = ReportBuilder.create( mibName, offendingValueDescription, expectedValueDescription );
                
                throw new wmt.common.framework.TypedValue("Decode error : " + _name, evt);
            }
    }

    //------------------------------------------------------------------------------
    public ProtocolObject getDaBase( SlotContext slotContext )
    {
        // The field is built for the given slot context from this property's definition and
        // instance, then given the encoded value.
        final AbstractValueField pc = new AbstractValueField( slotContext, _objectDef, _instance ); 
		if ( _convertAvailableValue )
		{
			final int value = get() ? 1 : 0;
			pc.setValue( value );
		}
		else
		{
			final int value = get() ? 1 : 2;
			pc.setValue( value );
		}
		return pc;
	}

    //------------------------------------------------------------------------------
	private String getName()
    {
		return _name;
	}	

    //------------------------------------------------------------------------------
	public void addManagedObjectChangeListener( ValueChangeListener2 listener )
    {
		_managedObject.addListener( listener );

	}	

    //------------------------------------------------------------------------------
	public boolean get()
    {
		Boolean value = (Boolean) _managedObject.getValue();
		return value.booleanValue();
	}	

    //------------------------------------------------------------------------------
	public void setReadOnly( boolean readOnly )
    {
		// Read-only is stored through setDirty, so isReadOnly reads back the same flag.
		_managedObject.setDirty( readOnly );
	}	

    //------------------------------------------------------------------------------
	public boolean isReadOnly()
    {
		return _managedObject.isDirty();
	}	

    //------------------------------------------------------------------------------
	public void wrote()
    {
		// Called once the value has been written out, to commit it in the observable.
		_managedObject.commitValue();
	}
	
    //------------------------------------------------------------------------------
	private String stringValue()
   {
		if ( get() )
      {
			return Strings.trueText.format( new String[0] );
		}
		else
		{
			return Strings.falseText.format( new String[0] );
		}
	}
	
    //------------------------------------------------------------------------------
	public String toString()
   {
		return _name+"["+_instance+"]="+_managedObject.getValue();
	}
    
    private static final boolean assertionsOff;
    
    static
    {
        // Computed once when the class loads; desiredAssertionStatus reflects whether assertions
        // are enabled for this class.
        assertionsOff = !ManagedBooleanProperty.class.desiredAssertionStatus();
    }
}
