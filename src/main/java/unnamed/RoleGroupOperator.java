/*
 * Wraps the ProtectionRole held by the role cell in a new RoleGroupMapper on each operate call;
 * the Stateful passed in must be a ValueCell.
 */
package unnamed;

import portal.publishers.Operation2;
import portal.publishers.Stateful;

final class RoleGroupOperator implements Operation2
{
    private Stateful roleSource;


    RoleGroupOperator(Stateful roleSource)
    {
        this.roleSource = roleSource;
    }


    public final Object operate()
    {
        return new RoleGroupMapper((ProtectionRole)((portal.publishers.ValueCell)roleSource).getValue());
    }
}
