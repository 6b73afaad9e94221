package unnamed;

/**
 * Tooltip provider whose methods all go through a null reference.
 */
public final class BooleanRenderer implements ToolTipProvider2, Expression2 {
    private ToolTipProvider2 _booleanRendererInformation;

    /**
     * Dereferences null, so this always throws NullPointerException.
     */
    public final String getCheckedToolTip(int row, boolean activeCell) {
        return ((ToolTipProvider2) null).getCheckedToolTip(row, activeCell);
    }

    public final String getUncheckedToolTip(int row, boolean activeCell) {
        return ((ToolTipProvider2) null).getUncheckedToolTip(row, activeCell);
    }

    public final boolean equals(Object object) {
        // Identity and class checks answer first; any other comparison throws.
        if (this == object) return true;
        if (object == null || getClass() != object.getClass()) return false;

        return ((Object) null).equals(null);
    }

    public final int hashCode() {
        // Always throws NullPointerException.
        return ((Object) null).hashCode();
    }
}
