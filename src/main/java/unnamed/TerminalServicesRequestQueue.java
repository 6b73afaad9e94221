/*
 * Buffers rows passed to handleProfile until there is both a sink from handleUpdate and a terminal
 * services model that reports valid, then writes them to the sink with addLines. While rows wait,
 * one listener is registered on the terminal services. flushPending removes it once everything can
 * be written.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import wmt.common.framework.ContextId;
import wmt.common.framework.LocationDescriptor;
import wmt.common.framework.PhysicalLocation;
import wmt.common.framework.ParentComponent;
import wmt.common.framework.TransitionListener;
import syviza.definition.ObjectDef;

public final class TerminalServicesRequestQueue
        implements ProfileHandler
{

    private SnmpDialog sink;
    private List pending = new ArrayList();
    ParentComponent terminalServices;
    private TransitionListener terminalListener;

    public TerminalServicesRequestQueue()
    {
    }

    public final void handleProfile(ContextId contextId, ObjectDef[] columns, String string)
    {
        ValueRow values = new ValueRow(this,contextId, columns, string);
       if (isReady())
        {
            sink.addLines(values.getValues());
        }
        else
        {
            pending.add(values);
            registerListener();
        }
    }

    public final void setTerminalServices(ParentComponent services)
    {
        terminalServices = services;
        // services must not be null. If the model is invalid and a listener is already registered,
        // flushPending returns early and leaves the rows pending.
        if (terminalServices.isModelValid() || terminalListener != null)
        {
            flushPending();
            return;
        } else
        {
            registerListener();
            return;
        }
    }

    private void registerListener()
    {
        // Does nothing until terminal services are set, so rows stay pending until
        // setTerminalServices registers the listener. The null check on the listener keeps it to
        // one.
        if (terminalServices != null && terminalListener == null)
        {
            terminalListener = new ActionForwarder4(this);
            terminalServices.addTerminalServicesListener(terminalListener);
            return;
        } else
        {
            return;
        }
    }

    public final void handleUpdate(SnmpDialog teldialog)
    {
        sink = teldialog;
        flushPending();
    }

    final void flushPending()
    {
        if (!isReady())
        {
            return;
        }
        terminalServices.removeTerminalServicesListener(terminalListener);
        terminalListener = null;
        if (pending.size() > 0)
        {
            int i = 0;
            // Rows are packed three slots apart, so two pending rows [a, b, c] and [d, e, f]
            // become [a, b, c, d, e, f], written in one addLines call. A row with fewer values
            // leaves null slots.
            String _strings[] = new String[pending.size() * 3];

            Iterator iterator = pending.iterator();
            while (iterator.hasNext())
            {
                ValueRow row = (ValueRow) iterator.next();
                String _strs[] = row.getValues();
                for (int k = 0; k < _strs.length; k++)
                {
                    _strings[i * 3 + k] = _strs[k];

                }
                i++;
            }
            sink.addLines(_strings);
            pending.clear();
        }
    }

    private boolean isReady()
    {
        if (sink == null || terminalServices == null || !terminalServices.isModelValid())
        {
            return false;
        } else
        {
            return true;
        }

    }

    static LocationDescriptor getLocation(TerminalServicesRequestQueue queue, ContextId contextId)
    {
        if (contextId.isLocal())
        {
            // Non-local ids are looked up through terminalServices, which must already be set.
            return PhysicalLocation.fromKey(contextId);
        }
        return queue.terminalServices.getElement(contextId).getLocation();
    }
}
