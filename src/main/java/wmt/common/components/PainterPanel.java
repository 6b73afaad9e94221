/*
 * Panel that draws its PlotRenderer painters in three layers, in the order they were added:
 * backgrounds go straight to the screen, foregrounds go into a cached off-screen image, and
 * overlays go on top. The foreground image is built on the first paint and reused until
 * clearImages or invalidate drops it. scrollBy shifts the cached image sideways and redraws only
 * the strip that becomes exposed. It then swaps the cache with a second buffer, so scrolling does
 * not allocate a new image each time.
 */
package wmt.common.components;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JPanel;

import wmt.common.gui.utilities.ComponentUtils;

public final class PainterPanel extends JPanel {
  
  private List painters = new ArrayList();
  
  private BufferedImage cachedImage;
  
  private BufferedImage scratchImage;
  
  /**
   * super(false) turns off Swing double buffering, and the non-opaque setting lets the parent show
   * through; both the minimum and preferred sizes fix the width at 180 pixels with no height.
   */
  public PainterPanel() {
    super(false);
    setOpaque(false);
    setMinimumSize(new Dimension(180, 0));
    setPreferredSize(new Dimension(180, 0));
  }
  
  public final void addPainter(PlotRenderer painter) {
    this.painters.add(painter);
  }
  
  /**
   * Each painter gets its own Graphics copy, disposed in finally, so changes it makes to
   * transform, color or clip do not leak to later painters. An exception from one painter is
   * printed and the remaining painters still run. A disabled panel paints only what super.paint
   * draws.
   */
  public final void paint(Graphics graphics) {
    super.paint(graphics);
    if (!(isEnabled())) { return; }
    Iterator iterator = this.painters.iterator();
    while (iterator.hasNext()) {
      PlotRenderer painter = (PlotRenderer) iterator.next();
      Graphics2D graphics2 = (Graphics2D) graphics.create();
      try {
        painter.drawBackground(graphics2, getSize());
      } catch (Exception e) { e.printStackTrace(); } finally {
        graphics2.dispose();
      }
    }
    // Type 2 is BufferedImage.TYPE_INT_ARGB, so pixels no foreground touches stay transparent and
    // the backgrounds drawn above show through. The image keeps the panel size it had when it was
    // created.
    if (this.cachedImage == null) {
      this.cachedImage = new BufferedImage(getWidth(), getHeight(), 2);
      Graphics imageGraphics = this.cachedImage.getGraphics();
      imageGraphics.setClip(0, 0, this.cachedImage.getWidth(), this.cachedImage.getHeight());
      paintSecondary(imageGraphics);
      imageGraphics.dispose();
    }
    graphics.drawImage(this.cachedImage, 0, 0, null);
    paintOverlay(graphics);
  }
  
  private void paintSecondary(Graphics graphics) {
    Iterator iterator = this.painters.iterator();
    while (iterator.hasNext()) {
      PlotRenderer painter = (PlotRenderer) iterator.next();
      Graphics2D temp = (Graphics2D) graphics.create();
      try {
        painter.drawForeground(temp, getSize());
      } catch (Exception e) { e.printStackTrace(); } finally {
        temp.dispose();
      }
    }
  }
  
  private void paintOverlay(Graphics graphics) {
    Iterator iterator = this.painters.iterator();
    while (iterator.hasNext()) {
      PlotRenderer painter = (PlotRenderer) iterator.next();
      Graphics2D graphics2 = (Graphics2D) graphics.create();
      try {
        painter.drawOverlay(graphics2, getSize());
      } catch (Exception e) { e.printStackTrace(); } finally {
        graphics2.dispose();
      }
    }
  }
  
  /**
   * horizontal is the pixel shift applied to the cached image. For a positive shift the exposed
   * strip of width columnWidth is at the left. For a negative shift columnWidth is negative and
   * the strip is at the right: with a width of 500 and columnWidth of -20, the clip is x 480,
   * width 20. Without a cache the method just repaints, which rebuilds the image in full.
   */
  public final void scrollBy(int horizontal, int columnWidth) {
    if (this.cachedImage == null) {
      repaint();
      return;
    } 
    if (this.scratchImage == null)
      this.scratchImage = new BufferedImage(getWidth(), getHeight(), 2);
    // shift the cached image and redraw only the clipped strip, then swap the buffers
    Graphics2D graphics = (Graphics2D) this.scratchImage.getGraphics();
    // The scratch buffer still holds an older frame, so it is cleared before the shifted copy is
    // drawn.
    ComponentUtils.fillBackground(graphics, new Dimension(this.scratchImage.getWidth(), this.scratchImage.getHeight()));
    graphics.drawImage(this.cachedImage, horizontal, 0, null);
    if (horizontal > 0) {
      graphics.setClip(new Rectangle(0, 0, columnWidth, getHeight()));
    } else { int gw = -columnWidth;
      graphics.setClip(new Rectangle(getWidth() - gw, 0, gw, getHeight())); }
    paintSecondary(graphics);
    graphics.dispose();
    // The old cache becomes the next scratch buffer, so two images alternate between calls.
    BufferedImage previous = this.cachedImage;
    this.cachedImage = this.scratchImage;
    this.scratchImage = previous;
    repaint();
  }
  
  /**
   * Layout changes drop both images, so the next paint builds them again at the new size.
   */
  public final void invalidate() {
    clearImages();
    super.invalidate();
  }
  
  public final void clearImages() {
    this.scratchImage = null;
    this.cachedImage = null;
  }
  
}
