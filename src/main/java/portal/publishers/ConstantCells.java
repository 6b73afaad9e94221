package portal.publishers;

/**
 * Constant cells for an enabled state.
 */
public final class ConstantCells {
    public static final ConstantBinding ENABLED = ConstantBinding.TRUE;
    public static final ConstantBinding DISABLED = ConstantBinding.FALSE;

    private ConstantCells() {
    }
}
