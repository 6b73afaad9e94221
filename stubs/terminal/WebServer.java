/*
 * Stand-in for the radio terminal (not the product): the terminal's web server, as the client
 * reads it. It serves
 *   /version.xml      one element whose attributes the client reads: number (the release the
 *                     terminal runs, its NCC's VERSION_STRING), embedded (version of the object
 *                     description, which names the client's cached copy), obj_def_file and
 *                     obj_def_size
 *   /objects.xml.gz   the object description (see ObjectCatalog), GZIP compressed, as the client
 *                     downloads and expands it; obj_def_size is its compressed size
 *   /cfg-active       the terminal's active configuration: the values it holds, as text (see
 *                     HeldValues), which the client's backup keeps as it is
 *   /restore-config   (POST, multipart/form-data) takes back the part named "config" when it is
 *                     one of the configurations /cfg-active serves, replacing what the terminal
 *                     holds, and answers OK; any other body is refused (400, "Error: ...")
 *   /software-upload  (POST, multipart/form-data: mode, user, targets, pack) takes a software pack
 *                     and starts its load (see SoftwareLoad), mode 0 stops a load; the answer is
 *                     one event a line, "TARGET CODE TEXT": the terminal's (1 the bytes of the pack
 *                     taken, then 0; 2 for a stop; 3 a pack it can't read, with why), then each
 *                     remote target's, 3 (it reaches none); a form without a mode it knows is
 *                     refused (400, "Error: ...")
 *   /AsBuiltReport.csv the terminal's as-built report: a line for each unit whose inventory row it
 *                     holds (CLEI_CODE), with its model, component code, software version and
 *                     date code
 *   /syslst           the terminal's system list: its release (as /version.xml), then a line for
 *                     each unit whose inventory row it holds: the unit, its model and its software
 *   /logread, /logread-all the terminal's log: the lines the stand-in has logged (see Console)
 * Every other path answers 404.
 */
package terminal;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.regex.Pattern;

public final class WebServer implements HttpHandler
{
    static final String OBJECTS_FILE = "objects.xml.gz";

    private final HttpServer server;
    private final ObjectCatalog catalog;
    private final ObjectStore store;
    private final SoftwareLoad load;

    public WebServer(InetAddress address, int port, ObjectCatalog catalog, ObjectStore store, SoftwareLoad load)
        throws IOException
    {
        this.catalog = catalog;
        this.store = store;
        this.load = load;
        server = HttpServer.create(new InetSocketAddress(address, port), 16);
        server.createContext("/", this);
    }

    public void start()
    {
        server.start();
    }

    public void handle(HttpExchange exchange) throws IOException
    {
        String path = exchange.getRequestURI().getPath();
        TerminalStandIn.log("HTTP " + exchange.getRequestMethod() + " " + path);
        try
        {
            if (path.equals("/version.xml"))
            {
                send(exchange, 200, "text/xml", versionFile());
            }
            else if (path.equals("/" + OBJECTS_FILE))
            {
                send(exchange, 200, "application/x-gzip", catalog.getCompressedDescription());
            }
            else if (path.equals("/cfg-active"))
            {
                send(exchange, 200, "text/plain; charset=UTF-8", HeldValues.write(store).getBytes(StandardCharsets.UTF_8));
            }
            else if (path.equals("/AsBuiltReport.csv"))
            {
                send(exchange, 200, "text/csv; charset=UTF-8", asBuilt().getBytes(StandardCharsets.UTF_8));
            }
            else if (path.equals("/syslst"))
            {
                send(exchange, 200, "text/plain; charset=UTF-8", systemList().getBytes(StandardCharsets.UTF_8));
            }
            else if (path.equals("/logread") || path.equals("/logread-all"))
            {
                send(exchange, 200, "text/plain; charset=UTF-8", Console.keptLines().getBytes(StandardCharsets.UTF_8));
            }
            else if (path.equals("/restore-config") && exchange.getRequestMethod().equals("POST"))
            {
                restore(exchange);
            }
            else if (path.equals("/software-upload") && exchange.getRequestMethod().equals("POST"))
            {
                upload(exchange);
            }
            else
            {
                send(exchange, 404, "text/plain", "not found\n".getBytes(StandardCharsets.UTF_8));
            }
        }
        finally
        {
            exchange.close();
        }
    }

    /** The as-built report: a header line, then a line for each inventory row held. */
    private String asBuilt()
    {
        String[] columns = { "CLEI_CODE", "MODEL_NUMBER", "COMPONENT_CODE", "SOFTWARE_VERSION", "DATE_CODE" };
        StringBuffer csv = new StringBuffer("Unit,CLEI code,Model,Component code,Software version,Date code\r\n");
        for (Iterator i = store.heldValues().iterator(); i.hasNext();)
        {
            Object[] held = (Object[]) i.next();
            if (!((ObjectInfo) held[2]).name.equals(columns[0]))
            {
                continue;
            }
            int context = ((Integer) held[0]).intValue();
            csv.append('"').append(HeldValues.contextName(context)).append('"');
            for (int c = 0; c < columns.length; c++)
            {
                String text = text(store, context, (byte[]) held[1], columns[c]);
                csv.append(",\"").append(text.replaceAll("\"", "\"\"")).append('"');
            }
            csv.append("\r\n");
        }
        return csv.toString();
    }

