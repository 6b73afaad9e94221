package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Map;

/**
 * Base for objects carried on the wire as a 16-bit object ID and a 16-bit version, followed by
 * subclass data.
 */
public abstract class ProtocolObject {
    /**
     * Version read from the stream.
     */
    private short version;

    /**
     * Flags for the object instance.
     */
    private short flags;

    /**
     * DEFINITION for this object
      */
    private syviza.definition.ObjectDef definition;

    /**
     * Context slot for the object.
     */
    private SlotContext context;

    /**
     * Instance for the object instance.
     */
    private ObjectIdentifier2 instance;

    public final int getId() {
	return definition.getObjectId();
    }

    public final short getVersion() {
	return version;
    }

    /**
     * Wraps a plain instance number in an ObjectIdentifier2 and delegates.
     */
    ProtocolObject(SlotContext var_context,
			     syviza.definition.ObjectDef variant_definition,
			     int instance) {
	this(var_context, variant_definition, new ObjectIdentifier2(instance));
    }

    ProtocolObject(SlotContext slotContext, 
			     syviza.definition.ObjectDef objectDefinition,
				 ObjectIdentifier2 objInstance) {
	context = slotContext;
	definition = objectDefinition;
	instance = objInstance;
	flags = 0;
	// Definition sizes above 1500 trip this assertion when assertions are enabled.
	assert definition.getSize() <= 1500;
    }

    /**
     * Returns the size given by the object's definition.
     */
    protected int getLength() {
	return definition.getSize();
    }

    public abstract void setValue(Object obj);

    /**
     * These reject hooks do nothing unless assertions are enabled, in which case any call fails.
     */
    public void rejectInt(int val) {
    	assert (false);
    }

    public void rejectLong(long val) {
    	assert (false);
    }

    public void rejectString(String val) {
    	assert (false);
    }

    public void rejectBytes(byte[] val) {
    	assert (false);
    }

    public final void setFlags(int val) {
	// Keeps only the low 16 bits; 0x12345 is stored as 0x2345.
	flags = (short)val;
    }

    public final ObjectIdentifier2 getInstance() {
	return instance;
    }

    public final void setContext(SlotContext context) {
	this.context = context;
    }

    public final void setInstance(ObjectIdentifier2 instance) {
	this.instance = instance;
    }

    public final short getFlags() {
	return flags;
    }

    public final SlotContext getContext() {
	return context;
    }

    public String toString() {
	return "BASE OBJECT";
    }

    public String describe() {
	return toString();
    }

    /**
     * Writes the object ID, replaced by its entry in the variants map
     * when the map has one.
     */
    public void writeTo(DataOutputStream out, boolean proposeUpdateValue, Map variants)
		throws IOException {
	 // The ID goes out as a short, so mapped IDs above 65535 lose their high bits.
	 out.writeShort(lookupId(variants));
    }

    /**
     * Returns the ID mapped for this object, or its own ID when the map has none.
     */
    private int lookupId(Map variants) {
	int objectId = definition.getObjectId();
	// The map must be non-null and hold Integer values keyed by boxed object IDs, or this throws.
	Integer objectRef = (Integer)variants.get(NumberUtil.boxInt(objectId));
        return (objectRef == null) ? objectId : objectRef.intValue();
    }

    /**
     * Reads the object ID and the version.  When checking, the ID must
     * match the expected one and the object is validated.
     */
    public void readFrom(DataInputStream data,
			 boolean checkForUpdate,
			 Map map)
	throws IOException {
        // Read as an unsigned short, so IDs above 32767 stay positive for the comparison
        // below.
        int objectId = data.readUnsignedShort();
	// Version is stored even when the ID check that follows throws.
	this.version = data.readShort();

	if (checkForUpdate) {
	    int checkType = lookupId(map);
	    // The expected ID honours the same variant map as writeTo, so a remapped ID is accepted.
	    if (objectId != checkType) {
		throw new DecodeException(
			"Received objectId does not match requested. "
			+ "Expected" + ": " + definition.getObjectId() + " (" + definition.getName() + ")"
			+ ", "
			+ "Actual"    + ": " + objectId);
	    }

	    // object ID 10000 is not validated
	    if (definition.getObjectId() != 10000) {
		validate();
	    }
	}
    }

    public final String dump() {
		StringBuffer sb = new StringBuffer();

		sb.append("  ID ");
		sb.append(definition.getObjectId());
		sb.append(" (");
		sb.append(definition.getName());
		sb.append(")");
		sb.append(definition.getAccessMode());

		sb.append("  context ID ");
		sb.append(context);
		sb.append(" instance ");
		sb.append(instance);

		sb.append(" value ");
		sb.append(toString());
		
		return sb.toString();
    }

    /**
     * Validates the object.
     */
    protected abstract void validate() throws DecodeException;

    /**
     * Returns the known name of the object.
     */
    public final String getName() {
		return definition.getName();
    }

    /**
     * Returns the definition for the object.
     */
    public final syviza.definition.ObjectDef getDefinition() {
		return definition;
    }

    /**
     * Compares the flags, object id, context and instance.
     */
    public boolean equals(Object ob) {
		if (this == ob) {
			return true;
		}

		if (! (ob instanceof ProtocolObject) ) {
			return false;
		}

		ProtocolObject obj = (ProtocolObject)ob;

		if (flags != obj.flags) {
			return false;
		}

		int objectId = definition.getObjectId();
		int oid = obj.definition.getObjectId();
	
		if (objectId != oid) {
			return false;
		}

		if (!context.equals(obj.context)) {
			return false;
		}

		if (!instance.equals(obj.instance)) {
			return false;
		}

		return true;

    }

    /**
     * The hashcode is based on the object id, context, flags and instance.
     */
    public int hashCode() {

		// multiply by 29 to mix the fields
		int result = definition.getObjectId();
		// Uses the same fields as equals, so equal objects hash alike.
		result = 29*result + context.hashCode();
		result = 29*result + flags;
		result = 29*result + instance.hashCode();

		return result;
    }

    public abstract void setLabel(String label);
}
