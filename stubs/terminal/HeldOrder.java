/*
 * Stand-in for the radio terminal (not the product): the order in which the stand-in lists the
 * values it holds (see ObjectStore.heldValues): by context, then object name, then instance.
 */
package terminal;

import java.util.Comparator;

final class HeldOrder implements Comparator
{
    public int compare(Object a, Object b)
    {
        Object[] x = (Object[]) a;
        Object[] y = (Object[]) b;
        int c = ((Integer) x[0]).compareTo((Integer) y[0]);
        if (c == 0)
        {
            c = ((ObjectInfo) x[2]).name.compareTo(((ObjectInfo) y[2]).name);
        }
        return c != 0 ? c : Instances.compare((byte[]) x[1], (byte[]) y[1]);
    }
}
