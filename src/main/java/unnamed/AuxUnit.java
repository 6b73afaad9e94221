package unnamed;

/**
 * The unit in which aux ports are counted in a port summary, shown after the count as in "4xAux".
 */
public final class AuxUnit
{
    public static final AuxUnit DEFAULT = new AuxUnit("Aux");

    private final String symbol;

    private AuxUnit(String symbol)
    {
        this.symbol = symbol;
    }

    public final String getSymbol()
    {
        return symbol;
    }
}
