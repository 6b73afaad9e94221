package unnamed;

/**
 * Supplies the row groups of a chart: a title, whether it is enabled, the size of each group and
 * the groups themselves.
 */
public interface RowGroupProvider
{
    String getTitle();

    boolean isEnabled();

    int getGroupSize();

    ArbGroup[] createRows(ViewSwitcher switcher);
}
