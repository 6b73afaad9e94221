/*
 * Shows dispatcher output in the window: log text is appended as is, and each reply context
 * becomes a header line plus one line per object.
 */
package portal.core.protocol.commander;

import unnamed.ConnectionContext;
import unnamed.ProtocolObject;
import unnamed.Strings;

final class ResultLogger implements CommandListener {

    private CommanderWindow window;

    ResultLogger(CommanderWindow window) {
        this.window = window;
    }

    public final void onMessage(String msg) {
        window.appendText(msg, false);
    }

    public final void onResult(ConnectionContext ctx) {

        Object[] results = ctx.getObjects();

        // The header gives the object count; the error name is added only when hasError is true.
        String statusMessage = Strings.resultPrefix.get(new String[0]) + " " + results.length + " objects";
        if (ctx.hasError()) {
            statusMessage += Strings.errorPrefix.get(new String[0]) + " " + ctx.getError().getName();
        }
        window.appendText(statusMessage, true);

        for (int i = 0; i < results.length; i++) {
            ProtocolObject object = (ProtocolObject) results[i];
            // Each object line is "> name instance value", with the value taken from the object's
            // toString.
            window.appendText("> " + object.getDefinition().getName() + " " + object.getInstance() + " " + object, true);
        }

    }

}
