package unnamed;

/**
 * The pending edit of a combo box cell, as an acceptor sees it: the value to store, and whether
 * the edit is committed or reverted.
 */
public interface ComboState
{
    public void setValue(Object value);

    public boolean isValid();

    public boolean commit();

    public void revert();
}
