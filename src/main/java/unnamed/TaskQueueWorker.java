/*
 * Runs queued tasks one at a time, first in first out, on whichever thread executes run. enqueue
 * may be called from any thread and wakes the waiting worker.
 */
package unnamed;

import java.util.LinkedList;
import java.util.List;

final class TaskQueueWorker implements Runnable
{
    private final Object lock = new Object();
    private final List queue = new LinkedList();

    TaskQueueWorker()
    {
    }

    public final void run()
    {
        do
        {
            if(Thread.interrupted())
                break;
            try
            {
                Runnable work = null;
                synchronized(lock)
                {
                    if(queue.size() == 0)
                        lock.wait();
                    work = (Runnable)queue.get(0);
                    queue.remove(0);
                }
                // The task runs outside the lock, so enqueue is not blocked while it works. An
                // exception from the task is printed and the loop goes on, while an interrupt ends
                // the loop.
                work.run();
            }
            catch(InterruptedException e)
            {
                break;
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }
        } while(true);
    }

    public final void enqueue(Runnable work)
    {
        synchronized(lock)
        {
            queue.add(work);
            lock.notifyAll();
        }
    }

}
