/*
 * Adapts one DeltaAccumulator to Lifecycle: close flushes it, open starts it, reset clears it, and
 * getChildren reports it as the only child.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

final class ComponentLifecycle implements Lifecycle
{
  private portal.publishers.DeltaAccumulator component;

  ComponentLifecycle(final SettingsPanel owner, portal.publishers.DeltaAccumulator in)
  {
    this.component = in;
  }

  public final void close()
  {
    this.component.flush();
  }

  public final void open()
  {
    this.component.start();
  }

  public final void reset()
  {
    this.component.clear();
  }

  public final List getChildren()
  {
    // The list is fixed-size and backed by a one-element array.
    return Arrays.asList(new portal.publishers.Subscribable[] { this.component });
  }
}
