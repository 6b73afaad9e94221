/*
 * Deferred action that makes a single apply call on a host. The descriptor, list data view and six
 * view bundles captured at construction are passed to Host.apply when run executes, with the
 * bundles packed into an array in the order given. It reports one operand, the constant TRUE
 * binding, whereas ResetTask reports the host's own operand state.
 */
package unnamed;

import portal.publishers.OperandRunnable;

final class ApplyTask
    implements OperandRunnable
{

    private ValueDescriptor descriptor;
    private ListDataView binding;
    private ViewBundle value1;
    private ViewBundle value2;
    private ViewBundle value3;
    private ViewBundle value4;
    private ViewBundle value5;
    private ViewBundle value6;
    private Host view;

    ApplyTask(Host host, ValueDescriptor valueDescriptor, ListDataView dataView, ViewBundle bundle, ViewBundle bundle1, ViewBundle bundle2, 
            ViewBundle bundle3, ViewBundle bundle4, ViewBundle bundle5)
    {
        view = host;
        descriptor = valueDescriptor;
        binding = dataView;
        value1 = bundle;
        value2 = bundle1;
        value3 = bundle2;
        value4 = bundle3;
        value5 = bundle4;
        value6 = bundle5;
    }

    public final void run()
    {
        // Each run builds a fresh six-element array, so repeated runs pass the same bundles
        // without sharing an array.
        view.apply(descriptor, binding, (new ViewBundle[] {
            value1, value2, value3, value4, value5, value6
        }));
    }

    public final portal.publishers.Stateful[] getOperands()
    {
        return (new portal.publishers.Stateful[] {
            portal.publishers.ConstantBinding.TRUE
        });
    }
}
