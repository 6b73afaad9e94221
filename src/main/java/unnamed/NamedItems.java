/*
 * Holds an array of logical components together with a group key name; the getters return the same
 * array and string given to the constructor, so callers share the array.
 */
package unnamed;

public final
class NamedItems
{

// Instance private data members _______________________________________________

    private final wmt.common.framework.LogicalComponent2[] items;
    private final String name;

// Instance public methods _____________________________________________________

    public
    NamedItems
    ( wmt.common.framework.LogicalComponent2[] logicalComponents
    , String groupKeyName
    )
    {
        items = logicalComponents;
        name = groupKeyName;
    }

    public final wmt.common.framework.LogicalComponent2[] getItems()
    {
        return items;
    }

    public final String getName()
    {
        return name;
    }

}
