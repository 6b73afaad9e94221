/*
 * Stacks plot renderers on one PainterPanel and keeps them all on a common value range. Callers
 * add renderers, then applyStyle feeds them data and recalculate folds their minimums and maximums
 * into totals. setLimits and setTargetMax set targets the range must at least cover. applySizes
 * merges totals with targets, rounds both ends, and pushes any change to every renderer before
 * clearing the panel's cached images and repainting. applyLayout, setAlignment and paintItems
 * forward the scale, padding and call-out layout to each renderer.
 */
package unnamed;

import java.awt.Dimension;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import wmt.common.components.PainterPanel;
import wmt.common.components.PlotRenderer;
import wmt.common.gui.utilities.ScaleModel;
import wmt.common.gui.views.CallOut;
import wmt.common.gui.views.LayoutPainter;

public class ComponentStack {
   private PainterPanel panel;
   private final double spacing;
   private final List items = new ArrayList();
   /**
    * Range folded from the renderers by recalculate.
    */
   private double totalMin;
   private double totalMax;
   /**
    * Targets the applied range must reach: the applied max is never below maxTarget and the
    * applied min never above minTarget.
    */
   private double minTarget;
   private double maxTarget;
   /**
    * Last range pushed to the renderers; both start at 0.0, so nothing is pushed until a rounded
    * value differs from that.
    */
   private double minSize;
   private double maxSize;
   /**
    * When true, the one-unit minimum span is skipped and roundUp is told to round tightly.
    */
   private boolean tight = false;

   public ComponentStack(double spacing) {
      this.spacing = spacing;
      this.panel = new PainterPanel();
   }

   public final void setTight(boolean tight) {
      this.tight = tight;
   }

   public final void addItem(PlotRenderer renderer) {
      if (renderer != null) {
         // A new renderer starts with the range already applied to the others, so it matches them
         // before the next recalculate.
         renderer.setMaximum(this.maxSize);
         renderer.setMinimum(this.minSize);
         this.items.add(renderer);
         this.panel.addPainter(renderer);
         Dimension minimumSize = this.panel.getMinimumSize();
         // The panel's minimum and preferred sizes are combined with the renderer's through
         // CostGrid.maxSize, so adding a renderer can grow the panel.
         this.panel.setMinimumSize(CostGrid.maxSize(minimumSize, renderer.getMinimumSize()));
         this.panel.setPreferredSize(CostGrid.maxSize(this.panel.getPreferredSize(), renderer.getPreferredSize()));
         this.panel.validate();
      }
   }

   /**
    * Every renderer gets the series before recalculate runs, so the totals reflect the new data.
    */
   public final void applyStyle(DataSeries series) {
      Iterator iterator = this.items.iterator();

      while(iterator.hasNext()) {
         PlotRenderer renderer = (PlotRenderer)iterator.next();
         renderer.setData(series);
      }

      this.recalculate();
   }

   public final double getSpacing() {
      return this.spacing;
   }

   public final PainterPanel getPanel() {
      return this.panel;
   }

   public final void setLimits(double minTarget, double maxTarget) {
      this.minTarget = minTarget;
      this.maxTarget = maxTarget;
      this.applySizes();
   }

   public final void setTargetMax(double maxTarget) {
      this.maxTarget = maxTarget;
      this.applySizes();
   }

   public final void recalculate() {
      // Totals restart at zero before each renderer's minimum and maximum are folded in; the
      // loop's update clause folds the maximum.
      this.totalMin = 0.0D;
      this.totalMax = 0.0D;

      PlotRenderer renderer;
      for(Iterator iterator = this.items.iterator(); iterator.hasNext(); this.totalMax = CostGrid.nanSafeMax(this.totalMax, renderer.getMaximum())) {
         renderer = (PlotRenderer)iterator.next();
         this.totalMin = CostGrid.nanSafeMin(this.totalMin, renderer.getMinimum());
      }

      if (!this.tight) {
         // Keeps a span of at least one unit, e.g. renderers all reporting 0..0 give totalMax 1.0.
         this.totalMax = Math.max(this.totalMax, this.totalMin + 1.0D);
      }

      this.applySizes();
   }

   private void applySizes() {
      // Both ends go through the same roundUp with the tight flag, after being merged with their
      // targets.
      double newMax = RoundedValueTask.roundUp(Math.max(this.totalMax, this.maxTarget), this.tight);
      PlotRenderer renderer;
      Iterator iterator;
      // Renderers and panel images are touched only when the rounded value changed, which avoids
      // needless repaints.
      if (newMax != this.maxSize) {
         this.maxSize = newMax;

         for(iterator = this.items.iterator(); iterator.hasNext(); renderer.setMaximum(newMax)) {
            renderer = (PlotRenderer)iterator.next();
         }

         this.panel.clearImages();
         this.panel.repaint();
      }

      // The minimum side uses min with minTarget, so a target below the data widens the range
      // downward.
      double newMin = RoundedValueTask.roundUp(Math.min(this.totalMin, this.minTarget), this.tight);
      if (newMin != this.minSize) {
         this.minSize = newMin;

         for(iterator = this.items.iterator(); iterator.hasNext(); renderer.setMinimum(newMin)) {
            renderer = (PlotRenderer)iterator.next();
         }

         this.panel.clearImages();
         this.panel.repaint();
      }

   }

   public final void applyLayout(ScaleModel scale) {
      Iterator iterator = this.items.iterator();

      while(iterator.hasNext()) {
         PlotRenderer renderer = (PlotRenderer)iterator.next();
         renderer.setScaleModel(scale);
      }

   }

   public final void setAlignment(int alignment) {
      Iterator iterator = this.items.iterator();

      while(iterator.hasNext()) {
         PlotRenderer renderer = (PlotRenderer)iterator.next();
         renderer.setPadding(alignment);
      }

   }

   public final void paintItems(LayoutPainter painter) {
      Iterator iterator = this.items.iterator();

      while(iterator.hasNext()) {
         PlotRenderer renderer = (PlotRenderer)iterator.next();
         // Each call-out is laid out for the panel's current size; a renderer returning null adds
         // nothing to the painter.
         CallOut callOut = renderer.layoutCallOut(this.panel.getSize());
         if (callOut != null) {
            painter.addItem(this.panel, callOut);
         }
      }

   }
}
