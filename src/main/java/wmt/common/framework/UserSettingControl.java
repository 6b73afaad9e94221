/*
 * Keeps a timer setting in two forms, the last published setting and one the user is editing, and
 * mirrors both on a TimerView. A flag chooses which one is effective: while it is set, the user's
 * setting wins. Edits arrive through changeUserTime and applyUserChange. Each replaces the user
 * setting, raises the flag, broadcasts a state change if the effective setting moved, redraws the
 * view and refreshes user-change subscribers. userChangesApplied and userChangesDiscarded end the
 * edit.
 */
package wmt.common.framework;

import java.awt.Component;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import portal.publishers.ConstantBinding;

import unnamed.TimerView;
import unnamed.Expression2;
import unnamed.Checks;

import wmt.common.gui.views.TimeChooserDialog;
import wmt.common.gui.views.ValidationException;

/*
 * Couples a ControlTimerState to a TimerView and notifies subscribers of state changes.
 */
public final class UserSettingControl implements Expression2
{
    /*
     * Construct a new UserSettingControl with the specified state.
     */
    public UserSettingControl(Dispatcher timerBinder, ControlId controlId, Object timerValues[], Object killedTimerIndicatorValueObject)
    {
        // Every argument must be non-null. The view is built over the list of timer values with
        // the off-state marker, and the settings publisher is registered under this control's id
        // before the first redraw.
        Checks.requireNonNull(timerBinder, controlId, timerValues, killedTimerIndicatorValueObject);
        _id = controlId;
        _offState = killedTimerIndicatorValueObject;
        _view = new TimerView(new ConstantBinding(Arrays.asList(timerValues), (byte)0), _offState);
        _view.addStartListener(new UserChangeApplier(this));
        _view.addStopListener(new UserTimeUpdater(this));
        timerBinder.dispatch(_subscriber, _id);
        // Field initializers and the instance block have already run, so all three settings are
        // ControlTimerState.none when this first update draws.
        update();
    }

    public Component getView()
    {
        return _view;
    }

    /*
     * Returns the last published setting.
     */
    private ControlTimerState getRadioSetting()
    {
        return _publishedSetting;
    }

    /*
     * The last setting entered by the user.
     */
    private ControlTimerState getUserSetting()
    {
        return _userSetting;
    }

    public synchronized boolean isUserChanged()
    {
        return _isUserChanged;
    }

    private synchronized void setUserChanged(boolean isUserChanged)
    {
        _isUserChanged = isUserChanged;
    }

    /*
     * Discards the user change and updates the view.
     */
    public void userChangesDiscarded()
    {
        // Clearing the flag makes the published setting effective again; state-change subscribers
        // are not refreshed here.
        setUserChanged(false);
        update();
    }

    /*
     * Publishes the user setting and clears the user-changed flag.
     */
    public synchronized void userChangesApplied()
    {
        // After the copy, the published and user settings are the same object, so clearing the
        // flag leaves the effective setting unchanged.
        _publishedSetting = _userSetting;
        setUserChanged(false);
        _view.disableValue();
    }

    /*
     * A null subscriber is ignored.
     */
    public void addUserChangeSubscriber(Refreshable userTimerUpdateListener)
    {
        // Subscribers live in a HashSet, so adding the same one twice keeps a single entry, and
        // refresh order is unspecified.
        if (userTimerUpdateListener == null)
            return;
        _userChangeSubscribers.add(userTimerUpdateListener);
    }

    private void notifyUserChangeSubscribers()
    {
        Iterator it = _userChangeSubscribers.iterator();
        do
        {
            if (!it.hasNext())
                break;
            Refreshable rl = (Refreshable)it.next();
            rl.refresh();
        } while (true);
    }

    public void changeUserTime()
    {
        try
        {
            TimeChooserDialog tcp = new TimeChooserDialog();
            try
            {
                int seconds = tcp.showAndGetSeconds();
                // The new setting takes only the chosen seconds and keeps the subject of the
                // previous user setting; on ValidationException neither the setting nor the flag
                // changes.
                _userSetting = new ControlTimerState(_id, seconds, _userSetting.getSubject());
            } finally
            {
                tcp.dispose();
            }
        } catch (ValidationException ex)
        {
            update();
            return;
        }

        setUserChanged(true);

        checkStateChange();
        update();
        notifyUserChangeSubscribers();
    }

    public void applyUserChange(Object state)
    {
        // The off state is matched by identity. It skips the dialog and becomes a zero-second
        // setting with the off-state subject.
        if (state != _offState)
        {
            // The flag is raised before the dialog and restored from this saved value if
            // validation fails, leaving the user setting untouched.
            boolean wasUserChanged = _isUserChanged;
            try
            {
                setUserChanged(true);
                TimeChooserDialog tcp = new TimeChooserDialog();
                try
                {
                    int seconds = tcp.getTimeSeconds();
                    _userSetting = new ControlTimerState(_id, seconds, state);
                } finally
                {
                    tcp.dispose();
                }
            } catch (ValidationException ex)
            {
                setUserChanged(wasUserChanged);
                update();
                return;
            }
        } else
        {
            _userSetting = new ControlTimerState(_id, 0, _offState);
            setUserChanged(true);
        }
        checkStateChange();
        update();
        notifyUserChangeSubscribers();
    }

    /*
     * Detects control state change, broadcasts it if necessary.
     */
    final void checkStateChange()
    {
        ControlTimerState newState = isUserChanged() ? getUserSetting() : getRadioSetting();
        // _previousState starts as none, so the first effective setting that does not match none
        // is broadcast; after that, only a non-matching change refreshes state subscribers.
        if (!newState.matches(_previousState))
        {
            _previousState = newState;
            Iterator it = _stateChangeSubscribers.iterator();
            do
            {
                if (!it.hasNext())
                    break;
                Refreshable3 dsl = (Refreshable3)it.next();
                dsl.refresh();
            } while (true);
        }
    }

    public void addStateChangeSubscriber(Refreshable3 onControlStateChangeListener)
    {
        _stateChangeSubscribers.add(onControlStateChangeListener);
    }

    private void notifyStateChangeSubscribers()
    {
        // Refreshes every state subscriber without the match check that checkStateChange applies.
        Iterator i = _stateChangeSubscribers.iterator();
        do
        {
            if (!i.hasNext())
                break;
            Refreshable3 dsl = (Refreshable3)i.next();
            dsl.refresh();
        } while (true);
    }

    /*
     * The user setting while the user has changed it, else the published setting.
     */
    public ControlTimerState getDiagnosticState()
    {
        return isUserChanged() ? getUserSetting() : getRadioSetting();
    }

    public void update()
    {
        // Redraws in three steps, the same as updateStateButtonState, updateUserLabel and
        // updateCurrentLabel in turn: the effective setting on the control, then the user setting
        // label, then the published setting label.
        ControlTimerState state = getDiagnosticState();
        if (state.isExpired() || state == ControlTimerState.none)
            _view.refresh();
        else
            _view.setValue(state.getSubject());

        state = getUserSetting();
        // The user label shows no data unless an edit is active with a real setting; an expired
        // setting shows only its clock text.
        if (!isUserChanged() || state == ControlTimerState.none)
            _view.showNoData();
        else
        if (state.isExpired())
            _view.showMessage(state.getClockText());
        else
            _view.showRecorded(state.isInfinite(), state.getClockText(), state.getDescriptiveText());

        state = getRadioSetting();
        if (state == ControlTimerState.none)
            _view.showRunning();
        else
        if (state.isExpired())
            _view.showStopped();
        else
            _view.updateStatus(state.isInfinite(), state.getClockText(), state.getDescriptiveText());
    }

    private void updateCurrentLabel()
    {
        ControlTimerState state = getRadioSetting();
        if (state == ControlTimerState.none)
            _view.showRunning();
        else
        if (state.isExpired())
            _view.showStopped();
        else
            _view.updateStatus(state.isInfinite(), state.getClockText(), state.getDescriptiveText());
    }

    private void updateUserLabel()
    {
        ControlTimerState state = getUserSetting();
        if (!isUserChanged() || state == ControlTimerState.none)
            _view.showNoData();
        else
        if (state.isExpired())
            _view.showMessage(state.getClockText());
        else
            _view.showRecorded(state.isInfinite(), state.getClockText(), state.getDescriptiveText());
    }

    private void updateStateButtonState()
    {
        ControlTimerState state = getDiagnosticState();
        if (state.isExpired() || state == ControlTimerState.none)
            _view.refresh();
        else
            _view.setValue(state.getSubject());
    }

    private final Set _userChangeSubscribers = new HashSet();
    private final Set _stateChangeSubscribers = new HashSet();
    final ControlId _id;
    /**
     * Created with this during field initialization, before the constructor body runs.
     */
    private final SettingPublisher _subscriber = new SettingPublisher(this);
    private final Object _offState;
    /**
     * True while the user's setting overrides the published one.
     */
    private boolean _isUserChanged;
    final TimerView _view;
    private ControlTimerState _userSetting;
    ControlTimerState _publishedSetting;
    private ControlTimerState _previousState;

    {
        // Runs before each constructor body, so update can rely on non-null settings from its
        // first call.
        _isUserChanged = false;
        _userSetting = ControlTimerState.none;
        _publishedSetting = ControlTimerState.none;
        _previousState = ControlTimerState.none;
    }
}
