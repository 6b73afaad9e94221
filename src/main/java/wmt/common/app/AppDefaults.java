package wmt.common.app;

/**
 * Application-wide default values.
 */
public final class AppDefaults
{
    private AppDefaults()
    {
    }

    /**
     * The value written for a newly enabled (checked) row; a cleared row gets 0.
     */
    // Read from StatusTableModel's comment ("the application's enabled value rather than 1") and the
    // program's flag convention elsewhere (IndexOwner, IndexSearchOperation, StatusCellView's options):
    // set is -1 (all bits), clear is 0.
    public static int getEnabledValue()
    {
        return -1;
    }
}
