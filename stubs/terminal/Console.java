/*
 * Stand-in for the radio terminal (not the product): the terminal's console on TCP 23, as the
 * client's Debug > View log reads it (TelnetConsole): plain text, no option negotiation. It asks
 * "login:" and "Password:" (the console password is a start option, --console-password; a wrong
 * one answers "Login incorrect" and asks again), then gives the prompt "# ". The command "log"
 * writes the lines the stand-in has logged, then each new one as it is logged, until the client
 * closes the connection.
 */
package terminal;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class Console implements Runnable
{
    /** The lines logged, the oldest dropped past this many. */
    private static final int KEPT = 1000;
    private static final List lines = new ArrayList();
    /** The number of lines logged since the start (lines holds the last of them). */
    private static long logged;

    private final ServerSocket server;
    private final String password;

    public Console(InetAddress address, int port, String password) throws IOException
    {
        server = new ServerSocket();
        server.setReuseAddress(true);
        server.bind(new InetSocketAddress(address, port));
        this.password = password;
    }

    /** Keeps a line of the stand-in's log for the console. */
    static void logged(String line)
    {
        synchronized (lines)
        {
            lines.add(line);
            if (lines.size() > KEPT)
            {
                lines.remove(0);
            }
            logged++;
            lines.notifyAll();
        }
    }

    /** The lines kept, one a line (the terminal's log that the web server serves). */
    static String keptLines()
    {
        StringBuffer text = new StringBuffer();
        synchronized (lines)
        {
            for (int i = 0; i < lines.size(); i++)
            {
                text.append(lines.get(i)).append('\n');
            }
        }
        return text.toString();
    }

    public void start()
    {
        Thread thread = new Thread(this, "console");
        thread.setDaemon(true);
        thread.start();
    }

    public void run()
    {
        while (true)
        {
            try
            {
                Socket socket = server.accept();
                Thread session = new Thread(new ConsoleSession(this, socket), "console " + socket.getRemoteSocketAddress());
                session.setDaemon(true);
                session.start();
            }
            catch (IOException e)
            {
                TerminalStandIn.log("console: " + e);
                return;
            }
        }
    }

    /** One console connection: the login, then commands at the prompt. */
    void serve(Socket socket) throws IOException
    {
        InputStream in = socket.getInputStream();
        OutputStream out = socket.getOutputStream();
        while (true)
        {
            write(out, "login: ");
            String user = readLine(in);
            write(out, "Password: ");
            String given = readLine(in);
            if (user == null || given == null)
            {
                return;
            }
            if (given.equals(password))
            {
                TerminalStandIn.log("console: " + user + " logged in from " + socket.getRemoteSocketAddress());
                break;
            }
            write(out, "\r\nLogin incorrect\r\n");
        }
        while (true)
        {
            write(out, "# ");
            String command = readLine(in);
            if (command == null || command.equals("exit"))
            {
                return;
            }
            if (command.equals("log"))
            {
                follow(out);
                return;
            }
            if (command.length() > 0)
            {
                write(out, command + ": not found\r\n");
            }
        }
    }

    /** Writes the lines logged so far, then each new one, until the connection fails. */
    private static void follow(OutputStream out) throws IOException
    {
        long sent;
        List next;
        synchronized (lines)
        {
            next = new ArrayList(lines);
            sent = logged;
        }
        while (true)
        {
            StringBuffer text = new StringBuffer();
            for (int i = 0; i < next.size(); i++)
            {
                text.append(next.get(i)).append("\r\n");
            }
            write(out, text.toString());
            synchronized (lines)
            {
                while (logged == sent)
                {
                    try
                    {
                        lines.wait();
                    }
                    catch (InterruptedException e)
                    {
                        return;
                    }
                }
                int count = (int) Math.min(logged - sent, lines.size());
                next = new ArrayList(lines.subList(lines.size() - count, lines.size()));
                sent = logged;
            }
        }
    }

    /** A line as the client ends it (CR, LF or both), or null at the end of the stream. */
    private static String readLine(InputStream in) throws IOException
    {
        StringBuffer line = new StringBuffer();
        int b;
        while ((b = in.read()) != -1)
        {
            if (b == '\r' || b == '\n')
            {
                if (line.length() > 0 || b == '\r')
                {
                    return line.toString();
                }
                continue;
            }
            line.append((char) b);
        }
        return line.length() > 0 ? line.toString() : null;
    }

    private static void write(OutputStream out, String text) throws IOException
    {
        out.write(text.getBytes(StandardCharsets.UTF_8));
        out.flush();
    }
}
