package unnamed;

import portal.publishers.Operation2;

/**
 * Returns, as a boxed flag, whether the protection information for the scope's context
 * reports {@link ProtectionInfo#hasSelection()}.
 *
 */
final class EnabledStateOperation implements Operation2 {
    private SlotProtectionManager source;
    private Scope context;


    EnabledStateOperation(SlotProtectionManager source, Scope context) {
        this.source = source;
        this.context = context;
    }

    /**
     * The information is fetched fresh on every call; nothing is cached between calls.
     */
    public Object operate() {
        return DisplayFlags.box(source.getChildProtections(context.getFramework()).hasSelection());
    }


}
