/*
 * Stand-in for the radio terminal (not the product), for running RadioWMT and the Protocol
 * Commander against on this machine. It serves, on 127.0.0.1 by default:
 *   TCP 26003  the object protocol (logon, GET, SET, table walks, log-off; see ProtocolConnection)
 *   HTTP 80    /version.xml, the object description file it names, its configuration
 *              (backup and restore) and software packs (see WebServer, SoftwareLoad)
 *   UDP 26005  answers to the connect dialog's terminal search (see Discovery), on the wildcard
 *              address (all of this machine's addresses), where its broadcast arrives
 *   TCP 23     the console, which shows the stand-in's log (see Console)
 * The objects it serves are read at start from the client's own definitions (see ObjectCatalog),
 * the values it holds at start from terminal.txt (see HeldValues); they live in memory until it
 * stops. The SSL port 26007 is not served: the client uses it only when its session-key download
 * says so, and the plain port otherwise.
 *
 * Build and start, from the project folder (the default --source is src/main/java):
 *   javac -d /tmp/stubs-out $(find stubs -name '*.java')
 *   java -cp /tmp/stubs-out terminal.TerminalStandIn [--host ADDR] [--port N] [--http-port N]
 *        [--discovery-port N] [--discovery-host ADDR] [--console-port N] [--console-password TEXT]
 *        [--source DIR] [--held FILE] [--name TEXT] [--software-version X.Y.Z]
 * A port of 0 leaves that service out.
 */
package terminal;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class TerminalStandIn
{
    private final List connections = new ArrayList();
    private final ObjectStore store;
    private final SoftwareLoad load;
    private final long started = System.currentTimeMillis();

    public TerminalStandIn(ObjectStore store)
    {
        this.store = store;
        load = new SoftwareLoad(store);
    }

    public static void main(String[] args) throws IOException
    {
        String host = "127.0.0.1";
        int port = 26003;
        int httpPort = 80;
        int discoveryPort = 26005;
        String discoveryHost = "0.0.0.0";
        int consolePort = 23;
        String consolePassword = "root";
        String source = "src/main/java";
        String held = "stubs/terminal/terminal.txt";
        String name = "stand-in terminal";
        String softwareVersion = null;
        for (int i = 0; i + 1 < args.length; i += 2)
        {
            if (args[i].equals("--host"))
            {
                host = args[i + 1];
            }
            else if (args[i].equals("--port"))
            {
                port = Integer.parseInt(args[i + 1]);
            }
            else if (args[i].equals("--http-port"))
            {
                httpPort = Integer.parseInt(args[i + 1]);
            }
            else if (args[i].equals("--discovery-port"))
            {
                discoveryPort = Integer.parseInt(args[i + 1]);
            }
            else if (args[i].equals("--discovery-host"))
            {
                discoveryHost = args[i + 1];
            }
            else if (args[i].equals("--console-port"))
            {
                consolePort = Integer.parseInt(args[i + 1]);
            }
            else if (args[i].equals("--console-password"))
            {
                consolePassword = args[i + 1];
            }
            else if (args[i].equals("--source"))
            {
                source = args[i + 1];
            }
            else if (args[i].equals("--held"))
            {
                held = args[i + 1];
            }
            else if (args[i].equals("--software-version"))
            {
                softwareVersion = args[i + 1];
            }
            else if (args[i].equals("--name"))
            {
                name = args[i + 1];
            }
            else
            {
                System.err.println("unknown argument " + args[i]);
                System.exit(2);
            }
        }
        InetAddress address = InetAddress.getByName(host);
        ObjectStore store = new ObjectStore();
        ObjectCatalog catalog = new ObjectCatalog(store);
        catalog.load(new File(source));
        log(store.getDefinitions().size() + " objects read from " + source);
        holdTerminalModel(store, new File(held));
        // The release the terminal runs is its NCC's VERSION_STRING (Help > About reads it), and
        // the number /version.xml gives; --software-version sets it at start.
        if (softwareVersion != null)
        {
            HeldValues.load(store, new StringReader("idu 1 VERSION_STRING " + softwareVersion + "\n"));
        }
        TerminalStandIn terminal = new TerminalStandIn(store);
        if (httpPort > 0)
        {
            try
            {
                new WebServer(address, httpPort, catalog, store, terminal.getSoftwareLoad()).start();
                log("HTTP on " + host + ":" + httpPort);
            }
            catch (IOException e)
            {
                log("no HTTP on port " + httpPort + " (" + e + "); the client reads it on port 80");
            }
        }
        if (discoveryPort > 0)
        {
            try
            {
                new Discovery(InetAddress.getByName(discoveryHost), discoveryPort, name).start();
                log("discovery on UDP " + discoveryHost + ":" + discoveryPort);
            }
            catch (IOException e)
            {
                log("no discovery on UDP port " + discoveryPort + " (" + e + ")");
            }
        }
        if (consolePort > 0)
        {
            try
            {
                new Console(address, consolePort, consolePassword).start();
                log("console on TCP " + host + ":" + consolePort);
            }
            catch (IOException e)
            {
                log("no console on TCP port " + consolePort + " (" + e + ")");
            }
        }
        terminal.serve(address, port);
    }

    /**
     * A terminal reports its model, and the client builds its menus and views for it: this one
     * holds at start what the file says (terminal.txt beside this file: an INU with a DAC in
     * slot 1, in WPA security mode; see HeldValues for its form).
     */
    static void holdTerminalModel(ObjectStore store, File held) throws IOException
    {
        Reader in = new InputStreamReader(new FileInputStream(held), StandardCharsets.UTF_8);
        try
        {
            log(HeldValues.load(store, in) + " values held from " + held);
        }
        finally
        {
            in.close();
        }
    }

    /** Accepts client connections on the object port, one thread each. */
    public void serve(InetAddress address, int port) throws IOException
    {
        ServerSocket server = new ServerSocket();
        server.setReuseAddress(true);
        server.bind(new InetSocketAddress(address, port));
        log("object protocol on TCP " + address.getHostAddress() + ":" + port);
        while (true)
        {
            Socket socket = server.accept();
            socket.setTcpNoDelay(true);
            ProtocolConnection connection = new ProtocolConnection(socket, store, this);
            synchronized (connections)
            {
                connections.add(connection);
            }
            log("connection from " + socket.getRemoteSocketAddress());
            Thread thread = new Thread(connection, "connection " + socket.getRemoteSocketAddress());
            thread.setDaemon(true);
            thread.start();
        }
    }

    /** The software load of the terminal's modules, which the NCC's SW_LOAD_CONTROL commands. */
    SoftwareLoad getSoftwareLoad()
    {
        return load;
    }

    void closed(ProtocolConnection connection)
    {
        synchronized (connections)
        {
            connections.remove(connection);
        }
    }

    /**
     * The address of the logged-on connection with the number (from 1), as the connected host
     * table answers it, or null past the last one.
     */
    byte[] connectedHost(int number)
    {
        synchronized (connections)
        {
            int n = 0;
            for (int i = 0; i < connections.size(); i++)
            {
                ProtocolConnection connection = (ProtocolConnection) connections.get(i);
                if (connection.isLoggedOn() && ++n == number)
                {
                    return connection.getSocket().getInetAddress().getAddress();
                }
            }
        }
        return null;
    }

    /** Time since the stand-in started, in hundredths of a second. */
    long getUptime()
    {
        return (System.currentTimeMillis() - started) / 10;
    }

    /** Logs the line, on standard output and on the console's log. */
    static void log(String text)
    {
        System.out.println("terminal: " + text);
        Console.logged(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss ").format(new Date()) + text);
    }
}
