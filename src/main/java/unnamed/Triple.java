package unnamed;

/**
 * Immutable holder for three label formatters.
 */
public final class Triple
{
    public Triple(LabelFormatter labelformatter, LabelFormatter labelformatter1, LabelFormatter labelformatter2)
    {
        first = labelformatter;
        second = labelformatter1;
        third = labelformatter2;
    }

    final LabelFormatter first;
    final LabelFormatter second;
    final LabelFormatter third;
}
