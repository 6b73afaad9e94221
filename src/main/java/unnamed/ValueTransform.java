/*
 * Maps a StateInfo to a boxed display flag that is true when its level supports the circuit type
 * of the CircuitConfigView; only that view is kept.
 */
package unnamed;

import portal.publishers.ReflectiveInvoker;

final class ValueTransform implements ReflectiveInvoker
{
    private CircuitConfigView rules;

    ValueTransform(final ModuleTablePanel moduleGraphicsPanel, final CircuitConfigView circuitConfigView)
    {
        rules = circuitConfigView;
    }

    public final Object invoke(final Object o)
    {
        final StateInfo stateInfo = (StateInfo)o;
        return DisplayFlags.box(stateInfo.getLevel().supports(rules.getCircuitType()));
    }
}
