/*
 * Makes each entry a LinkAggregationMode, with both flags false.
 */
package unnamed;

final class ElementFactory
  extends AbstractEntryFactory
{
    public final EnumBase create(String name, int code)
    {
        return new LinkAggregationMode(code, name, false, false);
    }
}
