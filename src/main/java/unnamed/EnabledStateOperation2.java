/*
 * Computes, as a boxed display flag, whether a configurable operand is switched on and holds the
 * expected object.
 */
package unnamed;

import portal.publishers.Operation2;

final class EnabledStateOperation2 implements Operation2
{

    private ConfigurableOperand state;
    private Object expected;

    EnabledStateOperation2(CheckBoxMenuEntry entry, ConfigurableOperand operand, Object obj)
    {
        super();
        state = operand;
        expected = obj;
    }

    public final Object operate()
    {
        EnabledStateOperation2 operation = this;
        // On means a nonzero first value; a null expected object accepts any operand object.
        boolean enabled = operation.state.getFirstValue().intValue() != 0;
        boolean matches = operation.expected == null || operation.expected.equals(operation.state.getObject());
        return ((Object) (DisplayFlags.box(enabled && matches)));
    }

}
