/*
 * An Operation that copies the source cell's collection into a new HashSet on each evaluation,
 * which drops duplicates, and names that cell as its only operand. Its inverse does nothing with
 * the result it receives.
 */
package unnamed;

import java.util.Collection;
import java.util.HashSet;

import portal.publishers.Operation;
import portal.publishers.Stateful;
import portal.publishers.ValueCell;

final class SetCopyOperation implements Operation
  {
    private ValueCell source;

    SetCopyOperation(ValueCell alarmsSet)
      {
        this.source = alarmsSet;
      }

    public final Object operate()
      {
        Collection set = (Collection)this.source.getValue();
        return new HashSet(set);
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
