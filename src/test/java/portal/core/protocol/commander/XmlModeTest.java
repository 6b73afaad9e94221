package portal.core.protocol.commander;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;

import org.junit.BeforeClass;
import org.junit.Test;

import terminal.StandIn;

/**
 * The Commander's --xml job: requests on standard input, one reply line each on standard output,
 * against the stand-in terminal.
 */
public class XmlModeTest {

    @BeforeClass
    public static void startTerminal() throws Exception {
        StandIn.start();
    }

    private static String request(String type, String context, String object, String instance, String value) {
        return "<request><type>" + type + "</type><target>localhost</target><context>" + context
                + "</context><object>" + object + "</object><instance>" + instance + "</instance>"
                + (value == null ? "" : "<value>" + value + "</value>") + "</request>\n";
    }

    /** Runs the program with the lines on standard input; its output once `replies` replies came. */
    private static String run(String lines, int replies) throws Exception {
        InputStream in = System.in;
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        try {
            System.setIn(new ByteArrayInputStream(lines.getBytes()));
            System.setOut(new PrintStream(buffer, true));
            ProtocolCommanderLauncher.main(new String[] { "--xml" });
            for (int i = 0; i < 100 && buffer.toString().split("<reply>", -1).length <= replies; i++) {
                Thread.sleep(100);
            }
        } finally {
            System.setIn(in);
            System.setOut(out);
        }
        return buffer.toString();
    }

    @Test
    public void setIsReadBackAndTheConnectedHostsAreWalked() throws Exception {
        String out = run(request("set", "slot1", "HR_SYSTEM_DATE", "3", "3432")
                + request("get", "slot1", "hrSystemDate", "3", null)
                + request("set", "terminal", "IPV4_ADDRESS", "0", "31302e302e302e35")
                + request("get", "terminal", "IPV4_ADDRESS", "0", null)
                + request("getnext", "slot1", "CONNECTED_HOST_ADDRESS", "0", null), 6);
        String[] replies = out.split("<reply>");
        assertTrue(out, replies[2].matches("(?s)<error>0</error><object><objectDef>HR_SYSTEM_DATE</objectDef>.*<instance>3</instance><value>3432</value>.*"));
        // An IP address object is set from its dotted text (10.0.0.5) and read back as its octets.
        assertTrue(out, replies[4].matches("(?s)<error>0</error><object><objectDef>IPV4_ADDRESS</objectDef>.*<value>0a000005</value>.*"));
        assertTrue(out, out.contains("<objectDef>CONNECTED_HOST_ADDRESS</objectDef>"));
        assertTrue(out, out.contains("<value>7f000001</value>"));
        assertTrue(out, out.contains("<error>33</error>"));
    }

    @Test
    public void anEmptyValueElementSetsAnEmptyValue() throws Exception {
        String out = run(request("set", "terminal", "ROOT_ID_DEFINITION", "1", "")
                + request("get", "terminal", "ROOT_ID_DEFINITION", "1", "")
                + request("set", "terminal", "ROOT_ID_DEFINITION", "1", "4441432070616972"), 3);
        String[] replies = out.split("<reply>");
        assertTrue(out, replies.length > 3 && replies[2].matches("(?s)<error>0</error><object><objectDef>ROOT_ID_DEFINITION</objectDef>.*<instance>1</instance><value/>.*"));
    }

    @Test
    public void badRequestsAreReportedAndTheNextLineStillRuns() throws Exception {
        String out = run(request("get", "nowhere", "HR_SYSTEM_DATE", "3", null)
                + request("get", "slot1", "HR_SYSTEM_DATE", "3.", null)
                + request("put", "slot1", "HR_SYSTEM_DATE", "3", null)
                + request("getnext", "slot1", "CE_CONFIG_VLAN_NAME", "0", null), 1);
        assertTrue(out, out.contains("Error processing command:Invalid context string: 'nowhere'"));
        assertTrue(out, out.contains("Error processing command:Illegal instance '3.'"));
        assertTrue(out, out.contains("Error processing command:Unknown request type"));
        assertTrue(out, out.matches("(?s).*<reply><error>33</error><object><objectDef>CE_CONFIG_VLAN_NAME.*"));
    }
}
