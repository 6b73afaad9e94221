/*
 * Keeps a telnet session to the owner's address open forever: each pass opens a socket to port 23
 * with a 5-second read timeout and keep-alive, stores its streams on the owner, logs in and reads
 * output until that fails, then closes the socket and waits 5 seconds before reconnecting.
 */
package unnamed;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

final class ConnectionLoop
implements Runnable
{
  private TelnetConsole owner;


  ConnectionLoop(TelnetConsole aOwner)
  {
    owner = aOwner;
  }


  public final void run()
  {
    // The loop has no exit; an interrupt only cuts the current sleep short.
    while (true)
    {
      try
      {
        owner.socket = new Socket();
        owner.socket.setSoTimeout(5000);
        owner.socket.setKeepAlive(true);
        // the terminal's console (telnet)
        owner.socket.connect(new InetSocketAddress(owner.address, 23));
        owner.output = owner.socket.getOutputStream();
        owner.input = owner.socket.getInputStream();
        TelnetConsole.loginTo(owner);
        TelnetConsole.readOutputOf(owner);
      }
      catch (Exception ex)
      {
        ex.printStackTrace();
      }
      finally
      {
        try
        {
          owner.socket.close();
        }
        catch (IOException ex)
        {
          ex.printStackTrace();
        }
      }
      // wait before the next connection attempt
      try
      {
        Thread.sleep(5000);
      }
      catch (InterruptedException ex)
      {
        ex.printStackTrace();
      }
    }
  }
}
