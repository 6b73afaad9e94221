/*
 * Keeps a child preferences node, named by a numeric id under a parent node, and tags it with the
 * class and optional name that own it. The node is discarded when a stored tag no longer matches.
 */
package unnamed;

import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

public final class PreferencesNodeHolder
{

    /**
     * Holds the parent node and the identity (owner class and optional name) stored in child node
     * id.
     */
    public PreferencesNodeHolder(Preferences preferences, int id, Class owner, String name)
    {
        prefs = preferences;
        ownerClass = owner;
        nodeId = id;
        nodeName = name;
    }

    /**
     * Creates the child if it is absent and rewrites the tags on every call; when no name is set,
     * an existing _name is left in place.
     */
    public final Preferences getPrefsNode()
    {
        Preferences preferences = prefs.node(Integer.toString(nodeId));
        preferences.put("_class", ownerClass.getName());
        if(nodeName != null)
            preferences.put("_name", nodeName);
        return preferences;
    }

    /**
     * Removes the child when _class differs or is missing, when a _name is stored but none is
     * expected, or when the expected name differs. A backing store failure leaves the node as it
     * is.
     */
    public final void removeIfStale()
    {
        try
        {
            if(!prefs.nodeExists(Integer.toString(nodeId)))
                return;
            Preferences preferences = prefs.node(Integer.toString(nodeId));
            String storedClass = preferences.get("_class", null);
            if(!ownerClass.getName().equals(storedClass))
            {
                preferences.removeNode();
                return;
            }
            if(nodeName == null && preferences.get("_name", null) != null)
            {
                preferences.removeNode();
                return;
            }
            if(nodeName != null)
            {
                String storedName = preferences.get("_name", null);
                if(!nodeName.equals(storedName))
                    preferences.removeNode();
            }
        }
        catch(BackingStoreException _ex) { }
    }

    private Preferences prefs;
    private Class ownerClass;
    private int nodeId;
    private String nodeName;
}
