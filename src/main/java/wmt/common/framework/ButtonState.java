/*
 * Fixed set of four button states, each pairing display text, an icon file and an optional
 * description. The instances are built once in the static block, and getValues hands the
 * AbstractStatusIcon base the full list.
 */
package wmt.common.framework;

import unnamed.Strings;

public final class ButtonState extends AbstractStatusIcon {
    public static final ButtonState NONE;
    public static final ButtonState LOWERED;
    public static final ButtonState RAISED;
    public static final ButtonState ACTIVE;

    private ButtonState(String text, String iconName, String description) {
        super(text, iconName, description);
    }

    @Override
    protected final NamedItem[] getValues() {
        // NONE first, then LOWERED, RAISED and ACTIVE; a new state must be added here as well as
        // in the static block.
        return new NamedItem[] { ButtonState.NONE, ButtonState.LOWERED, ButtonState.RAISED, ButtonState.ACTIVE };
    }

    static {
        // NONE takes literal text and a null description instead of localized strings.
        NONE = new ButtonState("None", "state_null16.gif", null);
        LOWERED = new ButtonState(Strings.loweredStateName.format(new String[0]), "state_lowered16.gif", Strings.loweredStateDescription.format(new String[0]));
        RAISED = new ButtonState(Strings.raisedStateName.format(new String[0]), "state_raised16.gif", Strings.raisedStateDescription.format(new String[0]));
        ACTIVE = new ButtonState(Strings.activeStateName.format(new String[0]), "state_active16.gif", Strings.raisedStateDescription.format(new String[0]));
    }
}
