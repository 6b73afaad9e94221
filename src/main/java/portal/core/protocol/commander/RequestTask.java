/*
 * Runs one request on its own thread, started by a send button. It reads the host, context and
 * instance fields (trimmed) and the selected object's name, then routes by kind: GET and NGET go
 * to dispatcher.get, GET_NEXT and NGET_NEXT go to getNext, and SET goes to set. Any other kind
 * does nothing.
 */
package portal.core.protocol.commander;

import unnamed.RequestKind;

import syviza.definition.ObjectDef;

final class RequestTask implements Runnable {

    private CommanderWindow window;
    private RequestKind request;

    RequestTask(CommanderWindow window, RequestKind request) {
        this.window = window;
        this.request = request;
    }

    public final void run() {
        // A selected ObjectDef is required in every branch; without a selection, the cast and
        // getName call throw on this thread.
        if (request.equals(RequestKind.GET) || request.equals(RequestKind.NGET)) {
            window.dispatcher.get(
                    window.nameField.getText().trim(),
                    window.contextField.getText().trim(),
                    ((ObjectDef) window.objectList.getSelectedItem()).getName(),
                    window.instanceField.getText().trim(),
                    request);
        } else if (request.equals(RequestKind.GET_NEXT) || request.equals(RequestKind.NGET_NEXT)) {
            window.dispatcher.getNext(
                    window.nameField.getText().trim(),
                    window.contextField.getText().trim(),
                    ((ObjectDef) window.objectList.getSelectedItem()).getName(),
                    window.instanceField.getText().trim(),
                    request);
        } else if (request.equals(RequestKind.SET)) {
            window.dispatcher.set(
                    window.nameField.getText().trim(),
                    window.contextField.getText().trim(),
                    ((ObjectDef) window.objectList.getSelectedItem()).getName(),
                    window.instanceField.getText().trim(),
                    window.valueField.getText().trim().getBytes());
        }
    }

}
