package syviza.definition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.HashMap;
import java.util.Set;

import org.junit.Test;

import unnamed.AbstractValueField;
import unnamed.BinaryCodec;
import unnamed.ConnectionContext;
import unnamed.DecodeException;
import unnamed.EnumBase;
import unnamed.EnumRegistry;
import unnamed.ObjectDefinitions;
import unnamed.ObjectIdentifier2;
import unnamed.ProtocolObject;
import unnamed.SlotContext;
import unnamed.UnsupportedMibEncodingException;

/**
 * The enumerations that decode the terminal's numbers: a known number gives its declared value; an
 * unknown one is an error for the strict lookup and an "Unknown(n)" value for the lenient one. A
 * value goes out and comes back in the form its object definition gives it.
 */
public class DefinitionRulesTest {

    private static final EnumRegistry STATES = TestState.REGISTRY;

    @Test
    public void knownNumberGivesTheDeclaredValueToBothLookups() throws Exception {
        assertSame(TestState.FAILED, STATES.lookupOrThrow(3));
        assertSame(TestState.FAILED, STATES.lookup(3));
    }

    @Test
    public void unknownNumberIsAnErrorForTheStrictLookupAndAnUnknownValueForTheLenientOne() {
        try {
            STATES.lookupOrThrow(8);
            fail("8 is no test state");
        } catch (UnsupportedMibEncodingException expected) {
        }
        EnumBase unknown = STATES.lookup(9);
        assertEquals(9, unknown.getValue());
        assertEquals("Unknown(9)", unknown.getDisplayText());
    }

    private static ObjectDef integer(int id, String name, int size) {
        return new ObjectDef(id, name, (byte) 2, size, true, ProtocolDomain.SNMP, true, "(B_DEFAULT)", true);
    }

    /**
     * The object as the session writes a SET, read back into the handler of the request. (Handlers
     * are built as ObjectDefinitions.createHandler builds them, without loading the definitions.)
     */
    private static void sendAndReadBack(ProtocolObject sent, ProtocolObject request) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        new ConnectionContext(sent).write(new DataOutputStream(bytes), true, new HashMap());
        new ConnectionContext(request).read(new DataInputStream(new ByteArrayInputStream(bytes.toByteArray())), true,
                1, new HashMap());
    }

    @Test
    public void anIntegerReadsBackAtItsDefinedSizeAsAnUnsignedCount() throws Exception {
        ObjectDef counter = integer(9001, "TEST_COUNTER", 1);
        AbstractValueField sent = new AbstractValueField(SlotContext.primary, counter, new ObjectIdentifier2(7));
        sent.setLabel("200");
        AbstractValueField request = new AbstractValueField(SlotContext.primary, counter, new ObjectIdentifier2());
        sendAndReadBack(sent, request);
        assertEquals(200L, request.getCount());
        assertEquals("7", request.getInstance().toString());
    }

    /**
     * An object the terminal lacks gets a stand-in definition at each lookup; the one made again
     * under its name and the next object's are two objects, so they are not equal.
     */
    @Test
    public void objectsTheTerminalLacksKeepDefinitionsOfTheirOwn() {
        ObjectDefinitions.getInstance().getObjectOfType("TEST_LACKED_A", (byte) 2);
        ObjectDef again = ObjectDefinitions.getInstance().getObjectOfType("TEST_LACKED_A", (byte) 2);
        assertFalse(again.equals(ObjectDefinitions.getInstance().getObjectOfType("TEST_LACKED_B", (byte) 2)));
    }

    @Test
    public void aSetReadsBackWithItsUpperMembers() throws Exception {
        ObjectDef states = integer(9004, "TEST_STATES", 4);
        states.registerType(STATES);
        AbstractValueField sent = new AbstractValueField(SlotContext.primary, states, new ObjectIdentifier2(1));
        // Members 16 to 32 of the 32 a 4-byte set holds.
        sent.setLabel(String.valueOf(0xffff8000));
        AbstractValueField request = new AbstractValueField(SlotContext.primary, states, new ObjectIdentifier2());
        sendAndReadBack(sent, request);
        // Decoded as ObjectDefinitions.readValue decodes a set, without loading the definitions.
        Set members = BinaryCodec.decodeSetFromLong(request.getValue(), states.getSize(), STATES, 1);
        assertEquals(members.toString(), 17, members.size());
        assertTrue(members.contains(STATES.lookup(32)));
    }

    @Test
    public void anObjectWhoseIdIsAbove32767ReadsBack() throws Exception {
        ObjectDef high = integer(40000, "TEST_HIGH", 4);
        AbstractValueField sent = new AbstractValueField(SlotContext.primary, high, new ObjectIdentifier2(1));
        sent.setLabel("5");
        AbstractValueField request = new AbstractValueField(SlotContext.primary, high, new ObjectIdentifier2());
        sendAndReadBack(sent, request);
        assertEquals(5L, request.getCount());
    }

    @Test
    public void anAnswerForAnotherObjectIsADecodeError() throws Exception {
        ProtocolObject sent = new AbstractValueField(SlotContext.primary, integer(9002, "TEST_A", 4), new ObjectIdentifier2(1));
        try {
            sendAndReadBack(sent, new AbstractValueField(SlotContext.primary, integer(9003, "TEST_B", 4), new ObjectIdentifier2()));
            fail("read an answer for another object");
        } catch (DecodeException expected) {
            assertTrue(expected.getMessage(), expected.getMessage().startsWith("Received objectId does not match"));
        }
    }
}
