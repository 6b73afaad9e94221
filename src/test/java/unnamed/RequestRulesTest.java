package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;

import syviza.definition.ObjectDef;
import syviza.definition.ProtocolDomain;

/**
 * How the answers of the terminal end requests: code 33 (no such instance) ends a table walk as a
 * success, while a GET of one object answered 33 stays an error; a closed error drops the walk.
 */
public class RequestRulesTest {

    /** What the view hears from a request. */
    private static final class Heard implements DownloadListener {
        final List events = new ArrayList();

        public void onRows(List rows) {
            events.add("rows " + rows.size());
        }

        public void onComplete() {
            events.add("complete");
        }

        public void onError(RequestStatus status) {
            events.add("error " + status.getCode());
        }

        public void handleClick() {
        }
    }

    /** The last answer of a request, as the session hands it over. */
    private static ConnectionContext lastAnswer(int code) {
        ConnectionContext answer = new ConnectionContext();
        answer.updateStatus(-1, 0, (short) code, true);
        answer.setFlag(true);
        return answer;
    }

    private static ListRequestStrategy walk(Heard heard) {
        ListRequestStrategy walk = new ListRequestStrategy(RequestDefinition.create(SlotContext.primary,
                new ObjectDef[0], RequestDefinition.DEFAULT_REFRESH_DELAY, false, RequestDefinition.SINGLE_BATCH));
        walk.addListener(heard);
        return walk;
    }

    @Test
    public void code33EndsATableWalkWithItsRows() {
        Heard heard = new Heard();
        ListRequestStrategy walk = walk(heard);
        ListRequestStrategy.handleResponse(walk, lastAnswer(33), null);
        assertEquals("[rows 0, complete]", heard.events.toString());
        assertTrue(walk.isComplete());
    }

    @Test
    public void aClosedErrorEndsTheWalkAsAnErrorAndForgetsEarlierRows() {
        Heard heard = new Heard();
        ListRequestStrategy walk = walk(heard);
        ListRequestStrategy.handleResponse(walk, lastAnswer(0), null);
        ListRequestStrategy.handleResponse(walk, lastAnswer(71), null);
        assertEquals("[rows 0, complete, error 71]", heard.events.toString());
        assertFalse(walk.isComplete());
    }

    @Test
    public void theEndRowEndsThePassSoTheWalkNoLongerLoads() {
        Heard heard = new Heard();
        ListRequestStrategy walk = walk(heard);
        ValueEditor call = new ValueEditor() {
            public ConnectionContext getEditorValue() {
                return null;
            }

            public void commit() {
            }
        };
        walk.pendingRequest = call;
        // A row without an instance is the end of the walk.
        ListRequestStrategy.handleResponse(walk, new ConnectionContext(), call);
        walk.refreshTimer.stop();
        assertEquals("[rows 0]", heard.events.toString());
        assertFalse(walk.isLoading());
    }

    @Test
    public void aGetAnswered33IsAnErrorAndEndsTheCall() {
        Heard heard = new Heard();
        ChannelRequest get = new ChannelRequest(null);
        get.addListener(heard);
        get.call = new ValueEditor() {
            public ConnectionContext getEditorValue() {
                return null;
            }

            public void commit() {
            }
        };
        ChannelRequest.updateSourceValue(get, lastAnswer(33));
        assertEquals("[error 33]", heard.events.toString());
        assertFalse(get.isLoading());
    }

    @Test
    public void anAnswerOfMoreThan127ObjectsIsReadWithItsCount() throws Exception {
        ObjectDef octets = new ObjectDef(9101, "TEST_OCTETS", (byte) 2, 4, true, ProtocolDomain.SNMP, true, "(B_DEFAULT)", true);
        ConnectionContext request = new ConnectionContext();
        for (int i = 1; i <= 130; i++) {
            request.addEntry(new OctetString(SlotContext.primary, octets, 1));
        }
        // The answer's header as the terminal writes it: context, code 0, the count (130 in one
        // byte), the instance, then each object's id and length.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream answer = new DataOutputStream(bytes);
        answer.writeInt(SlotContext.primary.encode());
        answer.writeShort(0);
        answer.writeByte(130);
        new ObjectIdentifier2(new int[] { 1, 0 }).writeParts(answer);
        for (int i = 0; i < 130; i++) {
            answer.writeShort(9101);
            answer.writeShort(0);
        }
        request.read(new DataInputStream(new ByteArrayInputStream(bytes.toByteArray())), false, 0, new HashMap());
        assertFalse(request.hasError());
    }
}
