/*
 * Stand-in for the radio terminal (not the product): the terminal's web server, as the client
 * reads it. It serves
 *   /version.xml      one element whose attributes the client reads: number (terminal software
 *                     version), embedded (version of the object description, which names the
 *                     client's cached copy), obj_def_file and obj_def_size
 *   /objects.xml.gz   the object description (see ObjectCatalog), GZIP compressed, as the client
 *                     downloads and expands it; obj_def_size is its compressed size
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

public final class WebServer implements HttpHandler
{
    static final String OBJECTS_FILE = "objects.xml.gz";

    private final HttpServer server;
    private final ObjectCatalog catalog;
    private final String softwareVersion;

    public WebServer(InetAddress address, int port, ObjectCatalog catalog, String softwareVersion)
        throws IOException
    {
        this.catalog = catalog;
        this.softwareVersion = softwareVersion;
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

    private byte[] versionFile() throws IOException
    {
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
            + "<version number=\"" + softwareVersion + "\" embedded=\"" + catalog.getVersion()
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
