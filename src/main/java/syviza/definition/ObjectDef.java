package syviza.definition;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import portal.publishers.Checkable;
import portal.publishers.ColumnDecorator;
import unnamed.CharBufferStub;
import unnamed.DescribedNode;
import unnamed.EnumRegistry;
import unnamed.NumberUtil;
import unnamed.ResultFactory;

/**
 * Publishable column in a table.
 */
public final class ObjectDef extends ResultFactory implements Comparable, Checkable, DescribedNode, SizedDefinition {
  /**
   * object id
   */
  private final int objectId;
  /**
   * mib object human name
   */
  private final String  description;

  /**
   * access mode
   */
  private byte accessMode;

  /**
   * length of field (1,2 or 3 bytes)
   */
  private final int size;
  /**
   * false if column is not editable
   */
  private final boolean editable;
  /**
   * mark if object is persistent
   */
  private boolean persistent;
  /**
   * list of attached children
   */
  private Collection childCollection = new ArrayList();
  /**
   * position index
   */
  private int      index = -1;

  /**
   * True only for objects built by the symbol-based constructor.
   */
  private final boolean     synthetic;

  private EnumRegistry objectType;

  /**
   * Set only through registerType; setObjectType alone leaves it false.
   */
  private boolean typeSet = false;
  private boolean defaultObject;
  private boolean hidden;

  /**
   * Creates a default object
   *
   * @param name object name
   * @param accessible unused
   * @param mode access mode
   * @param size size in bytes
   * @param preset preset values that best describe field
   * @param accepted unused
   * @param description column description
   * @param flag unused
   */
  public ObjectDef(String name, boolean accessible, byte mode, int size, Object[] preset, boolean accepted,
                   String description, byte flag) {
    // Only description, not the accessible, accepted or flag arguments, is passed on; the object
    // is registered under the index from ValueRegistry.
    this(name, false, mode, size, preset, true, null, description);
    defaultObject = true;
  }

  /**
   * Creates an editable object of size 0
   */
  public ObjectDef(String name, boolean accessible, byte mode, int size, Object[] preset, boolean accepted,
                   String description) {
    // Always passes size 0, whatever size argument is given.
    this(name, true, mode, 0, preset, false, null, description);
  }

  /**
   * Creates a db-defined column with values preset over export protocol.
   */
  private ObjectDef(String name, boolean updatable, byte mode, int size, Object[] preset,
                    boolean updatableValues, EnumRegistry enumRegistry, String description) {
    ValueRegistry referencized;

    // The index ValueRegistry returns becomes both the object id and the initial position.
    referencized = ValueRegistry.create(name, updatable, mode, size, preset, updatableValues);
    this.objectId = referencized.getIndex();
    // The name, not the description argument, is stored as the description.
    this.description = name;
    this.accessMode = mode;
    this.size = size;
    index = referencized.getIndex();
    synthetic = false;
    editable = updatable;
    persistent = updatableValues;
    objectType = null;
    // Registering before the constructor ends means the symbol is recorded even if later setup is
    // changed.
    registerObject(objectId, name);
  }

  private static void registerObject(int symbol, String name) {
    // A duplicate symbol is reported only when the debug stub is enabled; the later name still
    // overwrites the earlier one.
    if ((registry.containsKey(NumberUtil.boxInt(symbol))) && CharBufferStub.isEnabled()) {
      System.out.println("ObjectDef::ObjectDef " + symbol + " already created for " +
                         registry.get(NumberUtil.boxInt(symbol)) + " but inserting " + name +
                         " probably duplicate fake object def or" +
                         " LogcalDebugObject nextId is not high enought (this is not serious)");
    }
    registry.put(NumberUtil.boxInt(symbol), name);
  }

  /**
   * Shared across all instances, mapping a boxed id to its name.
   */
  private static Map registry = new HashMap();

  /**
   * Creates object in turf
   *
   * @param symbol object symbol
   * @param name MIB object name
   * @param mode access mode
   * @param size size in bytes
   * @param editable true if editable
   * @param leading registered table source
   * @param patchable true if table given by assigned table source is patchable
   * @param description description
   * @param turf false to mark the object hidden
   */
  public ObjectDef(int symbol, String name, byte mode, int size, boolean editable,
                   ProtocolDomain leading, boolean patchable,
                   String description, boolean turf) {
    // Unlike the other constructor, this one takes the symbol as given and does not go through
    // ValueRegistry.
    assert  name != null;
    objectId = symbol;
    registerObject(objectId, name);
    this.description = name;
    this.accessMode = mode;
    this.size = size;
    this.editable = editable;
    synthetic = true;
    persistent = patchable;
    // Passing turf as false hides the object from the start.
    hidden = !turf;
  }

  /**
   * Creates the default object with id 10000
   */
  public ObjectDef(int DEFAULT_OBJECT, String DEFAULT_MODEL_TYPE, int DEFAULT_MODULE_ID, boolean turf) {
    // Ignores every argument except the model type; the id is always 10000 and the size -1.
    this(10000, DEFAULT_MODEL_TYPE, (byte) '\02', -1, true, ProtocolDomain.SNMP, true, "(B_DEFAULT|W_VIEW)",
         true);
  }

  public final boolean isEditable() {
    return editable;
  }


