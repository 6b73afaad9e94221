package unnamed;

import syviza.definition.ObjectDef;
import wmt.common.framework.ContextId;

/**
 * What a record source is asked for when a table's pending changes are sent: the context and
 * fields of the table, a check that a row belongs to it, and the items that may be written for
 * each row instance. Table specs and table queries both stand for such a request.
 */
public interface RecordRequest extends ItemSourceRegistry {
    ContextId getContext();

    ObjectDef[] getObjectDefs();

    /**
     * Throws IllegalStateException when a row of the given instance cannot belong to the request.
     */
    void validate(ObjectIdentifier2 instance);
}
