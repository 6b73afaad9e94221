/*
 * Runs a request sequence on the session that ConnectionManager reports as current and turns the
 * replies into messages for the owner's location. onStart and onStop both go through startSession,
 * which clears all run state and registers this object on the session; onStart takes the GET route
 * through openSession, onStop takes the SET route through runPhase. runPhase lets the onPhase
 * hooks fill a ConnectionContext and sends the request, and the reply listeners created here call
 * back into runPhase, finish and the message adders. finish detaches, releases the pending request
 * and fires one of four events.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import wmt.common.framework.ConnectionManager;
import wmt.common.framework.Locatable;
import wmt.common.framework.LocationDescriptor;
import wmt.common.framework.ReportBuilder;
import wmt.common.framework.TargetHost;

/**
 * Sends a sequence of requests over the current session and collects the
 * resulting messages for the location of its owner.
 */
public abstract class AbstractRequestHandler extends ManagedStateMachine implements ValueListener {

    /**
     * Throws NullPointerException when targetHost or the owner is null; the owner supplies the
     * location used in every message.
     */
    public AbstractRequestHandler(String name, TargetHost targetHost, Locatable _owner) {
        super(name);
        location = _owner;
        if (targetHost == null || location == null) {
            throw new NullPointerException();
        }
    }

    /**
     * When shouldRun returns false no session is touched: clearMessages leaves both lists empty
     * and failed false, so finish reaches fireDefaultEvent and reports okay true.
     */
    protected final void onStart() {
        if (shouldRun()) {
            startSession(false);
        } else {
            clearMessages();
            finish();
        }
    }

    protected final void onStop() {
        startSession(true);
    }

    /**
     * Resets every per-run flag, the lists, the target and indexes, so a handler can run again
     * after finish without earlier results leaking in. singleRun becomes autoRetry: false takes
     * the GET route via openSession, true the SET route via runPhase(true).
     */
    private void startSession(boolean singleRun) {
        finished = false;
        autoRetry = singleRun;
        cancelled = false;
        firstRun = true;
        pending = null;
        clearMessages();
        target = null;
        target = ConnectionManager.getInstance().getCurrentSession();
        // With no current session the NO_SESSION text goes into the warning list, so finish fires
        // event three.
        if (target == null) {
            addWarning(Strings.NO_SESSION.format(new String[0]));
            finish();
            return;
        }
        if (target != null) {
            // Registration lets onValueChanged end the run when the session leaves CONNECTED;
            // finish removes it again.
            target.addListener(this);
        }
        indexes = new int[0];
        if (!autoRetry) {
            openSession();
        } else {
            runPhase(true);
        }
    }

    /**
     * Sends a GET only when a fresh ConnectionContext already has entries, otherwise goes straight
     * to runPhase(true). The reply goes to the RequestResultListener, which calls runPhase(true)
     * when it matches indexes; a send failure becomes a DISRUPTED warning and ends the run.
     */
    final void openSession() {
        if (target == null) {
            return;
        }
        final ConnectionContext request = new ConnectionContext();
        if (request.getEntryCount() > 0) {
            try {
                pending = target.sendRequest(handler, null, request, LimitSpec
                        .first(RequestKind.GET));
            } catch (Exception ex) {
                ex.printStackTrace();
                addCode(ConnectionStatus.DISRUPTED);
                finish();
            }
        } else {
            runPhase(true);
        }
    }

