package wmt.common.framework;

/**
 * Fixed set of states a unit can be in, each with a name, an icon file and a description.
 */
public final class StatusType extends AbstractStatusIcon {
    public static final StatusType ACTIVE = new StatusType("Active", "status_active.gif", "Active");
    public static final StatusType STANDBY = new StatusType("Standby", "status_standby.gif", "Standby");
    public static final StatusType MAINTENANCE = new StatusType("Maintenance", "status_maintenance.gif", "In maintenance");
    public static final StatusType IDLE = new StatusType("Idle", "status_idle.gif", "Not in use");
    public static final StatusType UNKNOWN = new StatusType("Unknown", "status_unknown.gif", "Unknown state");

    private StatusType(String text, String iconName, String description) {
        super(text, iconName, description);
    }

    protected final NamedItem[] getValues() {
        return new NamedItem[] { ACTIVE, STANDBY, MAINTENANCE, IDLE, UNKNOWN };
    }
}
