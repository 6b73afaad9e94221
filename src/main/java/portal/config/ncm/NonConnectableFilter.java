/*
 * Filter over pairs whose second element is a PortReference. It accepts invalid references and
 * CHANNEL_ONE ports, and rejects valid ports on any other connectable type.
 */
package portal.config.ncm;

import unnamed.ConnectionType;
import unnamed.ObjectFilter;
import unnamed.Pair;

final class NonConnectableFilter implements ObjectFilter {

  NonConnectableFilter(final NcmMainPanel actualPanel) {}

  public boolean applies(final Object object) {
    final Pair dataPair = (Pair)object;
    final PortReference port = (PortReference)dataPair._y;
    // Example: (CHANNEL_TWO, 3) is rejected, while NONE and (CHANNEL_ONE, 3) pass.
    if (port.isValid() &&
        port.getConnectable() != ConnectionType.CHANNEL_ONE) {
      return false;
    }

    return true;
  }

}
