/*
 * An Operation that copies the source cell's collection into a new ArrayList on each evaluation
 * and names that cell as its only operand. Its inverse does nothing with the result it receives.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

import portal.publishers.Operation;
import portal.publishers.Stateful;
import portal.publishers.ValueCell;

final class ListCopyOperation implements Operation
  {
    private ValueCell source;

    ListCopyOperation(ValueCell source)
      {
        this.source = source;
      }

    public final Object operate()
      {
        Collection set = (Collection)this.source.getValue();
        return new ArrayList(set);
      }

    public final Stateful[] getOperands()
      {
        return new Stateful[]
          { this.source };
      }

    public final void inverse(Object result)
      {
      }
  }
