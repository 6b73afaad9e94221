/*
 * Groups Refreshable2 tasks so that one refresh call refreshes each of them in the order given. An
 * exception from one task stops the rest, and an empty group does nothing.
 */
package unnamed;

final class CompositeTask implements Refreshable2
{

    public CompositeTask (Refreshable2... arefreshable2)
    {
        tasks = arefreshable2;
    }

    public final void refresh ()
    {
        Refreshable2 arefreshable2[] = tasks;
        int i = arefreshable2.length;
        for (int j = 0; j < i; j++)
        {
            Refreshable2 refreshable2 = arefreshable2[j];
            refreshable2.refresh();
        }

    }

    private final Refreshable2 tasks[];
}
