/*
 * Supplies tooltip text for a checked or an unchecked state.
 */
package unnamed;

public interface ToolTipProvider2
{

    public abstract String getCheckedToolTip(int i, boolean flag);

    public abstract String getUncheckedToolTip(int i, boolean flag);
}
