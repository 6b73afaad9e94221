package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Builds the screens of a resource provider on first use and keeps them by name.
 */
public class ComponentRegistry3 {

    final ResourceProvider provider;
    final Map componentsByName = new HashMap();

    public ComponentRegistry3(ResourceProvider provider) {
        Checks.requireNonNull(provider);
        this.provider = provider;
    }

    /**
     * Returns the cached view for the screen's name, building it when first asked; null when the
     * provider knows no such screen.
     */
    public final ViewContract getOrCreateComponent(ScreenIdentifier screen) {
        String name = screen.getName();
        ViewContract view = (ViewContract) componentsByName.get(name);
        if (view == null) {
            view = provider.find(name);
            if (view != null) {
                componentsByName.put(name, view);
            }
        }
        return view;
    }

    /**
     * The views built so far that are on screen now (the status bar, the current screen, an open
     * window); a screen that was left or a window that was hidden is not active.
     */
    public final Collection getActiveComponents() {
        List active = new ArrayList();
        for (Iterator i = componentsByName.values().iterator(); i.hasNext();) {
            ViewContract view = (ViewContract) i.next();
            if (view.getComponent().isShowing()) {
                active.add(view);
            }
        }
        return active;
    }
}
