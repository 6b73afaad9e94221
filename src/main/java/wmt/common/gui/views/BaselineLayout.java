/*
 * Spreads callout labels down the panel so that neighbouring baselines are at least one font line
 * apart, keeps them inside the panel, gives them a shared width and draws them. paintItems does
 * this in three passes. First it pushes overlapping pairs apart. Then it clamps the last item to
 * the bottom and the first to the top. Finally it gives every label the widest text width and
 * draws each one left or right aligned. adjustUp and adjustDown move one item and then carry the
 * shift outward until they reach a gap that is already wide enough. Lower indexes are treated as
 * higher on screen, so items must be added in top-to-bottom order.
 */
package wmt.common.gui.views;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final class BaselineLayout {
    /**
     * Raw list of CallOut objects; list order is the vertical order the spacing passes assume.
     */
    private List items = new ArrayList();
    private final boolean leftAligned;
    
    public BaselineLayout(boolean alignLeft) {
        leftAligned = alignLeft;
    }
    
    public final void addItem(CallOut item) {
        items.add(item);
    }
    
    private CallOut itemAt(int index) {
        return (CallOut) items.get(index);
    }
    
    public final void paintItems(Graphics2D g, Dimension panelSize) {
        final FontMetrics metrics = g.getFontMetrics();
        // One line height is the minimum baseline gap; the first baseline may sit no higher than
        // the ascent, and the last no lower than the panel height minus the descent.
        final int baselineSpacing = metrics.getHeight();
        final int topBaseline = metrics.getAscent();
        final int bottomBaseline = panelSize.height - metrics.getDescent();
        
        if (items.size() != 0) {
            for (int i = 1; i < items.size(); i ++) {
                final CallOut prevItem = itemAt(i-1);
                final CallOut item = itemAt(i);
                // A positive difference means the pair is closer than one line, and the gap is
                // split between them with the odd pixel going to the lower item. Example: spacing
                // 15 and baselines 100 and 108 give a difference of 7, so the upper item moves up
                // 3 to 97 and the lower moves down 4 to 112, a gap of 15. A negative difference
                // leaves both items in place.
                final int difference = baselineSpacing -
                    (item.getBaseline() - prevItem.getBaseline());
                adjustUp(baselineSpacing, i-1, difference/2);
                adjustDown(baselineSpacing, i, (difference+1)/2);
            }
            
            final int lastIndex = items.size() - 1;
            final CallOut last = itemAt(lastIndex);
            // excessSpacing is how far the last baseline lies below the bottom limit; adjustUp
            // ignores a negative value.
            final int excessSpacing = last.getBaseline() - bottomBaseline;
            adjustUp(baselineSpacing, lastIndex, excessSpacing);
            
            // The top clamp runs after the bottom one, so when the items cannot fit, the first
            // item stays at the top and the last may end up below the bottom.
            final CallOut first = itemAt(0);
            final int needsSpacing = topBaseline - first.getBaseline();
            adjustDown(baselineSpacing, 0, needsSpacing);
        }
        
        
        // Every callout gets the widest text width as its minimum, so the labels line up in one
        // column.
        int maxTextWidth = 0;
        for (Iterator it = items.iterator(); it.hasNext(); ) {
            final CallOut next = (CallOut) it.next();
            final int textWidth = next.textWidth(g);
            maxTextWidth = Math.max(maxTextWidth, textWidth);
        }
        int maxLabelWidth = maxTextWidth;
        for (Iterator it = items.iterator(); it.hasNext(); ) {
            final CallOut callout = (CallOut) it.next();
            callout.setMinWidth(maxLabelWidth);
        }
        
        for (Iterator it = items.iterator(); it.hasNext(); ) {
            final CallOut next = (CallOut) it.next();
            if (leftAligned) {
                next.drawLeftCallOut(g);
            } else {
                next.drawRightCallOut(g);
            }
        }
    }
    
    /**
     * Moves the item at topIndex up by difference pixels, then walks toward index 0, moving each
     * upper neighbour that is now closer than minimumSpacing. Each step moves by the smaller of
     * what that pair needs and the previous shift, so shifts never grow. The walk stops at the
     * first pair that is already far enough apart.
     */
    private void adjustUp(int minimumSpacing, int topIndex, int difference) {
        if (difference < 0) {
            return;
        }
        final CallOut top = itemAt(topIndex);
        top.shiftBaseline(-difference);
        
        for (int i = topIndex-1; i >= 0; i --) {
            final CallOut lower = itemAt(i+1);
            final CallOut upper = itemAt(i);
            
            final int spacingNeeded = minimumSpacing -
                (lower.getBaseline() - upper.getBaseline());
            if (spacingNeeded <= 0) {
                break;
            }
            difference = Math.min(spacingNeeded, difference);
            upper.shiftBaseline(-difference);
        }
    }

    /**
     * Mirror of adjustUp: moves the item at bottomIndex down and carries the shift toward the end
     * of the list under the same rules.
     */
    private void adjustDown(int minimumSpacing, int bottomIndex, int difference) {
        if (difference < 0) {
            return;
        }
        final CallOut bottom = itemAt(bottomIndex);
        bottom.shiftBaseline(difference);
        
        for (int i = bottomIndex+1; i < items.size(); i ++) {
            final CallOut upper = itemAt(i-1);
            final CallOut lower = itemAt(i);
            
            final int spacingNeeded = minimumSpacing -
                (lower.getBaseline() - upper.getBaseline());
            if (spacingNeeded <= 0) {
                break;
            }
            difference = Math.min(spacingNeeded, difference);
            lower.shiftBaseline(difference);
        }
    }
    public final void addItems(List newItems) {
        items.addAll(newItems);
    }
}
