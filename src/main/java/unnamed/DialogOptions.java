package unnamed;

/**
 * Extra options of a login dialog. Callers pass none (null), and the dialog reads none, so this
 * type has no members yet.
 */
public final class DialogOptions
{
    private DialogOptions()
    {
    }
}
