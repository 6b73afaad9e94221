package terminal;

import java.io.File;
import java.net.InetAddress;

/**
 * Starts one stand-in terminal in this JVM for the tests, on the loopback address and the ports the
 * client uses: the object port 26003 and HTTP on 80 (the client reads /version.xml there), holding
 * the terminal model the stand-in starts with.
 */
public final class StandIn {

    private static ObjectStore store;

    public static synchronized ObjectStore start() throws Exception {
        if (store == null) {
            final InetAddress host = InetAddress.getLoopbackAddress();
            final ObjectStore s = new ObjectStore();
            ObjectCatalog catalog = new ObjectCatalog(s);
            File project = new File(System.getProperty("basedir", "."));
            catalog.load(new File(project, "src/main/java"));
            TerminalStandIn.holdTerminalModel(s, new File(project, "stubs/terminal/terminal.txt"));
            final TerminalStandIn terminal = new TerminalStandIn(s);
            new WebServer(host, 80, catalog, s, terminal.getSoftwareLoad()).start();
            Thread serve = new Thread() {
                public void run() {
                    try {
                        terminal.serve(host, 26003);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            serve.setDaemon(true);
            serve.start();
            Thread.sleep(300);
            store = s;
        }
        return store;
    }

    /** Sets the named object at the row (instance part 0) in the context, as a client's SET would. */
    public static void set(int context, int row, String name, byte[] value) throws Exception {
        start().set(context, Instances.ofInt(row), start().getDefinition(name).id, value);
    }

    /** The value the named object holds at the row (instance part 0) in the context. */
    public static byte[] get(int context, int row, String name) throws Exception {
        return start().get(context, Instances.ofInt(row), start().getDefinition(name).id);
    }
}
