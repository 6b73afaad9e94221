/*
 * Collects the SummaryPanel2 cells of one section row group so they can be given their combined
 * total.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class WeightedDistributor {
    private final List adjustables = new ArrayList();

    public final void addAdjustable(SummaryPanel2 adjustable) {
        adjustables.add(adjustable);
    }

    // Hands the summed total of all adjustables to each of them.
    public final void normalizeWeights() {
        double d = 0.0D;
        SummaryPanel2 summary2;
        for (Iterator iterator = adjustables.iterator(); iterator.hasNext(); ) {
            summary2 = (SummaryPanel2) iterator.next();
            d += summary2.getTotal();
        }

        // A second pass is needed because the sum must be complete first; totals of 2, 3 and 5
        // give each cell 10.
        for (Iterator iterator = adjustables.iterator(); iterator.hasNext(); ) {
            summary2 = (SummaryPanel2) iterator.next();
            summary2.updateRatio(d);
        }
    }
}
