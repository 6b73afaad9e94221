/*
 * An operation that reads a ContextId from its source cell and returns a ContextFilteredList over
 * an operation chosen for that id. Slot ids pick a factory by the device type the
 * ComponentRegistry reports. Protection ids either combine the operations for their parent and
 * root contexts or fall back to the default provider. All other ids use the default provider, and
 * the source, registry and protection manager are reported as operands.
 */
package unnamed;

import portal.publishers.Operation;
import portal.publishers.Stateful;
import portal.publishers.ValueCell;
import wmt.common.framework.ContextId;
import wmt.common.framework.DeviceType;
import wmt.common.framework.MessageLevel;

final class OperandResolver implements Operation {

  private final ComponentRegistry filter;
  final SlotProtectionManager key;
  private final Scope context;
  private final ValueCell source;

  public OperandResolver(
      Scope context, ValueCell source, ComponentRegistry filter, SlotProtectionManager key) {
    this.context = context;
    this.source = source;
    this.filter = filter;
    this.key = key;
  }

  @Override
  public Stateful[] getOperands() {
    return new Stateful[] {source, filter, key};
  }

  /**
   * For protection ids the method recurses: the parent and root contexts are resolved here too, so
   * either may itself be a slot or a protection.
   */
  private Operation resolveOperand(ContextId id) {
    OperationFactory factory = null;
    if (id.isSlot()) {
      // An empty resolved context skips the device-type lookup and always yields the default
      // source.
      if (filter.resolveContext(id).isEmpty()) {
        return DataSourceFactory.defaultProvider.create(context);
      }
      DeviceType deviceType = filter.resolveContext(id).getDevice();
      factory = (OperationFactory) DataSourceFactory.providers.get(deviceType);
    } else if (id.isProtection()) {
      MessageLevel level;
      // The combined case needs a selection that is not internal and whose promoted level is the
      // level itself; any other selection gets the default source.
      if (!(level = key.getProtectionInfo2(id).getSelection()).isInternal()
          && level.getPromoted() == level) {
        MessageLevel[] levels = {MessageLevel.trace, MessageLevel.verbose};
        ContextId copy = id;
        OperandResolver self = this;
        ProtectionInfo info = key.getProtectionInfo2(copy);
        return new CombinedProtectionOperation(
            self,
            self.resolveOperand(info.getParentContext()),
            self.resolveOperand(info.getRootContext()),
            levels
        );
      } else {
        return DataSourceFactory.defaultProvider.create(context);
      }
    }
    // Reached for slots that have a device type, and for ids that are neither slot nor protection.
    // With no factory registered, the default provider is used.
    if (factory != null) {
      return factory.create(context.withFramework(id));
    }
    return DataSourceFactory.defaultProvider.create(context);
  }

  @Override
  public void inverse(Object input) {}

  @Override
  public Object operate() {
    OperandResolver self = this;
    ContextId id = (ContextId) source.getValue();
    Operation op = self.resolveOperand(id);
    return new ContextFilteredList(self, op, id);
  }
}
