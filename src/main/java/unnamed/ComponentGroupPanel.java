package unnamed;

import java.util.HashMap;
import java.util.Map;

import javax.swing.JComponent;

import wmt.common.framework.DeviceType;

public final class ComponentGroupPanel
    implements portal.ui.widgets.ComponentHolder
{
    public ComponentGroupPanel(ArbGroup aarbgroup[], DeviceType devicetype, ContextPair2 acontextpair[], int i, int j)
    {
        // The second count must be an exact multiple of the first, for example 12 and 4; this is
        // only checked when assertions are enabled.
        assert j % i == 0;
        widgets = createWidgets(aarbgroup, i, j);
        layout = new ViewPanelBuilder(devicetype, widgets, acontextpair);
    }

    // widgets are shared per group instance, keyed by identity hash
    private static CellGroup[] createWidgets(ArbGroup aarbgroup[], int i, int j)
    {
        CellGroup acellgroup[] = new CellGroup[aarbgroup.length];
        for(int k = 0; k < aarbgroup.length; k++)
        {
            // The key is the identity hash, so two distinct groups whose hashes collide share one
            // widget, and the static map keeps every entry alive.
            Integer integer = new Integer(System.identityHashCode(aarbgroup[k]));
            acellgroup[k] = (CellGroup)cache.get(integer);
            if(acellgroup[k] == null)
                acellgroup[k] = new CellGroup(new BoundedHistory(i, j), aarbgroup[k], k);
            // The entry is stored again even when it came from the cache, which leaves the map
            // unchanged.
            cache.put(integer, acellgroup[k]);
        }

        return acellgroup;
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
