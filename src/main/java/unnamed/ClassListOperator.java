package unnamed;

import java.util.ArrayList;

final class ClassListOperator implements portal.publishers.Operation2 {

    /** Scope providing the current context */
    private Scope fk;

    /** Component lookup mechanism */
    private ComponentRegistry registry;

    /**
     * Create new instance of {@link ClassListOperator}
     * 
     * @param view parent panel providing instance
     * @param fk scope providing the current context
     * @param registry component lookup mechanism
     */
    ClassListOperator(final DevicePanel view, final Scope fk, final ComponentRegistry registry) {
        this.fk = fk;
        this.registry = registry;
    }

    /**
     * Only a slot context can report IDLE, and only when its node is not in use; otherwise the
     * list is empty.
     */
    @Override
	public Object operate() {
        ArrayList result;

        wmt.common.framework.ContextId context = fk.getFramework();
        result = new ArrayList();
        if (context.isSlot()) {
            StatusPresenter source = registry.resolveContext(context);
            if (!source.isEnabled()) {
                result.add(wmt.common.framework.StatusType.IDLE);
            }
        }
        return result;
    }
}
