package portal.publishers;

import syviza.definition.ObjectDef;
import unnamed.Decimal;
import unnamed.ObjectIdentifier2;

/**
 * The two writes that change the rows of a table on the device: a row is created by writing its
 * value of the create column under its instance, and removed by writing the delete value into the
 * delete column. Subclasses derive a row's instance from its values.
 */
public abstract class ValueKeyPair {
    private final ObjectDef createKey;
    private final Decimal deleteValue;
    private final ObjectDef deleteKey;

    protected ValueKeyPair(ObjectDef createKey, Decimal deleteValue, ObjectDef deleteKey) {
        this.createKey = createKey;
        this.deleteValue = deleteValue;
        this.deleteKey = deleteKey;
    }

    /**
     * The instance that identifies the row with the given values.
     */
    public abstract ObjectIdentifier2 getInstance(ColumnValueGetter row);

    public final ObjectDef createCreateKey() {
        return createKey;
    }

    public final ObjectDef createDeleterKey() {
        return deleteKey;
    }

    public final Object createDeleteObject() {
        return deleteValue;
    }

    /**
     * The row's value of the create column.
     */
    public final Object createCreateObject(ColumnValueGetter values) {
        return values.getValue2(createKey);
    }
}
