package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * The HTTP strategy for a terminal's web portal: pages are requested by address and path, and
 * each reply is read to its end. HeartBeatThread uses it to keep the session alive.
 */
public final class PortalConnection
{
    /**
     * Opens a connection to the page at the given address and path ("host/index.htm").
     */
    final URLConnection openPage(String path) throws IOException
    {
        URLConnection connection = new URL(new StringBuffer().append("http://").append(path).toString()).openConnection();
        connection.setUseCaches(false);
        connection.connect();
        return connection;
    }

    /**
     * Reads the reply of a connection to its end and closes it; the content is not kept.
     */
    final void readReply(URLConnection connection) throws IOException
    {
        InputStream in = connection.getInputStream();
        try {
            byte[] buffer = new byte[1024];
            while (in.read(buffer) >= 0) {
            }
        } finally {
            in.close();
        }
    }

    static URLConnection openPageOf(PortalConnection connection, String path) throws IOException
    {
        return connection.openPage(path);
    }

    static void readReplyOf(PortalConnection connection, URLConnection page) throws IOException
    {
        connection.readReply(page);
    }
}
