/*
 * Stores the layout of a widget tree in preferences. save walks the container tree depth-first and
 * numbers every component with one running index. For each component it builds a
 * PreferencesNodeHolder, removes stale data, and passes the component to each registered visitor.
 * The preferences path is made of the root node name, the simple name of topClass, the components
 * node name, the container's class name, and the container's own name.
 */
package unnamed;

import java.awt.Component;
import java.awt.Container;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;
import java.util.prefs.Preferences;

import wmt.common.app.AppPrefs;

/**
 * Saves state of widgets to a preferences node, organized by a
 * top-level class.
 */
public final class ComponentPrefsSaver
{
    /**
     * Static and shared by every save call. The static block registers a SplitPaneLayoutPersister
     * as its only entry.
     */
    private static Collection listeners = new Vector();

    static
    {
        listeners.add(new SplitPaneLayoutPersister());
    }

    /**
     * Saves layout to preferences node. Sub-components within a container
     * are saved as individual nodes.
     * 
     * @param topParent The top-level widget to save layout for.
     * @param topClass Class used for organizing preferences.
     */
    public static void save(Container topParent, Class topClass)
    {
        String systemName = topParent.getName();
        if(systemName == null) {
            // An unnamed container falls back to its class's simple name for the last path
            // segment.
            systemName = ClassUtils.getSimpleName(topParent.getClass());
        }
        saveTree(topParent, AppPrefs.getNode()
            .node(Strings.prefsRootNodeName.format(new String[0]))
            .node(ClassUtils.getSimpleName(topClass))
            .node(Strings.prefsComponentsNodeName.format(new String[0]))
            .node(ClassUtils.getSimpleName(topParent.getClass()))
            .node(systemName), 0);
    }

    /**
     * Returns the next unused index. Example: a container holding a button and a panel that holds
     * a label numbers them 0, 1, 2 and 3, then returns 4.
     */
    private static int saveTree(Container top, Preferences parent, int childIndex)
    {
        saveComponent(parent, childIndex, top);
        ++childIndex;
        Component[] children = top.getComponents();
        for(int i = 0, n = children.length; i < n; ++i) {
            Component component = children[i];
            if(component instanceof Container) {
                childIndex = saveTree((Container) component, parent, childIndex);
            } else {
                saveComponent(parent, childIndex, component);
                ++childIndex;
            }
        }
        return childIndex;
    }

    private static void saveComponent(
        Preferences parent, int childIndex, Component component)
    {
        PreferencesNodeHolder data = new PreferencesNodeHolder(
            parent, childIndex, component.getClass(),
            component.getName());
        data.removeIfStale();
        Iterator iter = listeners.iterator();
        while(iter.hasNext()) {
            ComponentVisitor visitor = (ComponentVisitor) iter.next();
            visitor.visit(component, data);
        }
    }
}
