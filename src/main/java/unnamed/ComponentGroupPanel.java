package unnamed;

import java.util.HashMap;
import java.util.Map;

import javax.swing.JComponent;

import wmt.common.framework.DeviceType;

public final class ComponentGroupPanel
    implements portal.ui.widgets.ComponentHolder
{
    public ComponentGroupPanel(ArbGroup groups[], DeviceType deviceType, ContextPair2 contextPairs[], int i, int j)
    {
        // The second count must be an exact multiple of the first, for example 12 and 4; this is
        // only checked when assertions are enabled.
        assert j % i == 0;
        widgets = createWidgets(groups, i, j);
        layout = new ViewPanelBuilder(deviceType, widgets, contextPairs);
    }

    // widgets are shared per group instance, keyed by identity hash
    private static CellGroup[] createWidgets(ArbGroup groups[], int i, int j)
    {
        CellGroup cellGroups[] = new CellGroup[groups.length];
        for(int k = 0; k < groups.length; k++)
        {
            // The key is the identity hash, so two distinct groups whose hashes collide share one
            // widget, and the static map keeps every entry alive.
            Integer key = new Integer(System.identityHashCode(groups[k]));
            cellGroups[k] = (CellGroup)cache.get(key);
            if(cellGroups[k] == null)
                cellGroups[k] = new CellGroup(new BoundedHistory(i, j), groups[k], k);
            // The entry is stored again even when it came from the cache, which leaves the map
            // unchanged.
            cache.put(key, cellGroups[k]);
        }

        return cellGroups;
    }

    /**
     * The view is built on the first call and the same component is returned afterwards.
     */
    public final JComponent getEditorComponent()
    {
        if(panel == null)
            panel = layout.buildView();
        return panel;
    }

    public final void bindButtons(PerfSourcePanel buttonbar)
    {
        buttonbar.getIncrementButton().addActionListener(new IncrementListener(this));
        buttonbar.getArrayButton().addActionListener(new ArrayActionListener(this));
        buttonbar.getDecrementButton().addActionListener(new DecrementListener(this));
    }

    CellGroup widgets[];
    private ViewPanelBuilder layout;
    private JComponent panel;
    private static final Map cache = new HashMap();


}
