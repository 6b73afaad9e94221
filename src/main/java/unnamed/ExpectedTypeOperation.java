/*
 * Returns the expected component type of the ModuleComponentInfo that the source cell currently
 * holds, read again on every operate call.
 */
package unnamed;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

final class ExpectedTypeOperation implements Operation2
{
    private ValueCell source;

    ExpectedTypeOperation(PortOperands operands, ValueCell source)
    {
        this.source = source;
    }

    @Override
	public Object operate()
    {
        return ((ModuleComponentInfo)source.getValue()).getExpectedComponentType();
    }
}
// vim: set ts=4 et sw=4:
