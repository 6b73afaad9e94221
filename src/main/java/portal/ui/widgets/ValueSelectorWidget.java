package portal.ui.widgets;

import java.util.Arrays;

import javax.swing.JComponent;

import portal.publishers.ConstantBinding;
import portal.publishers.Subscribable;

import unnamed.ConfigurableOperand;
import unnamed.Decimal;
import unnamed.TreeDebugWindow;

import wmt.common.framework.ControlTimerState;

/**
 * A timer toggle bound to a configurable operand: the toggle chooses the operand's object, the
 * time button resets its timer, and the view shows the live and the recorded time of the operand.
 * A time of -1 is infinite and 0 is unset, as in ControlTimerState.
 */
public final class ValueSelectorWidget implements ComponentHolder {
    private final ToggleField view;
    private ConfigurableOperand operand;

    public ValueSelectorWidget(Object[] values, Object offState) {
        this(values, offState, false);
    }

    public ValueSelectorWidget(Object[] values, Object offState, boolean stacked) {
        this.view = new ToggleField(this, new ConstantBinding(Arrays.asList(values), (byte) 0), offState, Boolean.valueOf(stacked));
        this.view.addStartListener(new ValueAction(this));
        this.view.addStopListener(new ExecuteAction(this));
    }

    /**
     * Call once: every call adds another binding to the view.
     */
    public final void bind(ConfigurableOperand operand) {
        this.operand = operand;
        this.view.initPublishers(new Subscribable[]{operand}, new RefreshAction2(this));
        TreeDebugWindow.showInspector(this.view, operand);
    }

    public final JComponent getEditorComponent() {
        return this.view;
    }

    public final Object getCurrentValue() {
        return this.view.getValue();
    }

    public final void setValue(Object value) {
        this.operand.setObject(value);
    }

    /**
     * Clears the operand's timer.
     */
    public final void reset() {
        this.operand.setValue(Decimal.ZERO);
    }

    public final void setActive(boolean active) {
        this.view.setEnabled(active);
    }

    /**
     * Shows the operand's object on the toggle, its live time beside it and its recorded time
     * below.
     */
    public final void updateState() {
        if (!this.operand.isSettled()) {
            this.view.refresh();
            this.view.showRunning();
            this.view.showNoData();
            return;
        }
        Object subject = this.operand.getObject();
        this.view.setValue(subject);
        Decimal live = this.operand.getFirstValue();
        if (isUnset(live)) {
            this.view.showStopped();
        } else {
            this.view.updateStatus(isActive(live), ControlTimerState.format(subject, live.intValue(), false), ControlTimerState.format(subject, live.intValue(), true));
        }
        Decimal recorded = this.operand.getSecondValue();
        if (isUnset(recorded)) {
            this.view.showNoData();
        } else {
            this.view.showRecorded(isActive(recorded), ControlTimerState.format(subject, recorded.intValue(), false), ControlTimerState.format(subject, recorded.intValue(), true));
        }
    }

    /**
     * An unset timer counts 0 seconds.
     */
    public static boolean isUnset(Decimal seconds) {
        return seconds.intValue() == 0;
    }

    /**
     * An active timer runs without end: -1 seconds.
     */
    public static boolean isActive(Decimal seconds) {
        return seconds.intValue() == -1;
    }
}
