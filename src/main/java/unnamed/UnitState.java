package unnamed;

/**
 * State of the unit as the terminal reports it (MibDefinitions.UNIT_STATE). DEFAULT stands for a
 * unit whose state has not been read; ACTIVE is the unit in service.
 */
public final class UnitState extends EnumBase
{
    public static final UnitState DEFAULT = new UnitState("Unknown", 0);
    public static final UnitState ACTIVE = new UnitState("Active", 1);

    private UnitState(String label, int value)
    {
        super(label, value);
    }
}
