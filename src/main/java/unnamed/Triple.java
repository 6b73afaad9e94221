/*
 * Holder of three LabelFormatter references, set once in the constructor and read through
 * package-visible final fields.
 */
package unnamed;

public final class Triple
{
    public Triple(LabelFormatter firstFormatter, LabelFormatter secondFormatter, LabelFormatter thirdFormatter)
    {
        first = firstFormatter;
        second = secondFormatter;
        third = thirdFormatter;
    }

    final LabelFormatter first;
    final LabelFormatter second;
    final LabelFormatter third;
}
