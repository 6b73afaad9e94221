/*
 * Carries an OperationResult and a names array for a source; getNames hands out the stored array
 * itself, so changes made through it are seen by every reader.
 */
package wmt.common.framework;

import java.util.EventObject;

public final class ValueChangedEvent extends EventObject {

    private final OperationResult payload;
    private final String[] names;

    public ValueChangedEvent(Object source, String uri, OperationResult result, String[] qryParams) {
        super(source);
        payload = result;
        names = qryParams;
    }

    public final OperationResult getPayload() {
        return payload;
    }

    public final String[] getNames() {
        return names;
    }
}