    /** The text an object holds in a row of a context: its value less its two length bytes. */
    static String text(ObjectStore store, int context, byte[] instance, String name)
    {
        byte[] value = store.get(context, instance, store.getDefinition(name).id);
        return new String(value, 2, Math.max(0, value.length - 2), StandardCharsets.UTF_8);
    }

    /** The system list: the release, then a line for each inventory row held. */
    private String systemList()
    {
        StringBuffer list = new StringBuffer("release " + load.release() + "\n");
        for (Iterator i = store.heldValues().iterator(); i.hasNext();)
        {
            Object[] held = (Object[]) i.next();
            if (!((ObjectInfo) held[2]).name.equals("MODEL_NUMBER"))
            {
                continue;
            }
            int context = ((Integer) held[0]).intValue();
            list.append(HeldValues.contextName(context));
            String[] columns = { "MODEL_NUMBER", "SOFTWARE_VERSION" };
            for (int c = 0; c < columns.length; c++)
            {
                list.append(' ').append(text(store, context, (byte[]) held[1], columns[c]));
            }
            list.append('\n');
        }
        return list.toString();
    }

    /** A restore: the "config" part of the form, taken back when it is one of its configurations. */
    private void restore(HttpExchange exchange) throws IOException
    {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
        String answer;
        try
        {
            String config = part(body, boundary(exchange), "config");
            int count = HeldValues.restore(store, new String(config.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            TerminalStandIn.log("configuration restored: " + count + " values");
            send(exchange, 200, "text/plain", "OK\n".getBytes(StandardCharsets.UTF_8));
            return;
        }
        catch (IllegalArgumentException e)
        {
            answer = "Error: " + e.getMessage() + "\n";
        }
        TerminalStandIn.log("restore refused: " + answer.trim());
        send(exchange, 400, "text/plain", answer.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * A software pack: its load started in the form's mode (1, 3 or 5), or a load stopped (0); the
     * terminal's event, then each remote target's.
     */
    private void upload(HttpExchange exchange) throws IOException
    {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
        StringBuffer answer = new StringBuffer();
        String[] targets;
        try
        {
            String boundary = boundary(exchange);
            int mode = Integer.parseInt(part(body, boundary, "mode").trim());
            targets = part(body, boundary, "targets").split("\r?\n");
            if (mode == 0)
            {
                answer.append(load.stop() ? "terminal 2 software load stopped\n"
                    : "terminal 2 no software load running\n");
            }
            else if (mode != 1 && mode != 3 && mode != 5)
            {
                throw new IllegalArgumentException("unknown mode " + mode);
            }
            else
            {
                try
                {
                    byte[] pack = part(body, boundary, "pack").getBytes(StandardCharsets.ISO_8859_1);
                    String version = SoftwareLoad.version(pack);
                    load.load(mode, version);
                    answer.append("terminal 1 " + pack.length + "\nterminal 0 load of " + version + " started\n");
                }
                catch (IllegalArgumentException | IOException e)
                {
                    TerminalStandIn.log("software pack refused: " + e.getMessage());
                    answer.append("terminal 3 software pack refused: " + e.getMessage() + "\n");
                }
            }
        }
        catch (IllegalArgumentException e)
        {
            TerminalStandIn.log("software upload refused: " + e.getMessage());
            send(exchange, 400, "text/plain", ("Error: " + e.getMessage() + "\n").getBytes(StandardCharsets.UTF_8));
            return;
        }
        for (int i = 0; i < targets.length; i++)
        {
            if (targets[i].trim().length() > 0)
            {
                answer.append(targets[i].trim() + " 3 not reached: this terminal reaches no other\n");
            }
        }
        send(exchange, 200, "text/plain; charset=UTF-8", answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** The boundary of a form's parts, as the parts are split on it. */
    private static String boundary(HttpExchange exchange)
    {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0 || !type.startsWith("multipart/form-data"))
        {
            throw new IllegalArgumentException("not a form");
        }
        return "--" + type.substring(at + 9).replaceAll("^\"|\"$", "");
    }

    /** The content of the form's part of that name. */
    private static String part(String body, String boundary, String name)
    {
        String[] parts = body.split(Pattern.quote(boundary));
        for (int i = 1; i < parts.length; i++)
        {
            int end = parts[i].indexOf("\r\n\r\n");
            if (end >= 0 && parts[i].substring(0, end).indexOf("name=\"" + name + "\"") >= 0)
            {
                String content = parts[i].substring(end + 4);
                return content.endsWith("\r\n") ? content.substring(0, content.length() - 2) : content;
            }
        }
        throw new IllegalArgumentException("no " + name + " part");
    }

    private byte[] versionFile() throws IOException
    {
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
            + "<version number=\"" + load.release() + "\" embedded=\"" + catalog.getVersion()
            + "\" obj_def_file=\"" + OBJECTS_FILE + "\" obj_def_size=\""
            + catalog.getCompressedDescription().length + "\"/>\n";
        return xml.getBytes(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException
    {
        exchange.getResponseHeaders().set("Content-Type", type);
        boolean head = exchange.getRequestMethod().equals("HEAD");
        exchange.sendResponseHeaders(status, head ? -1 : body.length);
        if (!head)
        {
            OutputStream out = exchange.getResponseBody();
            out.write(body);
            out.close();
        }
    }
}
