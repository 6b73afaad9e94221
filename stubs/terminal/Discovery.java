/*
 * Stand-in for the radio terminal (not the product): the terminal's answer to the connect
 * dialog's search. The client's finder sends "HOMER" to UDP port 26005 and takes a reply that
 * comes from port 26005 and starts with "MARGE" and a zero byte, followed by zero-separated
 * "key=" + zero + value fields, of which it reads RadioName and RadioBadge, and takes the
 * answer's source address as the terminal's. The finder broadcasts its probe (255.255.255.255), so
 * the stand-in listens where a broadcast arrives on this machine: the wildcard address by default
 * (--discovery-host), while its other services stay on their own address.
 */
package terminal;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public final class Discovery implements Runnable
{
    private final DatagramSocket socket;
    private final String name;

    public Discovery(InetAddress address, int port, String name) throws IOException
    {
        this.socket = new DatagramSocket(new InetSocketAddress(address, port));
        this.name = name;
    }

    public void start()
    {
        Thread thread = new Thread(this, "discovery");
        thread.setDaemon(true);
        thread.start();
    }

    public void run()
    {
        byte[] buffer = new byte[1522];
        while (true)
        {
            try
            {
                DatagramPacket probe = new DatagramPacket(buffer, buffer.length);
                socket.receive(probe);
                String text = new String(probe.getData(), probe.getOffset(), probe.getLength(), StandardCharsets.ISO_8859_1);
                if (!text.startsWith("HOMER"))
                {
                    continue;
                }
                byte[] answer = answer();
                socket.send(new DatagramPacket(answer, answer.length, probe.getSocketAddress()));
                TerminalStandIn.log("search from " + probe.getSocketAddress() + " answered");
            }
            catch (IOException e)
            {
                TerminalStandIn.log("discovery: " + e);
                return;
            }
        }
    }

    private byte[] answer()
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        field(out, "MARGE", null);
        field(out, "RadioName=", name);
        field(out, "RadioBadge=", name);
        return out.toByteArray();
    }

    private static void field(ByteArrayOutputStream out, String key, String value)
    {
        byte[] bytes = key.getBytes(StandardCharsets.UTF_8);
        out.write(bytes, 0, bytes.length);
        out.write(0);
        if (value != null)
        {
            bytes = value.getBytes(StandardCharsets.UTF_8);
            out.write(bytes, 0, bytes.length);
            out.write(0);
        }
    }
}
