/*
 * Reads protocol messages on a dedicated thread. Each loop marks the stream and reads a header
 * into a scratch TransactionSession. A message whose key has a registered session is handed to
 * that session. Any other message is rewound and skipped by its packet length. The first exception
 * ends the loop through handleError, which logs, then blocks until a NotifyTask has run on the
 * Swing event thread. Handlers must be added before start(). close() only silences the loss and
 * protocol-error messages.
 */
package unnamed;

import java.awt.EventQueue;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.math.BigInteger;
import java.net.SocketException;
import java.util.ArrayList;

public final class IncomingConnectionHandler
{

    public IncomingConnectionHandler(HuffmanInputStream in, SessionManager sessions)
    {
        this.closing = false;
        this.handlers = new ArrayList();
        this.input = in;
        this.protocol = sessions;
        // The thread is not started until start() is called.
        this.thread = new Thread(new ActionRunner(this), "IncomingConnection");
    }

    public final void start()
    {
        this.thread.start();
    }

    public final void processMessages()
    {
        // A reusable scratch session for headers. Its fields are copied into the real session when
        // one matches.
        TransactionSession transaction = new TransactionSession(this.protocol);
        while (true)
        {
            try
            {
                this.input.setDecoding(false);
                // reset() can only return to this point if no more than 1600 bytes are read in
                // between. Both skipBytes and dumpBytes rely on that.
                this.input.mark(1600);
                transaction.readHeader(this.input);
                Integer sessionKey = transaction.getSessionKey();

                if (this.protocol.containsSession(sessionKey))
                {
                    TransactionSession session = this.protocol.getSession(sessionKey);
                    session.copyFrom(transaction);


                    ErrorCode result = session.processIncoming(new DataInputStream(this.input), session.getRepetitionCount());
                    // A verbose result ends the session, so later messages with its key are
                    // skipped.
                    if (result.isVerbose())              
                    {
                       this.protocol.removeSession(session);
                    }
                    
                }
                else
                {
                    this.input.setDecoding(false);
                    // The length is counted from the header's start, because skipBytes first
                    // rewinds to the mark.
                    this.skipBytes(transaction.getPacketLength());
                }
                // Counts both delivered and skipped messages.
                this.messageCount++;
            } catch (EOFException ex)
            {
                this.handleError(ex);
                return;
            } catch (SocketException ex2)
            {
                this.handleError(ex2);
                return;
            } catch (ArrayIndexOutOfBoundsException e)
            {
                this.handleError(e);
                return;
            } catch (Exception ex3)
            {
                System.err.println(ex3.getMessage());
                this.handleError(ex3);
                return;
            }
        }
    }

    /**
     * Turns the failure into a ConnectionStatus. Unless closing, it reports a corrupt stream with
     * a byte dump or prints the lost status. It then waits on the event thread for the notifier.
     */
    private void handleError(Exception error)
    {

        // Print stack traces except for end of stream and socket errors
        if (error != null && !(error instanceof EOFException) && !(error instanceof SocketException))
            error.printStackTrace();

        ConnectionStatus status = ConnectionStatus.fromException(error);

        if (!this.closing)
        {
            if (status.isCorrupt() && error != null)
                this.reportProtocolError(error);
            else
                System.out.println("Connection Lost: " + status.toString());

        }

        try
        {
            Runnable notifier = new NotifyTask(this, status);
            // invokeAndWait keeps this reader thread blocked until the NotifyTask has finished.
            EventQueue.invokeAndWait(notifier);
        } catch (InterruptedException e)
        {
            e.printStackTrace();
        } catch (InvocationTargetException e1)
        {
            e1.printStackTrace();
        }
    }

    // Rewinds to the mark and skips over a message that has no session
    private void skipBytes(int numBytes) throws IOException
    {
        int remaining = numBytes;
        this.input.reset();

        // skip() may return 0 without being at the end, so one byte is read to tell the cases
        // apart. Skipping 10 when skip returns 4 leaves 6.
        do
        {
            long skipped = input.skip(remaining);
            if (skipped > 0)
                remaining -= (int) skipped;
            else if (input.read() == -1)
                throw new EOFException();
            else
                remaining--;
        } while (remaining > 0);
    }

    private void reportProtocolError(Exception e)
    {
        PrintStream o = System.out;
        o.println("Protocol Error: " + e.getMessage());
        try
        {
            this.dumpBytes();
        } catch (IOException ioe)
        {
            o.println(" -- Failed to dump current transation --");
        }
        e.printStackTrace(o);
    }

    /**
     * Prints up to 1000 bytes from the mark as two-character hex, 32 per line. It consumes the
     * stream as it goes.
     */
    private void dumpBytes() throws IOException
    {
        this.input.reset();
        int next = this.input.read();
        int count = 0;
        while (next != -1 && count < 1000)
        {
            String decimal = (next & 0x00ff) + "";
            BigInteger n = new BigInteger(decimal);
            String hex = n.toString(16);
            hex = HexCodec.pad(hex, 2, '0', true);
            System.out.print(hex + " ");
            
            next = this.input.read();
            
            count++;
            
            // Starts a new line after every 32 bytes, when the low five bits of count are zero.
            if ((count & 0x1f) == 0)
                System.out.println();
        
        }
    }

    public final void addHandler(ValueListener handler)
    {
        // Only enforced when assertions are on. handlers is a plain ArrayList, so adding while the
        // thread runs is not guarded.
        if(!assertionsDisabled && this.thread.isAlive())
        {
            throw new AssertionError();
        } else
        {
            this.handlers.add(handler);
            return;
        }
    }

    public final void close()
    {
        // Volatile, so the reader thread sees the change. It only affects what handleError prints.
        this.closing = true;
    }

    public final int getMessageCount()
    {
        return this.messageCount;
    }

    final java.util.List handlers;
    private final SessionManager protocol;
    private final Thread thread;
    private final HuffmanInputStream input;
    private volatile boolean closing;
    private int messageCount;
    private static boolean assertionsDisabled;

    static 
    {
        // True when assertions are off for this class, so the check in addHandler runs only when
        // they are enabled.
        assertionsDisabled = !IncomingConnectionHandler.class.desiredAssertionStatus();
    }
   


}
