/*
 * Matches only for its own editor's column with a RangeSelection second value, comparing an
 * Integer first value with the range minimum and a RangeSelection first value by range equality.
 */
package unnamed;

final class RangeMatcher implements PairPredicate
{
    private RangeTableCellEditor editor;
    
    RangeMatcher(final RangeTableCellEditor editor) {
        this.editor = editor;
    }
    
    public final boolean test(final ColumnSpec columnSpec, final Object o, final Object o2) {
        if (columnSpec != this.editor) {
            return false;
        }
        if (!(o2 instanceof RangeSelection)) {
            return false;
        }
        if (o instanceof Integer) {
            // For example, 5 matches a selection whose range minimum is 5.
            return ((RangeSelection)o2).getRange().getMin() == (int)o;
        }
        return o instanceof RangeSelection && ((RangeSelection)o2).getRange().equals(((RangeSelection)o).getRange());
    }
}
