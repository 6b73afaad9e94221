/*
 * Fetches a URL on a background thread and hands the bytes to a DataSink through tasks queued on
 * the AWT event thread. load stores the URL and sink and then starts the thread. run posts a key
 * that it prompts for when the account level is 2, or otherwise fetches text, then queues delivery
 * and a finished notice. Because invokeLater runs tasks in the order queued, delivery always comes
 * before the notice, and any exception queues an error task instead.
 */
package wmt.common.components;

import java.awt.EventQueue;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.util.HashMap;

import unnamed.VersionDownloader;

import wmt.common.app.UserAccount;

final class UrlFetchThread extends Thread
{

    private String url;
    DataSink callback;


    /**
     * Starts the thread that fetches {@code url}.
     *
     * @param  url
     */
    public final void load(String url, DataSink fc)
    {
        this.url = url;
        callback = fc;
        try
        {
            // Thread.start throws if the thread has already been started, so a second load only
            // prints the stack trace.
            this.start();
        }
        catch (final Exception ex)
        {
            ex.printStackTrace();
        }

    }

    @Override
	public final void run()
    {
        try
        {
            final VersionDownloader vd;

            vd = new VersionDownloader(new URL(this.url), null);
            if (UserAccount.create().getLevel() == 2)
            {
                final char[] key;

                // promptKey blocks this worker thread until the event-thread prompt returns.
                key = promptKey();

                if (key == null)
                {
                    EventQueue.invokeLater(new NotifyFinishedTask(this));
                    // abort
                    return;
                }
                final HashMap<String,byte[]> post;

                post = new HashMap<String,byte[]>();

                // The key is turned into bytes with the platform's default charset.
                post.put("key", new String(key).getBytes());

                final byte[] bytes;

                bytes = vd.post(post);
                if (bytes != null)
                {
                    deliver(bytes);
                }
                else
                {
                    // A failed post still delivers, with null, before the finished notice.
                    deliver(null);
                }
            }
            else
            {
                final byte[] text;
                final String fetched;

                fetched = vd.fetchText();
                if (fetched == null)
                {
					// A null text result is delivered as an empty array, so the sink gets a
					// non-null value on this path.
					text = new byte[0];
                }
                else
                {
					text = fetched.getBytes();
                }
                deliver(text);
            }
            // The fetch is over: the callback is told after the bytes, as the cancel path tells it.
            EventQueue.invokeLater(new NotifyFinishedTask(this));
        }
        catch (final Exception ex)
        {
            ex.printStackTrace();
            // Neither delivery nor the finished notice is queued after a failure, only the error
            // task.
            EventQueue.invokeLater(new ReportErrorTask(this));
        }
    }

    /**
     * Asks for the key on the event thread.
     *
     * @return the key, or {@code null} if none was given
     */
    private char[] promptKey()
    {
        final char[][] key;

        // A one-element array lets the event-thread task write its result back to this thread.
        key = new char[][] { null };
        try
        {
            EventQueue.invokeAndWait(new TextLoadTask(this, key));
        }
        catch (final InterruptedException ex)
        {
        }
        catch (final InvocationTargetException ex)
        {
        }
        // If the wait is interrupted or the task throws, the slot stays null, which run treats as
        // a cancelled prompt.
        return key[0];
    }


    /**
     * Hands {@code text} over on the event thread.
     *
     * @param  text
     */
    private void deliver(byte[] text)
    {
        EventQueue.invokeLater(new DeliverBytesTask(this, text));
    }

}
