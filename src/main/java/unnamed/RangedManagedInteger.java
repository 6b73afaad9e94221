/*
 * An integer managed object mirroring one protocol field, held in an observable value that
 * listeners can watch. Incoming protocol objects are range-checked before being committed, and
 * outgoing ones are built from the current value. The public constructors all set the full int
 * range.
 */
package unnamed;

import wmt.common.framework.ReportBuilder;
import wmt.common.framework.TypedValue;
import syviza.definition.ObjectDef;

public final class RangedManagedInteger implements Expression2, ManagedObject {

    private final ObservableValue _managedObject;
    private final String _name;
    private final ObjectDef _objectDef;
    private final ObjectIdentifier2 _instance;
    private final int _min;
    private final int _max;

    public RangedManagedInteger(final String name, final ObjectDef def, final ObjectIdentifier2 id) {
        this(name, def, id, 0);
    }

    public RangedManagedInteger(final String name, final ObjectDef def, final ObjectIdentifier2 id, final boolean readOnly) {
        this(name, def, id, 0);
        setReadOnly(readOnly);
    }

    public RangedManagedInteger(final String name, final ObjectDef def, final ObjectIdentifier2 id, final int defaultValue) {
        // Since min and max span all ints, setDaBase accepts every value for objects built this
        // way.
        this(name, def, id, defaultValue, Integer.MIN_VALUE, Integer.MAX_VALUE);
    }

    private RangedManagedInteger(final String name, final ObjectDef def, final ObjectIdentifier2 id, final int defaultValue, final int min, final int max) {
        assert def != null;
        this._name = name;
        this._objectDef = def;
        this._instance = id;
        this._min = min;
        this._max = max;
        // Starts from the default value, which is 0 unless one is given.
        this._managedObject = new ObservableValue(this, Integer.class, new Integer(defaultValue));
    }

    public final void setDaBase(final ProtocolObject pk) throws TypedValue {
        assert pk.getDefinition().equals(_objectDef);
        final int newValue = ((AbstractValueField)pk).getValue();
        if (isValueValid(newValue)) {
            _managedObject.commit(new Integer(newValue));
        } else {
            // An out-of-range value restores the observable before the exception reports the name,
            // the rejected value and the current value.
            _managedObject.restore();
            throw new TypedValue("Out of range", ReportBuilder.create(_name, Integer.toString(newValue), stringValue()));
        }
    }

    private boolean isValueValid(final int value) {
        return value >= _min && value <= _max;
    }

    public final ProtocolObject getDaBase(final SlotContext subscriber) {
        final AbstractValueField pk = new AbstractValueField(subscriber, _objectDef, _instance);
        pk.setValue(get());
        return pk;
    }

    public final void addManagedObjectChangeListener(final ValueChangeListener2 l) {
        _managedObject.addListener(l);
    }

    public final int get() {
        return ((Integer)_managedObject.getValue()).intValue();
    }

    public final long getUnsigned() {
        // Reads the 32 bits as unsigned, e.g. -1 gives 4294967295.
        return (long)get() & 0xFFFFFFFFL;
    }

    public final void setReadOnly(final boolean isDirty) {
        _managedObject.setDirty(isDirty);
    }

    public final boolean isReadOnly() {
        return _managedObject.isDirty();
    }

    /**
     * Commits without the range check that setDaBase applies.
     */
    public final void setRadioValue(final int value) {
        _managedObject.commit(new Integer(value));
    }

    public final void wrote() {
        _managedObject.commitValue();
    }

    private String stringValue() {
        return Integer.toString(get());
    }

    public final String toString() {
        // For example, name x, instance 3 and value 7 print as x[3]=7.
        return _name + "[" + _instance + "]=" + _managedObject.getValue();
    }

}
