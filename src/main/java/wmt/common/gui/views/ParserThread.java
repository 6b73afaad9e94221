/*
 * Background thread that opens the archive's active configuration stream, hands it with a byte
 * buffer to the parser, and prints the parser's message. The stream is closed in the finally block
 * whether or not parsing succeeds. If an IOException occurs or the message contains "Error", a
 * HideWindowTask is queued on the Swing event thread.
 */
package wmt.common.gui.views;

import java.io.IOException;
import java.io.InputStream;

import javax.swing.SwingUtilities;

import unnamed.VersionDownloader;

final class ParserThread extends Thread
{
    private wmt.common.app.ConfigArchive source;
    private VersionDownloader parser;
    private byte data[];
    final String name;
    final ConfigRestorePanel owner;

    ParserThread(ConfigRestorePanel owner, String threadName, wmt.common.app.ConfigArchive source, VersionDownloader parser, byte data[], String name)
    {
        super(threadName);
        this.owner = owner;
        this.source = source;
        this.parser = parser;
        this.data = data;
        this.name = name;
    }

    public final void run()
    {
        InputStream stream = null;
        int failed = 0;
        String msg = null;
        try
        {
            stream = source.openActiveConfig();
            msg = parser.parse(data, stream);
        }
        catch(IOException e) { failed = 1; msg = e.toString(); e.printStackTrace(); }
        finally
        {
            portal.ui.widgets.StreamCloser.close2(stream);
        }
        String message = msg;
        // The null check comes before indexOf, so a null message skips the search. invokeLater is
        // needed because run executes on this worker thread rather than the event thread.
        if(failed != 0 || message != null && message.indexOf("Error") >= 0)
            SwingUtilities.invokeLater(new HideWindowTask(this));
        System.out.println(msg);
    }
}
