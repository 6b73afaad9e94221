package wmt.common.framework;

/**
 * The contexts an interface description can be given. DEFAULT_OPTION is the one of a placeholder
 * description, which stands for no interface and so belongs to no context: the empty id.
 */
public final class InterfaceOption {
    public static final ContextId DEFAULT_OPTION = ContextId.INVALID;

    private InterfaceOption() {
    }
}
