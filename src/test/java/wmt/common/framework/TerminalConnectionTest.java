package wmt.common.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.net.InetAddress;
import java.util.HashMap;

import org.junit.BeforeClass;
import org.junit.Test;

import terminal.StandIn;
import unnamed.ConnectionContext;
import unnamed.ConnectionStatus;
import unnamed.HuffmanInputStream;
import unnamed.IncomingConnectionHandler;
import unnamed.IpAddress;
import unnamed.LimitSpec;
import unnamed.ObjectDefinitions;
import unnamed.ObjectIdentifier2;
import unnamed.ProtocolObject;
import unnamed.RequestKind;
import unnamed.SecureTerminalConnection;
import unnamed.SessionManager;
import unnamed.SlotContext;
import unnamed.StateChangeEvent;
import unnamed.ValueListener;

/**
 * RadioWMT's connection job, as its boot runs it: the definitions manager and the connection
 * manager pointed at the terminal, logon, SET and GET of an object, log-off.
 */
public class TerminalConnectionTest {

    private static final IpAddress TERMINAL = new IpAddress(InetAddress.getLoopbackAddress());

    @BeforeClass
    public static void startTerminal() throws Exception {
        StandIn.start();
    }

    private static ProtocolObject date() {
        return ObjectDefinitions.createHandler(ObjectDefinitions.getInstance().getObject("HR_SYSTEM_DATE"),
                new ObjectIdentifier2(5), SlotContext.primary);
    }

    private static ConnectionContext send(SecureTerminalConnection session, ProtocolObject value, RequestKind kind) {
        ConnectionContext request = new ConnectionContext();
        request.addObject(value);
        return session.requestAndWait(request, LimitSpec.first(kind), 10000);
    }

    @Test
    public void logOnSetGetAndLogOff() throws Exception {
        ObjectDefinitionsManager.getInstance().setServer(TERMINAL);
        ConnectionManager manager = ConnectionManager.getInstance();
        manager.setCurrentAddress(TERMINAL);
        SecureTerminalConnection session = manager.connectWithHandler(null, null);
        assertEquals(ConnectionStatus.CONNECTED, session.getState());
        assertFalse(manager.isReadOnly());

        ProtocolObject set = date();
        set.setLabel("1234");
        assertTrue(send(session, set, RequestKind.SET).isSuccess());
        ConnectionContext reply = send(session, date(), RequestKind.GET);
        assertTrue(reply.isSuccess());
        assertEquals("1234", reply.getObjects()[0].toString());

        manager.disconnectAll();
        assertEquals(ConnectionStatus.DISCONNECTED, session.getState());
        assertTrue(manager.isReadOnly());
    }

    @Test
    public void noLogOnToATerminalThatDoesNotAnswerOrToABlockedAddress() throws Exception {
        byte[] other = InetAddress.getLoopbackAddress().getAddress();
        other[3]++;
        IpAddress silent = new IpAddress(InetAddress.getByAddress(other));
        ConnectionManager manager = ConnectionManager.getInstance();
        ObjectDefinitionsManager.getInstance().setServer(silent);
        manager.setCurrentAddress(silent);
        try {
            manager.connectWithHandler(null, null);
            fail("logged on to a terminal that does not answer");
        } catch (BaseFrameworkException expected) {
            assertTrue(manager.isReadOnly());
        }
        ObjectDefinitionsManager.getInstance().setServer(TERMINAL);
        manager.setCurrentAddress(TERMINAL);
        manager.disconnectAll();
        manager.blockAddress(TERMINAL.toInetAddress());
        try {
            assertNull(manager.connectWithHandler(null, null));
        } finally {
            manager.unblockAddress(TERMINAL.toInetAddress());
        }
    }

    @Test(timeout = 10000)
    public void aMessageForNoSessionCutShortEndsAsALostConnection() throws Exception {
        // Header: length 100, version 2, type 1, session 9, repeat 0, rate 0; then the stream ends.
        byte[] header = {0, 100, 2, 1, 9, 0, 0, 0, 0, 0, 0, 0, 0};
        IncomingConnectionHandler reader = new IncomingConnectionHandler(
                new HuffmanInputStream(new ByteArrayInputStream(header)), new SessionManager(new HashMap()));
        final ConnectionStatus[] told = new ConnectionStatus[1];
        reader.addHandler(new ValueListener() {
            public void onValueChanged(StateChangeEvent event) {
                told[0] = event.getState();
            }
        });
        reader.processMessages();
        assertEquals(ConnectionStatus.DISRUPTED, told[0]);
    }
}
