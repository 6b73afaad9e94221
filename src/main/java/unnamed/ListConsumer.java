/*
 * Panel provider that also accepts a list of values.
 */
package unnamed;

import java.util.List;

public abstract interface ListConsumer extends PanelProvider
{
  public abstract void accept(List paramList);
}
