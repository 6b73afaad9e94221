/*
 * Routes events from a TerminalController's composite components model back to that controller.
 * Write-status events go to handleModelChange with a ModelChangeNotifier payload, flag changes to
 * handleFlagChanged with a Boolean payload, and forwarded events are re-fired by the controller as
 * FORWARDED; any other kind is rejected only when assertions are enabled.
 */
package unnamed;

import wmt.common.framework.ModelChangeNotifier;
import wmt.common.framework.StateChangeEvent;
import wmt.common.framework.TerminalServicesEventType;
import wmt.common.framework.TransitionListener;

/**
 * Listens to the composite components model of a TerminalController and
 * passes its changes back to the controller.
 */
final class LogicalComponentsListener
    implements TransitionListener
{

    private TerminalController _compositeModel;

    private LogicalComponentsListener(TerminalController compositeModel, byte ignored)
    {
        _compositeModel = compositeModel;
    }

    public void onChanged(StateChangeEvent event)
    {
        // The source must be the controller's _compositeComponentsModel by identity; this is
        // checked only with assertions enabled.
        if (!(assertionsDisabled || event.getSource() == _compositeModel._compositeComponentsModel))
            throw new AssertionError("This listener is only for the logical components model!");
        if (event.getKind() == TerminalServicesEventType.MODEL_WRITE_STATUS)
        {
            // The payload cast throws ClassCastException if the event carries another type.
            TerminalController.handleModelChange(_compositeModel, (ModelChangeNotifier)event.getPayload());
            return;
        }
        if (event.getKind() == TerminalServicesEventType.FLAG_CHANGED)
        {
            TerminalController.handleFlagChanged(_compositeModel, (Boolean)event.getPayload());
            return;
        }
        if (event.getKind() == TerminalServicesEventType.FORWARDED)
        {
            _compositeModel.fireTerminalServicesEvent(TerminalServicesEventType.FORWARDED, event.getPayload());
            return;
        }
        // With assertions disabled, unexpected event kinds are dropped without effect.
        if (!assertionsDisabled)
            throw new AssertionError("This listener should only get model changes for logical component changes!");
        else
            return;
    }

    LogicalComponentsListener(TerminalController compositeModel)
    {
        this(compositeModel, (byte)0);
    }

    private static final boolean assertionsDisabled = !TerminalController.class.desiredAssertionStatus();
}
