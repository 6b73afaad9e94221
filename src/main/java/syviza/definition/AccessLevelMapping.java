package syviza.definition;

/**
 * The SNMP access level that a user is shown with when the terminal maps none.
 */
public final class AccessLevelMapping
{
    /** The least privileged level. */
    public static final SnmpUserAccessLevel DEFAULT = SnmpUserAccessLevel.VIEW;

    private AccessLevelMapping()
    {
    }
}
