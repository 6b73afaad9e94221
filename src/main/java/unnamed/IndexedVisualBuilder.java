/*
 * Creates one bar chart painter per view bundle and keeps every painter it has built. After each
 * creation, every painter is given its slot index and the new total.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import wmt.common.components.PlotRenderer;

public final class IndexedVisualBuilder implements ComponentFactory3
{
    private List items;

    public IndexedVisualBuilder() {
        super();

        this.items = new ArrayList();
    }

    public final PlotRenderer createComponent(final ViewBundle viewBundle) {
        final BarChartPainter verticalBarChartPlot = new BarChartPainter(viewBundle);

        this.items.add(verticalBarChartPlot);

        // For example, the third call assigns slots 0, 1 and 2 out of 3, so earlier painters are
        // laid out again as well.
        for (int i = 0; i < this.items.size(); ++i) {
            ((BarChartPainter)this.items.get(i)).setSlotLayout(i, this.items.size());
        }

        return verticalBarChartPlot;
    }
}
