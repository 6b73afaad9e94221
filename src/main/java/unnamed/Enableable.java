package unnamed;

/**
 * Exportable object whose enabled state can be switched.
 */
public interface Enableable extends Exportable
{
    public abstract void setEnabled(final boolean b);
}
