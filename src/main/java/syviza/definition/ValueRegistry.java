package syviza.definition;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import unnamed.AbstractValueField;
import unnamed.DisplayStringObject;
import unnamed.LongIntegerValue;
import unnamed.ObjectDefinitions;
import unnamed.OctetString;
import unnamed.ProtocolObject;
import unnamed.SlotContext;

// This is a static registry that manages the retrieval and assignment of
// values for an object, kept per definition name and per context.

public final class ValueRegistry
{
  // FIELDS

  // Maps definition names to registries.
  //
  private static final Map registry = new HashMap();

  // The default values of this definition.
  //
  private final List values = new ArrayList();


  // Values for inbound contexts.
  //
  private final Map persistentValues = new HashMap();

  // Values for all other contexts.
  //
  private final Map transientValues = new HashMap();

  // Id assigned to this registry when it is created.
  //
  private int index;

  // CONSTRUCTION

  private ValueRegistry(String name, boolean editable, byte type, int sequence, int columnIndex, Object[] initialValues, boolean needsPromotion)
  {
    // The id is computed by create().
    //
    this.index = sequence;
    
    // The initial values become the defaults.
    // 
    values.addAll(Arrays.asList(initialValues));
  }

  // OPERATIONS

  // Base of the registry ids, set on first use.
  //
  private static int baseIndex;

  // Number of registries created so far.
  //
  private static int createdCount;

  // Create a ValueRegistry and register it under the specified name.
  //
  public static ValueRegistry create(String name, boolean editable, byte type, int sequence, Object[] initialValues, boolean needsPromotion)
  {
    // The base is computed once, on the first create(), so every later registry id is offset from
    // the same first object definition id.
    if (baseIndex == 0)
	baseIndex = 3000+ObjectDefinitions.getInstance().getFirstId();
     else baseIndex = baseIndex;
    // The id argument goes into the sequence parameter and the caller's sequence goes into
    // columnIndex. With a base of 3000 plus the first id, the third registry gets base + 3.
    ValueRegistry v = new ValueRegistry(name, editable, type, baseIndex + (++createdCount), sequence, initialValues, needsPromotion);
    // A second create() with the same name replaces the earlier registry, but the id count still
    // grows because every create() advances the counter.
    registry.put(name, v);
    return v;
  }

  public final int getIndex()
  {
    return index;
  }

  // Return the number of values of this kind.
  //
  public static int valueCount(ObjectDef def)
  {
    // Find the registry for this definition.
    //
    ValueRegistry v = lookup(def);
    
    // If there are no values, then throw IllegalState, since a definition
    // is always supposed to have at least one value.
    //
    int size;
    // A definition that was never registered yields null from lookup, so this line throws
    // NullPointerException rather than the IllegalStateException below.
    if ((size = v.values.size()) == 0)
      throw new IllegalStateException("No Instance found for " + def);

    return size;
  }

  // Store a value into the registry.
  //
  public static void setValue(ProtocolObject object)
  {
    // Look up the ValueRegistry for the object's definition, then call into
    // the more specific version that indexes values by context.
    //
    ValueRegistry v = lookup(object.getDefinition());
    // Fetching the list may create it, copied from the defaults, so a write never changes the
    // shared defaults.
    List values = v.valuesFor(object);

    // Editable objects use the first value. Other objects use their
    // instance index, which starts at 1.
    //
    int indexInValues;
    if (object.getDefinition().isEditable()) {
	indexInValues = 0;
    } else {
	// Instance index of the non-editable object, decrement down to zero
	// to get the index for the value.
	int columnarIndex = object.getInstance().getInt(0);
	// An instance index of 1 maps to slot 0. An index of 0 or one past the list size makes set()
	// throw IndexOutOfBoundsException.
	indexInValues = columnarIndex - 1;
    }

    // Now decide what kind of thing we're getting a value for and store it.
    //
    Object value;
    if (object instanceof DisplayStringObject) {
      value = ((DisplayStringObject) object).getDisplayString();
    } else if (object instanceof AbstractValueField) {
      // Ints and longs are stored boxed, so getValue hands the object back an Integer or a Long.
      value = new Integer(((AbstractValueField) object).getValue());
    } else if (object instanceof LongIntegerValue) {
	value = new Long(((LongIntegerValue) object).getValue());
    } else if (object instanceof OctetString) {
	value = ((OctetString) object).getOctets();
    } else {
      // Any other object type cannot be stored and is rejected.
      throw new IllegalArgumentException();
    }

    // Now set the value.
    //
    values.set(indexInValues, value);
  }

  // Queries the value registry for the value that corresponds to this
  // object's definition and context (see setValue()) and sets it on the
  // object.
  //
  public static void getValue(ProtocolObject object)
  {
    // Look up the ValueRegistry for the object's definition, then call into
    // the more specific version that indexes values by context.
    //
    ValueRegistry v = lookup(object.getDefinition());
    List values = v.valuesFor(object);

    // Instance indices come in with values starting from 1, which doesn't fly
    // with arrays.
    //
    // If the index exceeds the bounds of the list, just use the first
    // element. An index below 1 sets nothing.
    //
    if (!object.getDefinition().isEditable()
        && object.getInstance().getInt(0) <= values.size()) {
	// The outer test caps the index at size, so only an index below 1 is filtered out here. For
	// example, index 0 becomes -1 and nothing is set.
	int indexInValues = object.getInstance().getInt(0) - 1;
	if (indexInValues < values.size() && indexInValues >= 0)
	    object.setValue(values.get(indexInValues));
    } else
	object.setValue(values.get(0));
  }

  // INTERNAL OPERATIONS

  // Return the ValueRegistry that applies to the specified definition.
  //
  private static ValueRegistry lookup(ObjectDef def)
  {
    // Attempt to look up the ValueRegistry that applies to the definition
    // passed in.
    //
    ValueRegistry v = (ValueRegistry) registry.get(def.getName());

    return v;
  }

  // Look up a value based on its context.
  //
  private List valuesFor(ProtocolObject object)
  {
    // Check persistent values first for inbound contexts.
    //
    SlotContext context = object.getContext();
    List values = null;
    // Only an inbound context consults the persistent map. Outbound lookups use the outbound form
    // of the context as their key.
    if (context.isInbound())
      values = (List) persistentValues.get(context);

    // If none there transient values still apply
    //
    if (values == null)
      values = (List) transientValues.get(context.withOutbound());

    // Only inbound traffic can change persistent values, everything else
    // modifies the transient values.
    //
    if (values == null) {
	// Copy the defaults.
	//
	values = new ArrayList(this.values);

	// Add it.
	//
	if (context.isInbound())
	    persistentValues.put(context, values);
	else
	    transientValues.put(context, values);
    }

    // The returned list is the live stored list, so setValue edits it in place.
    return values;
  }

  // Moves the persistent values of every registry into its transient
  // values.
  //
  public static void promoteValues()
  {
    Iterator regs = registry.values().iterator();
    while (regs.hasNext()) {
      ValueRegistry v = (ValueRegistry) regs.next();

      // Persistent values are merged into the transient values and then
      // cleared.
      //
      Iterator entries = v.persistentValues.entrySet().iterator();
      while (entries.hasNext()) {
        Map.Entry e = (Map.Entry) entries.next();
        v.transientValues.put(((SlotContext) e.getKey()).withOutbound(), e.getValue());
      }
      // After promotion, inbound lookups miss the persistent map and then fall back to the
      // transient entry keyed by the outbound context.
      v.persistentValues.clear();
    }
  }
}
