/*
 * Produces the connection numbers 1 to n for the dialog's current target, where n is the count
 * stored in the map for the target's connectable. A missing count gives an empty list, and a count
 * of 3 gives [1, 2, 3].
 */
package unnamed;

import java.util.ArrayList;
import java.util.Map;

import portal.publishers.Operation2;

final class ConnectionNumberOperation
        implements Operation2
{
    private Map connectionCounts;
    private CircuitConnectionDialog dialog;

    ConnectionNumberOperation(CircuitConnectionDialog dialog, Map connectionCounts)
    {
        this.dialog = dialog;
        this.connectionCounts = connectionCounts;
    }

    public final Object operate()
    {
        ArrayList connectionNumbers = new ArrayList();

        Integer count = (Integer)this.connectionCounts.get(
                ((ConnectionInfo)this.dialog.targetCell.getValue()).getConnectable());

        if(count != null)
        {
            for(int counter = 0; counter < count.intValue(); counter++)
            {
                connectionNumbers.add(NumberUtil.boxInt(
                        counter + 1));
            }
        }
        return connectionNumbers;
    }
}
