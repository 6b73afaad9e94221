/*
 * A horizontal split pane whose resize weight is taken from a static cache shared by all
 * instances, clamped to 0..1, when that cache holds a value for the owner, and from the weight
 * argument otherwise. A DividerRatioListener is attached to divider location changes.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JSplitPane;

public final class WeightedSplitPane extends JSplitPane {
   ScopedKey owner;
   static Map weightCache = new HashMap();

   public WeightedSplitPane(final ScopedKey owner, final int direction, final boolean continuousLayout, final JComponent leftComponent, final JComponent newRightComponent, final double weight) {
      super(1, false, leftComponent, newRightComponent);
      this.owner = owner;
      this.setResizeWeight(1.0D);
      this.addPropertyChangeListener("dividerLocation", new DividerRatioListener(this, 1));
      Float savedWeight = (Float)weightCache.get(owner);
      if (savedWeight != null) {
         this.setResizeWeight((double)Math.min(1.0F, Math.max(0.0F, savedWeight.floatValue())));
      } else {
         // JSplitPane throws IllegalArgumentException for a weight outside 0..1, unlike the
         // clamped cached value.
         this.setResizeWeight(weight);
      }

   }
}
