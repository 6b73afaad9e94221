/*
 * Holds a component and what is needed to allocate a mnemonic for it later. fire asks the registry
 * for a mnemonic index for the stored name, code and checked flag, and reports that index to the
 * listener.
 */
package unnamed;

import javax.swing.JComponent;

final class DeferredAction
{
    private JComponent component;
    private String componentName;
    private int code;
    private IndexListener listener;
    private final boolean checked;
    private MnemonicRegistry registry;

    public DeferredAction(MnemonicRegistry registry, JComponent component, String name, int code, IndexListener listener, boolean checked)
    {
        super();
        this.registry = registry;
        this.component = component;
        this.componentName = name;
        this.code = code;
        this.listener = listener;
        this.checked = checked;
    }

    public void fire()
    {
        int index;

        index = MnemonicRegistry.allocateMnemonic(registry, componentName, code, checked);
        // Zero means no index was allocated, so the listener is not called in that case.
        if (index != 0)
        {
            listener.handleIndex(index);
        }
    }

    public JComponent getComponent()
    {
        return component;
    }
}
