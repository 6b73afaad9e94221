/*
 * Creates a fresh PortApplicabilityFilter on each operate call from the values held at that
 * moment. These are a map, two Boolean flags and an overrides map from its cells, the framework
 * from the name factory, and the panel's speed source. Because cells are read per call and not at
 * construction, each new filter reflects the latest inputs.
 */
package portal.config.ethernet.erps;

import java.util.Map;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

import unnamed.Scope;

final class DfFactoryOperation implements Operation2
{
  private ValueCell            mapSource;
  private Scope                nameFactory;
  private ValueCell                firstFlagSource;
  private ValueCell                secondFlagSource;
  private ValueCell           overridesSource;
  private OamSettingsPanel    context;
  
  DfFactoryOperation(OamSettingsPanel context, ValueCell mapSource, 
                         Scope nameFactory, ValueCell firstFlagSource, ValueCell secondFlagSource, 
                         ValueCell overridesSource)
  {
    this.context = context;
    this.mapSource = mapSource;
    this.nameFactory = nameFactory;
    this.firstFlagSource = firstFlagSource;
    this.secondFlagSource = secondFlagSource;
    this.overridesSource = overridesSource;
  }
  
  public final Object operate()
  {
    return new PortApplicabilityFilter(context, (Map) mapSource.getValue(), nameFactory.getFramework(),
                                       (Boolean) firstFlagSource.getValue(), (Boolean) secondFlagSource.getValue(), 
                                       (Boolean) context.speedSource.getValue(), (Map) overridesSource.getValue());
  }
}
