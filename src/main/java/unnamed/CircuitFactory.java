/*
 * Supplies operations by handing each request's scope to ChannelBundleOperation.build.
 */
package unnamed;

import portal.publishers.Operation;

final class CircuitFactory implements OperandFactory {

  public Operation create(Scope scope) {
    return ChannelBundleOperation.build(scope);
  }

}
