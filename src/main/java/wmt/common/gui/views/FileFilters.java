package wmt.common.gui.views;

/**
 * The file filters of the export choosers.
 */
public final class FileFilters
{
    /** Reports are exported as comma separated values. */
    public static final FileFormatFilter exportFilter = FileFormatFilter.CSV;

    private FileFilters()
    {
    }
}
