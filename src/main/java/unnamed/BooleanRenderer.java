package unnamed;

/**
 * Tooltip provider whose equality methods go through a null reference.
 */
public final class BooleanRenderer implements ToolTipProvider2, Expression2 {
    private ToolTipProvider2 _booleanRendererInformation;

    /**
     * Delegates to the renderer information, or returns no tooltip when it is absent.
     */
    public final String getCheckedToolTip(int row, boolean activeCell) {
        return _booleanRendererInformation == null ? null : _booleanRendererInformation.getCheckedToolTip(row, activeCell);
    }

    public final String getUncheckedToolTip(int row, boolean activeCell) {
        return _booleanRendererInformation == null ? null : _booleanRendererInformation.getUncheckedToolTip(row, activeCell);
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
