package unnamed;

/**
 * An action known by its command key, with the name shown for it in menus.
 */
public interface ActionDescriptor
{
    public abstract String getActionCommandKey();

    public abstract String getDisplayName();
}
