package wmt.common.framework;

/**
 * Interface used by parent managed Components to give them control over the children they manage.
 */
public interface ParentComponent extends NamedModel, TerminalServicesListenable, ServiceModel {
    /**
     * Lists the managed children of this parent.
     */
    LogicalComponent2[] getChildren();

    LogicalComponent2 getChildByName(String name);

    LogicalComponent2 getChildByContextId(ContextId context);

    /**
     * findChildByContextId is declared separately from getChildByContextId; the difference is not
     * shown here.
     */
    LogicalComponent2 findChildByContextId(ContextId context);

    /**
     * The managed child that stands for the context, as getChildByContextId finds it.
     */
    default LogicalComponent2 getElement(ContextId context) {
        return getChildByContextId(context);
    }
}
