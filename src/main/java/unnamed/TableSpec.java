package unnamed;

import java.util.Arrays;
import java.util.List;

import syviza.definition.ObjectDef;
import wmt.common.framework.ContextId;

/**
 * What one radio table request reads: the context, its fields, a row limit (negative for no
 * limit), whether the table notifies on change, and whether it is a scalar read.
 */
public final class TableSpec implements RecordRequest
{
    private final ContextId context;
    private final ObjectDef[] fields;
    private final int limit;
    private final boolean notify;
    private final boolean scalar;

    private TableSpec(ContextId context, ObjectDef[] fields, int limit, boolean notify, boolean scalar)
    {
        this.context = context;
        this.fields = fields;
        this.limit = limit;
        this.notify = notify;
        this.scalar = scalar;
    }

    public static TableSpec create(ContextId context, ObjectDef[] fields, int limit, boolean notify, boolean scalar)
    {
        return new TableSpec(context, fields, limit, notify, scalar);
    }

    public final ContextId getContext()
    {
        return context;
    }

    public final ObjectDef[] getFields()
    {
        return fields;
    }

    public final int getLimit()
    {
        return limit;
    }

    /**
     * A negative limit means no limit.
     */
    public final boolean isUnlimited()
    {
        return limit < 0;
    }

    public final boolean isNotify()
    {
        return notify;
    }

    public final boolean isScalar()
    {
        return scalar;
    }

    /**
     * The expected row count: the limit, or 0 when there is none.
     */
    public final int getExpectedSize()
    {
        return isUnlimited() ? 0 : limit;
    }

    public final boolean contains(ObjectDef field)
    {
        return Arrays.asList(fields).contains(field);
    }

    /**
     * Read-only when none of its fields can be edited.
     */
    public final boolean isReadOnly()
    {
        for (int i = 0; i < fields.length; i++)
        {
            if (fields[i].isEditable()) return false;
        }
        return true;
    }

    /**
     * True when this spec reads everything the other one asks for: the same context and kind, all
     * of its fields, and, when the limit is checked, at least as many rows.
     */
    public final boolean covers(TableSpec other, boolean withLimit)
    {
        if (!Checks.equalsNullSafe(context, other.context) || scalar != other.scalar) return false;
        List own = Arrays.asList(fields);
        if (!own.containsAll(Arrays.asList(other.fields))) return false;
        if (withLimit && !isUnlimited())
        {
            return !other.isUnlimited() && other.limit <= limit;
        }
        return true;
    }
    /**
     * The fields, as the columns the row set checks a column against.
     */
    public final ObjectDef[] getColumns2()
    {
        return fields;
    }

    /**
     * The fields, as the key the request's status messages are filed under.
     */
    public final ObjectDef[] getKey()
    {
        return fields;
    }

    public final String getLabel()
    {
        return (new StringBuffer()).append(context).append(" ").append(Arrays.asList(fields)).toString();
    }

    /**
     * The flag a field's tree is checked against its context with: set for scalar reads.
     */
    public final boolean getCriteria()
    {
        return scalar;
    }

    /**
     * Cacheable when every field is persistent.
     */
    public final boolean isCacheable()
    {
        for (int i = 0; i < fields.length; i++)
        {
            if (!fields[i].isSatisfied()) return false;
        }
        return true;
    }

    /**
     * A request for no rows only writes.
     */
    public final boolean isWriteOnly()
    {
        return limit == 0;
    }

    /**
     * A request with no fields keeps no state.
     */
    public final boolean isStateless()
    {
        return fields.length == 0;
    }

    /**
     * Table rows need an instance; a scalar read has none.
     */
    public final boolean isInstanceRequired()
    {
        return !scalar;
    }

    /**
     * A table that is notified of changes is not updated by its row set.
     */
    public final boolean isManualUpdate()
    {
        return notify;
    }

    public final ObjectDef[] getObjectDefs()
    {
        return fields;
    }

    /**
     * A scalar read has one row and takes no new ones; a table takes new rows (no instance) and
     * rows of any instance.
     */
    public final void validate(ObjectIdentifier2 instance)
    {
        if (scalar && instance == null)
        {
            throw new IllegalStateException("A scalar table cannot take new rows: " + getLabel());
        }
    }

    public final ItemSource getItemSource(ObjectIdentifier2 instance)
    {
        return new KeyedItems(context, fields, instance);
    }
}
