/*
 * Holds disabled, read-only and required flags with the CalendarPeriod they belong to. Also offers
 * static helpers that box a boolean into the shared Boolean constants.
 */
package unnamed;

import wmt.common.gui.views.CalendarPeriod;

public class DisplayFlags {
    private boolean readOnly;
    private boolean required;
    private boolean disabled;
    private CalendarPeriod owner;

    public DisplayFlags(boolean disabled, boolean readOnly, boolean required, CalendarPeriod owner) {
        this.owner = owner;
        this.required = required;
        this.readOnly = readOnly;
        this.disabled = disabled;
    }

    public final boolean isEnabled() {
        return !this.disabled;
    }

    public final boolean isDisabled() {
        return this.disabled;
    }

    public final boolean isReadOnly() {
        return this.readOnly;
    }

    public final CalendarPeriod getOwner() {
        return this.owner;
    }

    /**
     * Disabled rows get height zero, which hides them; all others get 60.
     */
    public final int getRowHeight() {
        if (this.disabled) {
            return 0;
        } else {
            return 60;
        }
    }

    public final boolean isRequired() {
        return this.required;
    }

    private DisplayFlags() {
    }

    /**
     * Returns Boolean.TRUE or Boolean.FALSE rather than a new object, so identity comparisons
     * against those constants hold.
     */
    public static Boolean box(boolean value) {
        return value ? Boolean.TRUE : Boolean.FALSE;
    }

    /**
     * The same as box, under the names other callers use.
     */
    public static Boolean valueOf(boolean value) {
        return box(value);
    }

    public static Boolean of(boolean value) {
        return box(value);
    }
}
