/*
 * Stand-in for the radio terminal (not the product): one connection to the terminal's console
 * (see Console), served on a thread of its own and closed when it ends.
 */
package terminal;

import java.io.IOException;
import java.net.Socket;

final class ConsoleSession implements Runnable
{
    private final Console console;
    private final Socket socket;

    ConsoleSession(Console console, Socket socket)
    {
        this.console = console;
        this.socket = socket;
    }

    public void run()
    {
        try
        {
            console.serve(socket);
        }
        catch (IOException e)
        {
            // the client closed the connection
        }
        finally
        {
            try
            {
                socket.close();
            }
            catch (IOException e)
            {
                // already closed
            }
        }
    }
}
