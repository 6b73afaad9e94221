package unnamed;

import portal.publishers.CompositePublisher2;
import portal.publishers.OperationNode;
import portal.publishers.PublisherWrapper;
import portal.publishers.ValueCell;

/**
 * Builds the views of the BER mode and the bit error mode of a scope: the alternate-mode toggle,
 * the mode shown with ALTERNATE as NORMAL, and the two connected flags.
 */
public final class BerModeController
{
    /** The BER mode (a BerMode). */
    private static final syviza.definition.ObjectDef BER_MODE = ObjectDefinitions.getInstance().attachObject(BerMode.typeInfo, "RING_UNWRAP_MODE");

    /** The bit error mode (a BitErrorMode). */
    private static final syviza.definition.ObjectDef BIT_ERROR_MODE = ObjectDefinitions.getInstance().attachObject(BitErrorMode.TYPE_INFO, "RING_WRAP_MODE");

    /** True while the mode is ALTERNATE; setting it switches to ALTERNATE or back to the saved modes. */
    final ValueCell alternateToggle;

    /** The mode, with ALTERNATE shown as NORMAL. */
    final ValueCell displayedMode;

    /** True while the mode is not ALTERNATE. */
    final ValueCell connected;

    /** True while the mode is not ALTERNATE and the error mode is not BER_10_6. */
    final ValueCell bothConnected;

    public BerModeController(Scope scope)
    {
        this(scope.scalarAll(BER_MODE), scope.scalarAll(BIT_ERROR_MODE));
    }

    public BerModeController(ValueCell mode, ValueCell errorMode)
    {
        // The saved modes start as NORMAL, what turning the toggle off restores before any other
        // mode was seen.
        CompositePublisher2 savedMode = new CompositePublisher2(BerMode.NORMAL);
        CompositePublisher2 savedError = new CompositePublisher2(BitErrorMode.NORMAL);
        this.alternateToggle = new PublisherWrapper(new ToggleOperator3(this, mode, errorMode, savedMode, savedError));
        this.displayedMode = new PublisherWrapper(new StateOperator2(this, mode));
        this.connected = new OperationNode(new NotDisconnectedOperator(this, mode), mode);
        this.bothConnected = new OperationNode(new BothConnectedOperator(this, mode, errorMode), mode, errorMode);
    }
}
