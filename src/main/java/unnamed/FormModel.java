package unnamed;

/**
 * The model of an interface settings form: its title, the key column of the rows it edits and
 * whether it can be edited.
 */
public final class FormModel
{
    private final String title;
    private final portal.publishers.Checkable key;
    private final boolean editable;

    public FormModel(String title, portal.publishers.Checkable key, boolean editable)
    {
        this.title = title;
        this.key = key;
        this.editable = editable;
    }
}
