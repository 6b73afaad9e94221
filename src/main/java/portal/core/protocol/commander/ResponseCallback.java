/*
 * Given to Session.sendRequest for each request. On a data change, it passes each
 * ConnectionContext from getSourceValue to the dispatcher's listener until one is null. If the
 * first is null, it logs the no-response message instead.
 */
package portal.core.protocol.commander;

import unnamed.ChangeEvent2;
import unnamed.ConnectionContext;
import unnamed.DataChangeListener;
import unnamed.Strings;

final class ResponseCallback implements DataChangeListener {

    private CommandDispatcher dispatcher;

    ResponseCallback(CommandDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    public final void onDataChange(ChangeEvent2 event) {

        ChangeEvent2 source = event;
        CommandDispatcher owner = dispatcher;

        ConnectionContext ctx = source.getSourceValue();
        if (ctx == null) {
            owner.log(Strings.noResponse.get(new String[0]));
        }
        // Drains every pending context, so one event can produce several onResult calls.
        while (ctx != null) {
            owner.listener.onResult(ctx);
            ctx = source.getSourceValue();
        }

    }

}