    /**
     * first is true only for the first call of a run. The hooks may call finish (the defaults do),
     * so finished is checked after each one and nothing is sent once the run has ended.
     */
    void runPhase(boolean first) {
        firstRun = first;
        if (target == null) {
            return;
        }
        final ConnectionContext request = new ConnectionContext();
        // GET route: onPhaseTwo runs once on the first call; then phase 0 sends GET and phase 1
        // sends GET_NEXT, with onPhaseFour filling later requests, while phase 2 sends one
        // GET_NEXT with a count of Integer.MAX_VALUE on the first call only.
        if (!autoRetry) {
            try {
                if (firstRun) {
                    onPhaseTwo(request);
                }
                if (finished) {
                    return;
                }
                switch (phase) {
                case 0:
                    if (!firstRun) {
                        onPhaseFour(request);
                    }
                    if (finished) {
                        return;
                    }
                    if (request.getEntryCount() == 0) {
                        // An empty request is only logged to standard output and is still sent.
                        System.out.println(this + Strings.EMPTY_REQUEST.format(new String[0]));
                    }
                    pending = target.sendRequest(requestHandler, null, request, LimitSpec
                            .first(RequestKind.GET));
                    break;

                case 1:
                    if (!firstRun) {
                        onPhaseFour(request);
                    }
                    if (finished) {
                        return;
                    }
                    if (request.getEntryCount() == 0) {
                        System.out.println(this + Strings.EMPTY_REQUEST.format(new String[0]));
                    }
                    pending = target.sendRequest(requestHandler, null, request, LimitSpec
                            .first(RequestKind.GET_NEXT));
                    break;

                case 2:
                    if (firstRun) {
                        if (request.getEntryCount() == 0) {
                            System.out.println(this + Strings.EMPTY_REQUEST.format(new String[0]));
                        }
                        pending = target.sendRequest(requestHandler, null, request, LimitSpec
                                .firstN(RequestKind.GET_NEXT, Integer.MAX_VALUE));
                        break;
                    }
                    // On later calls phase 2 sends nothing and does not call finish.
                    break;

                default:
                    addCode(ConnectionStatus.DISRUPTED);
                    finish();
                    break;
                }
                return;
            } catch (Exception ex) {
                ex.printStackTrace();
                addCode(ConnectionStatus.DISRUPTED);
                finish();
            }
            return;
        }
        // SET route: onPhaseOne fills the first request, onPhaseThree the later ones, and the
        // reply goes to responseListener.
        if (firstRun) {
            onPhaseOne(request);
        } else {
            onPhaseThree(request);
        }
        if (finished) {
            return;
        }
        try {
            pending = target.sendRequest(responseListener, null, request, LimitSpec
                    .first(RequestKind.SET));
        } catch (Exception ex) {
            ex.printStackTrace();
            addCode(ConnectionStatus.DISRUPTED);
            finish();
        }
    }

    /**
     * Only releases the pending request; unlike finish it keeps the session listener and fires no
     * event.
     */
    protected final void onReset() {
        releaseSession();
    }

