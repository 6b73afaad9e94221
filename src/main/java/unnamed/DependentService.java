package unnamed;

import wmt.common.framework.MessageLevel;
import wmt.common.framework.NamedHandler;
import wmt.common.framework.ServiceBase;
import wmt.common.framework.UpdatableSensor;

/**
 * Service that depends on an item and a sensor and reports the state of the item.
 */
public final class DependentService
         extends ServiceBase
      implements ResultConsumer, ItemInfo2
{
  private final ItemInfo service;
  private final UpdatableSensor connector;

  /**
   * Constructs the service and registers both the item and the sensor as its dependencies.
   */
  public DependentService(NamedHandler handler, ItemInfo service, UpdatableSensor connector) {
    super(handler);

    Checks.requireNonNull(service);
    this.service = service;
    this.connector = connector;
    addServiceDependencies(this.service);
    addServiceDependencies(this.connector);
  }

  public void accept(EventHandler2 event) {
  }

  /**
   * Value, state, name and tooltip all come from the item.
   */
  public MessageLevel getValue() {
    MessageLevel value = service.getSource();
    return value;
  }

  public boolean isEnabled() {
    boolean result = service.isActive();
    return result;
  }

  public String getName3() {
    return service.getTitle();
  }

  public String getTooltip() {
    return service.getSubtitle();
  }
}
