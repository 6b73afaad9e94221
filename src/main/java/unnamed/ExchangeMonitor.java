package unnamed;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import portal.publishers.Subscribable;
import portal.publishers.ValueCell;
import portal.ui.widgets.WidgetUpdateHelper;
import syviza.definition.FrctlMib;

/** Watches the connection state and starts the connect sequence when
 *  the connection is needed.
 */
public final class ExchangeMonitor {

    /**
     * One static marker shared by every instance is the key for the enabled-state scalar.
     */
    private static final EmptyMarker sharedLock = new EmptyMarker();

    private final ValueCell connected;

    final ValueCell activeSource;

    private final ValueCell enabledState;
    
    final JFrame frame;
    
    private final WidgetUpdateHelper pendingA;
    
    final WidgetUpdateHelper pendingB; 

    private boolean enabledFlag;
    
    boolean visibleFlag;



    /** Create a new ExchangeMonitor.
     * @param context the current or local session
     * @param frame the frame whose content pane hosts the updates
     * @param link the initial enabled state
     */
    public ExchangeMonitor(final Scope context, final JFrame frame, 
            final boolean link) {

        this.pendingA = new WidgetUpdateHelper();
        this.pendingB = new WidgetUpdateHelper();
        final Scope connection = context.root();
        this.frame = frame;

        /* setup the connection state*/
        this.connected = NegationOperator.negate(
                TriMappingOperand.ofNullable(
                        connection.scalar(
                                            FrctlMib.handshakeStatusKey)));

        this.activeSource = 
            connection.scalarNoFilter(FrctlMib.activeSourceKey);

        // The scalar starts as false, and refresh sets it to true once.
        this.enabledState = connection.memoryScalar(
                sharedLock, DisplayFlags.box(false));

        this.enabledFlag = link;
        this.pendingA.attach(this.connected, 
                (JComponent) this.frame.getContentPane(), 
                new RefreshAction3(this));
    }

    /** Enable or disable the connect monitoring operation.
     * @param state true to activate the workflow
     */
    public void setEnabled(final boolean state) {
        this.enabledFlag = state;
        refresh();
    }

    /** Called by refreshes to start the connection workflow.
     */
    final void refresh() {
        
        // Nothing happens until the connected state is known and monitoring is enabled.
        if (!this.connected.isAvailable()
                || !this.enabledFlag) {
            return;
        }
        final boolean stateA = ((Boolean)
                this.connected.getValue()).booleanValue();

        // The connect sequence is attached only when connected and not yet started. Setting the
        // flag first keeps later refreshes from attaching it again.
        if (stateA && !((Boolean) this.enabledState.getValue()).booleanValue()) {
            //mark the workflow as started so that it is only
            //triggered once
            this.enabledState.setValue(DisplayFlags.box(true));
            this.pendingB.attach(this.activeSource, 
                    (JComponent) this.frame.getContentPane(),
                    new ConnectAction(this));
        }
    }

    /** Return true when the monitor has been activated. 
     *  @return the current monitoring state (unconditional)
     */
    public boolean isActive() {
        return this.enabledState.isAvailable() && ((Boolean) this.enabledState
                .getValue()).booleanValue();
    }

    /** Return the enable (controlled) signal.
     *  @return the state
     */
    public Subscribable getEnabledState() {
        return this.enabledState;
    }

    /** Return the negation of the enabled state signal.
     * 
     * @return the state
     */
    public ValueCell getConnectedState() {
        // Returns a new negation cell on each call.
        return NegationOperator.negate(this.enabledState);
    }

    /** Tells the user which source the terminal is now connected to (see postStatus).
     * @param recipient the active source's name
     */
    final void connect(final String recipient) {
        postStatus(this, recipient);
    }

    /** Runs a status update with the given text on the event dispatch thread.
     * @param monitor the monitor to update
     * @param text the text to pass on
     */
    static void postStatus(final ExchangeMonitor monitor, final String text) {
        // The status update is queued onto the event dispatch thread, so callers may be on any
        // thread.
        SwingUtilities.invokeLater(new ErrorDialogRunnable(monitor, text));
    }

}