    /**
     * pending is cleared even when releasing throws, so a later call never releases the same
     * request again.
     */
    private void releaseSession() {
        if (target == null) {
            return;
        }
        if (pending != null) {
            try {
                SecureTerminalConnection.releaseRequest(pending);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            pending = null;
        }
    }

    /**
     * The onPhase hooks end the run by default; a subclass overrides the ones its route uses to
     * fill the request.
     */
    protected void onPhaseOne(ConnectionContext request) {
        finish();
    }

    protected void onPhaseTwo(ConnectionContext request) {
        finish();
    }

    protected void onPhaseThree(ConnectionContext request) {
        finish();
    }

    protected void onPhaseFour(ConnectionContext request) {
        finish();
    }

    protected void onValues(Object bindings[]) {
    }

    protected void onReset2() {
    }

    /**
     * Called once per finish with the current autoRetry value and whether the outcome counted as
     * okay.
     */
    protected void onStateChanged(boolean singleRun, boolean checkOkay) {
    }

    private LocationDescriptor currentLocation() {
        return location.getLocation();
    }

    protected boolean shouldRun() {
        return true;
    }

    /**
     * Outcomes are checked in order: failed adds REQUEST_ABORTED and fires event two; any warning
     * fires event three; addError entries fire event one; no messages fire the default event. Only
     * the last two report okay. Example: one addFormattedError and no warning gives event one and
     * onStateChanged(autoRetry, true). finished is set after the events.
     */
    protected final void finish() {
        if (target != null) {
            target.removeListener(this);
        }
        releaseSession();
        if (failed) {
            addWarning(Strings.REQUEST_ABORTED.format(new String[0]));
            fireEventTwo(buildMessages());
            onStateChanged(autoRetry, false);
        } else if (hasWarnings()) {
            fireEventThree(buildMessages());
            onStateChanged(autoRetry, false);
        } else if (!requiredNames.isEmpty() || !errorNames.isEmpty()) {
            fireEventOne(buildMessages());
            onStateChanged(autoRetry, true);
        } else {
            fireDefaultEvent();
            onStateChanged(autoRetry, true);
        }
        finished = true;
    }

    /**
     * Example: ("Port", "3", "down") stores "Port: 3 -> down" in the list finish reports through
     * event one.
     */
    protected final void addFormattedError(String prefix, String param, String suffix) {
        addError(new StringBuffer().append(prefix).append(": ").append(param).append(" -> ").append(suffix).toString());
    }

    /**
     * The null check runs only with assertions enabled; without them a null entry is stored.
     */
    private void addError(String required) {
        if (!assertionsDisabled && required == null) {
            throw new AssertionError();
        } else {
            requiredNames.add(required);
            return;
        }
    }

    void addWarning(String warning) {
        if (!assertionsDisabled && warning == null) {
            throw new AssertionError();
        } else {
            errorNames.add(warning);
            return;
        }
    }

    void addErrors(String errors[]) {
        if (!assertionsDisabled && errors == null) {
            throw new AssertionError();
        } else {
            errorNames.addAll(Arrays.asList(errors));
            return;
        }
    }

    /**
     * Wrapped results go line by line into the warning list and so make finish fire event three;
     * others become one addError entry.
     */
    protected final void addResult(ReportBuilder value) {
        if (value.isWrapLines()) {
            addErrors(value.getLines());
        } else {
            addError(value.toString());
        }
    }

    /**
     * Both build a SlotContext from the owner's current location; the flag is true here and false
     * in lockWrite.
     */
    protected final SlotContext lockRead() {
        return SlotContext.fromDescriptor(wmt.common.framework.ContextId.fromContext(currentLocation()), true);
    }

    protected final SlotContext lockWrite() {
        return SlotContext.fromDescriptor(wmt.common.framework.ContextId.fromContext(currentLocation()), false);
    }

    /**
     * Statuses are stored as warnings, so any recorded status sends finish down the warning
     * branch.
     */
    private void addCode(ConnectionStatus code) {
        addWarning(code.toString());
    }

    private boolean hasWarnings() {
        if (!errorNames.isEmpty())
            return true;
        return false;
    }

    private void clearMessages() {
        errorNames.clear();
        requiredNames.clear();
        failed = false;
    }

    /**
     * Switches the request flow to phase 2; the argument is not used.
     */
    protected final void setPhaseError(int newPhase) {
        phase = 2;
    }

    /**
     * Reports the state and finishes when the session is no longer connected.
     * @param event the new state of the session
     */
    public final void onValueChanged(StateChangeEvent event) {
        // Any state other than CONNECTED is recorded as a warning and ends the run.
        if (event.getState() != ConnectionStatus.CONNECTED) {
            addCode(event.getState());
            finish();
        }
    }

    /**
     * Warnings take precedence: buildReadMessage gets whether size() differs from 2, the location
     * text and the warnings; otherwise the addError entries are formatted against the location.
     */
    private String[] buildMessages() {
        if (hasWarnings()) {
            return ReportBuilder.buildReadMessage(size() != 2, currentLocation().toString(),
                    errorNames);
        }
        return ReportBuilder.buildMessageLines(currentLocation(), requiredNames);
    }
    
    /**
     * Current phase of the request flow.
     */
    int phase = 0;

    /**
     * Set once finish() has run.
     */
    boolean finished = false;

    /**
     * Set when the request could not be completed.
     */
    boolean failed;

    /**
     * Messages added by addError.
     */
    private List requiredNames = new ArrayList();

    /**
     * Messages added by addWarning and addErrors.
     */
    private List errorNames = new ArrayList();

    boolean cancelled = false;

    /**
     * Indexes a result must match.
     */
    int indexes[] = new int[0];
    /**
     * The currently executing request.
     */
    private ValueEditor pending = null;

    /**
     * Listener for the results of openSession.
     */
    private RequestResultListener handler = new RequestResultListener(this);

    /**
     * Listener for the results of the phase requests.
     */
    private ReplyHandler requestHandler = new ReplyHandler(this);

    /**
     * Listener for the results of SET requests.
     */
    private ConnectionJobListener responseListener = new ConnectionJobListener(this);

    /**
     * Whether runPhase was called for the first run.
     */
    private boolean firstRun = true;

    /**
     * When true, runPhase calls onPhaseOne or onPhaseThree and sends a SET request.
     */
    private boolean autoRetry = true;

    /**
     * The session the requests are sent to.
     */
    private SecureTerminalConnection target = null;

    /**
     * Supplies the location used in the messages.
     */
    private final Locatable location;

    /**
     * Accessors for ConnectionJobListener, which handles the replies to the SET requests.
     */
    static void invokePhaseOne(AbstractRequestHandler handler, ConnectionContext request) {
        handler.onPhaseOne(request);
    }

    static void invokeStartSession(AbstractRequestHandler handler, boolean singleRun) {
        handler.startSession(singleRun);
    }

    /**
     * A failed reply is reported as a warning, as RequestResultListener does for its requests.
     */
    static void invokeOnError(AbstractRequestHandler handler) {
        handler.addWarning(Strings.REQUEST_FAILED.format(new String[0]));
    }

    /**
     * Read once at class load, so the null checks in the message adders follow whether assertions
     * are enabled for this class.
     */
    private static final boolean assertionsDisabled = !AbstractRequestHandler.class.desiredAssertionStatus();
}
