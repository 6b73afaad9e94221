/*
 * Fetches one scalar described by a QueryOptions source and hands it to a single DownloadListener
 * as a one-row list. load puts a handler for the source into a new ConnectionContext, picks the
 * request kind and range, and keeps the view returned by the factory in call. isLoading reports
 * true while call is set. updateSourceValue is the callback path. It clears call once the status
 * is final and sends a nonzero status code to onError. Otherwise it decodes the first returned
 * object into a row keyed by the source's definition.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import syviza.definition.ObjectDef;

final class ChannelRequest implements DownloadController {

    final QueryOptions source;

    /**
     * Only one listener is kept, and addListener replaces any earlier one; updateSourceValue
     * reports to it, so it must be set before a response arrives.
     */
    DownloadListener listener;

    /**
     * Non-null while a view started by load is outstanding; abort, clear and a final status reset
     * it to null.
     */
    ValueEditor call;

    public ChannelRequest(QueryOptions source) {
        this.source = source;
    }

    public void addListener(DownloadListener listener) {
        this.listener = listener;
    }

    public void setColumns(ObjectDef[] column, boolean doIt, ComponentFactory2 creator) {
        assert !true;
    }

    public boolean isLoading() {
        return call != null;
    }

    public void abort() {
        if (call != null) {
            // The pending view is committed before it is dropped; clear drops it without
            // committing.
            call.commit();
        }
        call = null;
    }

    public void clear() {
        call = null;
    }

    public boolean isComplete() {
        return source.isCached();
    }

    public void load(ComponentFactory2 creator) {
        ConnectionContext transaction = new ConnectionContext();
        transaction.addEntry(ObjectDefinitions.createHandler(source));
        ValueChangeListener listener = new ValueChangeListener(this);
        RequestKind op = RequestKind.GET;
        // Read-only sources use NGET instead of GET.
        if (source.isReadOnly()) {
            op = RequestKind.NGET;
        }
        // A cached source asks only for the first entry; otherwise reading starts at the source's
        // limit as offset.
        if (source.isCached()) {
            call = creator.createView(listener, transaction, LimitSpec.first(op));
        }
        else {
            call = creator.createView(listener, transaction, LimitSpec.fromOffset(op, source.getLimit()));
        }
    }

    static void updateSourceValue(ChannelRequest request, ConnectionContext transaction) {
        RequestStatus result = transaction.getStatus();
        if (result.isFinal()) {
            request.call = null;
        }
        // On a nonzero code no row is delivered; call has already been cleared only if the status
        // was also final.
        if (result.getCode() != 0) {
            request.listener.onError(result);
            return;
        }
        Map row = new HashMap();
        ObjectDef def = request.source.getDefinition();
        // Only the first returned object is decoded, against the source's definition.
        Object value = ObjectDefinitions.readValue((ProtocolObject)transaction.getObjects()[0], def);
        // Enum scalars map through the definition's registry, as table cells do (RadioPublishedTable).
        if (def.getObjectType() != null && !def.isTypeSet() && value instanceof Decimal) {
            value = def.getObjectType().lookup(((Decimal) value).intValue());
        }
        row.put(def, value);
        request.listener.onRows(Collections.singletonList(row));
    }
}
