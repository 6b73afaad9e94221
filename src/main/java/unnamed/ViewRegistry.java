package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The application's one registry of view managers, in the order they were registered. A manager
 * already present is ignored.
 */
public final class ViewRegistry
{
    private static final ViewRegistry instance = new ViewRegistry();

    private final List managers = new ArrayList();

    private ViewRegistry()
    {
    }

    public static ViewRegistry getInstance()
    {
        return instance;
    }

    public final synchronized void register(GuiManager manager)
    {
        Checks.requireNonNull(manager);
        if (!managers.contains(manager))
        {
            managers.add(manager);
        }
    }
}
