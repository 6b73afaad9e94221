/*
 * Handles the GET send button. It saves the instance, context and selected object name as
 * preferences, and stores the host through setAllValues. Then it starts a RequestTask for GET on a
 * new thread. A missing object selection throws on the cast before any preference about the host
 * is saved or a thread is started.
 */
package portal.core.protocol.commander;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import unnamed.RequestKind;

import wmt.common.app.AppPrefs;
import wmt.common.app.PreferenceKey;

import syviza.definition.ObjectDef;

final class SendOpAListener implements ActionListener {

    private CommanderWindow window;

    SendOpAListener(CommanderWindow window) {
        this.window = window;
    }

    public final void actionPerformed(ActionEvent e) {

        CommanderWindow w = window;

        CommanderWindow w1 = w;
        AppPrefs.setValue(PreferenceKey.commanderInstance, w1.instanceField.getText());
        CommanderWindow w2 = w;
        AppPrefs.setValue(PreferenceKey.commanderSlot, w2.contextField.getText());
        CommanderWindow w3 = w;
        AppPrefs.setValue(PreferenceKey.commanderObject, ((ObjectDef) w3.objectList.getSelectedItem()).getName());
        CommanderWindow w4 = w;
        AppPrefs.setAllValues(w4.nameField.getText());

        // A new thread keeps the network request off the Swing event thread; the fields are read
        // again inside RequestTask.run.
        new Thread(new RequestTask(w, RequestKind.GET)).start();
    }

}
