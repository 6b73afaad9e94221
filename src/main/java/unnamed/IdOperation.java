/*
 * Returns the id of the ModuleComponentInfo that the idSource cell currently holds, read again on
 * every operate call.
 */
package unnamed;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

final class IdOperation implements Operation2
{
    private ValueCell idSource;

    IdOperation(PortOperands operands, ValueCell idSource)
    {
        this.idSource = idSource;
    }

    @Override
	public Object operate()
    {
        return ((ModuleComponentInfo)idSource.getValue()).getId();
    }
}
// vim: set ts=4 et sw=4:
