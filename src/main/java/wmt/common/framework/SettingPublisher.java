/*
 * Callback that stores a published timer state on its UserSettingControl owner and then has the
 * owner check for a state change and update; the assignment comes first so both calls see the new
 * setting.
 */
package wmt.common.framework;

final class SettingPublisher implements StateCallback {
    private UserSettingControl owner;

    SettingPublisher(UserSettingControl owner) {
        this.owner = owner;
    }

    public final void handle(ControlTimerState state) {
        // With assertions on, a state for a different control id fails at once, with both ids in
        // the message.
        if (!SettingPublisher.assertionsDisabled && !state.getControlId().equals(this.owner._id)) {
            throw new AssertionError((Object)(state.getControlId() + " != " + this.owner._id));
        }
        this.owner._publishedSetting = state;
        this.owner.checkStateChange();
        this.owner.update();
    }

    private static boolean assertionsDisabled;

    static {
        SettingPublisher.assertionsDisabled = !UserSettingControl.class.desiredAssertionStatus();
    }
}
