/*
 * Evaluates to a boxed true as soon as one port of the PortGroup in the source cell passes the
 * filter. It gives false when none passes or the group has no ports. Each port is cast to
 * ProtectedChannel before the test.
 */
package unnamed;

import java.util.Iterator;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

public class PortMatchPublisher implements Operation2
  {
    private ValueCell portsSource;
    private ObjectFilter filter;

    PortMatchPublisher(ValueCell listSourceF, ObjectFilter filter)
      {
        this.portsSource = listSourceF;
        this.filter = filter;
      }

    public final Object operate()
      {
        PortGroup pg = (PortGroup)this.portsSource.getValue();
        Iterator iterator = pg.getPorts().iterator();
        while (iterator.hasNext())
          {
            ProtectedChannel endpoint = (ProtectedChannel)iterator.next();
            if (this.filter.applies(endpoint))
              return DisplayFlags.box(true);
          }
        return DisplayFlags.box(false);
      }

    public PortMatchPublisher()
      {
      }
  }
