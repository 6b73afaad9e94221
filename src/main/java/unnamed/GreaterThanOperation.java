/*
 * Compares two value cells as Decimals and wraps whether left is strictly greater than right in a
 * DisplayFlags value; equal values give false.
 */
package unnamed;

final class GreaterThanOperation
    implements portal.publishers.Operation2
{
    private portal.publishers.ValueCell left, right;

    /**
     * Creates a GreaterThanOperation.
     */
    GreaterThanOperation(portal.publishers.ValueCell left, portal.publishers.ValueCell right)
    {
        super();

        this.left  = left;
        this.right = right;
    }


    public final Object operate()
    {
        return DisplayFlags.valueOf(((Decimal)left.getValue()).compareTo(right.getValue()) > 0);
    }
}
