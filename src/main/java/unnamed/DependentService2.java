/*
 * Service that holds a ranged integer configuration and depends on a model sensor watching changes
 * to that configuration. The sensor is set not to be one-shot. Error action 32 of the sensor
 * routes to a reset handler bound to this service.
 */
package unnamed;

import wmt.common.framework.Locatable;
import wmt.common.framework.NamedHandler;
import wmt.common.framework.ServiceBase;

public final class DependentService2 extends ServiceBase {
  final RangedManagedInteger configuration;

  public DependentService2(NamedHandler handler, PublisherDatabase publisherDatabase, Locatable locatable, RangedManagedInteger configuration) {
    this(handler, publisherDatabase, locatable, configuration, false);
  }

  private DependentService2(NamedHandler handler, PublisherDatabase publisherDatabase, Locatable locatable, RangedManagedInteger configuration, boolean flag) {
    super(handler);
    this.configuration = configuration;
    // The configuration field must be assigned before this line, since the change batch is built
    // from the field rather than from the parameter.
    ModelSensor radioConfigurationProvider = new ModelSensor(handler, publisherDatabase, locatable, new ChangeBatch(this.configuration));
    radioConfigurationProvider.setErrorAction(32, new RadioResetHandler(this));
    radioConfigurationProvider.setOneshot(false);
    this.addServiceDependencies(radioConfigurationProvider);
  }

  public final RangedManagedInteger getConfiguration() {
    return this.configuration;
  }
}
