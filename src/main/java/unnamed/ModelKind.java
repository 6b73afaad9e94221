package unnamed;

/**
 * The family of a terminal model, as StateInfo.getKind tells it from the terminal type: PRIMARY
 * for the INU chassis (INU and INUe: a backplane bus and several radio channels), SECONDARY for
 * the IDU units (one radio channel each).
 */
public final class ModelKind extends EnumBase
{
    public static final ModelKind PRIMARY = new ModelKind("INU", 0);
    public static final ModelKind SECONDARY = new ModelKind("IDU", 1);

    private ModelKind(String label, int value)
    {
        super(label, value);
    }
}