  /**
   * Returns object id
   *
   * @return object id
   */
  public final int getObjectId() {
    return objectId;
  }

  /**
   * Returns name
   *
   * @return name
   */
  public final String getName() {
    return description;
  }


  public final int getSize() {
    return size;
  }

  /**
   * Access level
   *
   * @return access level
   */
  public final byte getAccessMode() {
    return accessMode;
  }


  /** what to print.. */
  public final String toString() {
    return new StringBuffer().append(description).append(":").append(objectId).toString();
  }

  /**
   * Compares object ids, unwrapping column decorators
   *
   * @param portalObject object to compare
   *
   * @return if equal
   */
  public final boolean equals(final Object portalObject) {
    // Decorators are unwrapped so that a wrapped column compares equal to the plain ObjectDef with
    // the same id.
    Object object = portalObject;
    while (this == object) {
      return true;
    }
    while (object instanceof ColumnDecorator) {
        object = ((ColumnDecorator) object).getColumn();
    }
      if ((object == null) || (getClass() != object.getClass())) {
      return false;
    }
      final ObjectDef child = (ObjectDef) object;
      // Equality depends only on objectId, which matches hashCode.
      return objectId == child.objectId;
  }

  /**
   * Gets column child
   *
   * @return column child
   */
  public final Collection getChildCollection() {
    return childCollection;
  }

  /**
   * Returnx hashcode
   *
   * @return hashcode
   */
  public final int hashCode() {
      return objectId;
  }

  /**
   * Sets position in turf table list
   *
   * @param index position
   */
  public final void setIndex(int index) {
    this.index = index;
  }

  /**
   * Gets position in turf columns
   *
   * @return position
   */
  public final int getIndex() {
    return index;
  }

  public final int compareTo(final Object o) {
    // Subtraction can overflow for ids far apart; for example, the minimum int minus 1 wraps to a
    // positive value.
    return objectId - ((ObjectDef) o).objectId;
  }

  public final boolean isSynthetic() {
    return synthetic;
  }

  public final String getDescription() {
    return description;
  }

  public final Object[] getChildren() {
    return null;
  }

  /**
   * Returns whether the object is persistent
   *
   * @return persistent flag
   */
  public final boolean isSatisfied() {
    return persistent;
  }

  public final boolean isDefault() {
    return defaultObject;
  }

  public final EnumRegistry getObjectType() {
    return objectType;
  }

  public final void setObjectType(EnumRegistry objectType) {
      assert objectType != null;
      // The type may be set once; setting it again is allowed only with the same registry.
      assert this.objectType == objectType || this.objectType == null;
    this.objectType = objectType;
  }

  public final void registerType(EnumRegistry objectType) {
    setObjectType(objectType);
    typeSet = true;
  }

  public final void setAccessMode(byte mode) {
    // Stores the given mode argument.
    accessMode = mode;
  }

  public final void markHidden() {
      hidden = true;
  }

  public final boolean isHidden() {
      return hidden;
  }

  /**
   * Keeps the low bytes for sizes 1 to 3; for example, with size 2, 0x12345 becomes 0x2345. Any
   * other size returns the value unchanged.
   */
  public final int maskToSize(int rawValue) {
    switch (size) {
      case 1:
        return rawValue & 0xFF;
      case 2:
        return rawValue & 0xffff;
      case 3:
        return rawValue & 0xffffff;
      default:
        return rawValue;
    }

  }

  public final boolean isTypeSet() {
    return typeSet;
  }

  public final void updateAccessMode(byte mode) {
    // 'D' is 68, so this step sets the access mode to the same value as the mode argument.
    if ((mode == 'D') && (accessMode == 2)) {
       accessMode = 68;
    }
    // From mode 4, only 64 or 37 are accepted as the new mode.
    if (accessMode == 4) {
      if (mode == 64) {
        accessMode = mode;
      }
      if (mode == 37) {
        accessMode = mode;
      }
    }
    // Checked after the step above, so a change from 4 to 37 is not undone in the same call.
    if ((mode == 4) && (accessMode == 37)) {
      accessMode = mode;
    }
  }

  public final void markPersistent() {
      persistent = true;
  }

  /**
   * Position in load order, children before the objects that depend on them.
   */
  public final int getSortKey() {
    return index;
  }

  /**
   * True for definitions that were not read from the object definitions file.
   */
  public final boolean isFake() {
    return !synthetic;
  }

  /**
   * Kind of the object on the wire, its access mode (20 for a display string).
   */
  public final int getKind() {
    return accessMode;
  }

  /**
   * Longest text the object holds: its size in bytes.
   */
  public final int getMaxLength() {
    return size;
  }

  public final int maxLength() {
    return getMaxLength();
  }

  /**
   * Syntax of the values the object holds: the enumeration registry it was typed with, null when
   * untyped.
   */
  public final EnumRegistry getSyntax() {
    return objectType;
  }

  /**
   * Makes sure the object stands in the id registry under its name; objects are registered when
   * they are built, so this only records one that is missing.
   */
  public final void load() {
    if (!registry.containsKey(NumberUtil.boxInt(objectId))) {
      registerObject(objectId, description);
    }
  }

  public final void ensureLoaded() {
    load();
  }

}
