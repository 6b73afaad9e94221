/*
 * Builds a new ExclusionFilter on each call from the panel and the list currently held in the
 * source cell.
 */
package portal.config.ethernet.erps;

import java.util.List;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

final class FaFactoryOperation implements Operation2
{
  private ValueCell           source;
  private OamSettingsPanel    context;
          
  FaFactoryOperation(OamSettingsPanel context, ValueCell source)
  {
    this.context = context;
    this.source = source;
  }
  
  public final Object operate()
  {
    return new ExclusionFilter(context, (List) source.getValue());
  }
}
