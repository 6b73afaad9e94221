/*
 * Object filter that rejects rows whose remote connectable info is connected and whose direction
 * is BACKWARD; every other row passes.
 */
package unnamed;

import portal.publishers.RowValues;

/** 
 * Rejects rows that are connected and have the excluded direction.
 * 
 */
final class ConnectionFilter2 implements ObjectFilter {
    public boolean applies(final Object value) {
        final RowValues row = (RowValues) value;
        
        // The connection info is cast and used without a null check, so each row needs a value
        // under remoteConnectableKey; a null direction simply fails the equals test.
        if (((ConnectionInfo) row.getValue2(
                ModuleCircuitTable.remoteConnectableKey)).isConnected()
                && ConnectionDirection.BACKWARD.equals(
                        row.getValue2(ModuleCircuitTable.directionKey))) {
            return false;
        }
        return true;
    }
}
