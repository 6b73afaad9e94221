package unnamed;

import wmt.common.framework.ValueException;

/**
 * A value held for one object of the device: it reads and writes the device's protocol object,
 * can be made read-only and tells its change listeners when its value changes.
 */
public interface ManagedObject extends DaBaseEditor, ManagedObjectListenerRegistry {

    void setDaBase(ProtocolObject object) throws ValueException;

    void setReadOnly(boolean readOnly);
}
