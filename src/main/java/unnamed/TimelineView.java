/*
 * Swing panel showing a zoomable, scrollable timeline of a data series. A canvas holds the slot
 * panels in grid rows, a side bar sits to the west, and a ScaleModel maps pixels to values and
 * holds the visible range. The display flags decide which mouse handlers are installed. The static
 * helpers take the view as an argument and pass scroll and zoom requests on to setViewport.
 * setViewport updates the scale model, resizes the canvas children and notifies selection
 * listeners. Pointer moves change the selected index and restart the refresh timer only while the
 * view is locked.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Point;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.Timer;
import portal.ui.widgets.WidgetUpdateHelper;
import portal.ui.widgets.ZoomMath;
import wmt.common.gui.utilities.GridBagBuilder;
import wmt.common.gui.utilities.ScaleModel;
import wmt.common.gui.views.HalfOpenRange;
import wmt.common.gui.views.LayerPanel;
import wmt.common.gui.views.ToggleGroupPanel;
import wmt.common.gui.views.VerticalLabelBar;

public final class TimelineView extends ToggleGroupPanel {
    /**
     * Holds the slot panels and the range handles; any mouse listener added to the view is
     * attached here.
     */
    final SelectionPanel3 canvas;
    /**
     * Holds the visible range (getModel), the total span (getPadding) and the pixels-per-value
     * scale.
     */
    final ScaleModel zoomModel = new ScaleModel();
    /**
     * Slot stacks in row order; a slot's index in this list is its grid row on the canvas.
     */
    private final List slots = new ArrayList();
    private final List selectionListeners = new ArrayList();
    /**
     * The Timer constructor sets both the period and the first delay to 500 ms. restartTimer can
     * shorten the first delay to 100 ms, and clearHighlight sets it back to 500.
     */
    final Timer refreshTimer = new Timer(500, new ActionDelegateListener(this));
    /**
     * Set through setLocked; applyZoom and restartTimer do nothing unless it is true.
     */
    private boolean suspended;
    private LayerPanel sideBar = new LayerPanel();
    /**
     * When true, each setViewport resets the left handle to cover the whole series.
     */
    boolean followingEnd;
    final DataSeries context;
    private DisplayFlags settings;
    private JComponent headerComponent;
    private WidgetUpdateHelper overlay = new WidgetUpdateHelper();
    /**
     * Series span (start minus end) seen by the last setViewport, used to find how many values
     * were added since then.
     */
    private int previousSpan = 0;
    private RangeSelectionMouseHandler dragHandler;
    /**
     * Last pointer position over the canvas, or null once the pointer is cleared.
     */
    private Point point;

    public TimelineView(DataSeries context, DisplayFlags settings) {
        this.context = context;
        this.settings = settings;
        canvas = new SelectionPanel3(settings, this.zoomModel, this.slots);

        for (int i = 0; i < slots.size(); ++i) {
            ComponentStack slot = (ComponentStack) slots.get(i);
            this.addSlot(slot);
        }

        // In read-only mode a drag handler edits a range handle; setFollowMode(false) gives it the
        // left handle as its first selection model.
        if (this.settings.isReadOnly()) {
            this.dragHandler = new RangeSelectionMouseHandler(this.zoomModel, this);
            canvas.addMouseListener(this.dragHandler);
            canvas.addMouseMotionListener(this.dragHandler);
            this.setFollowMode(false);
        }
        // Required mode adds drag scrolling and wheel handling.
        if (this.settings.isRequired()) {
            DragScrollListener scrollListener = new DragScrollListener(
                zoomModel, this, new TimelineScrollCallback(this));
            this.canvas.addMouseListener(scrollListener);
            this.canvas.addMouseMotionListener(scrollListener);
            this.canvas.addMouseWheelListener(scrollListener);
        }

        // Installed whatever the flags say.
        CanvasMouseListener canvasListener = new CanvasMouseListener(
            new HexFormatter(this));
        this.canvas.addMouseListener(canvasListener);
        this.canvas.addMouseMotionListener(canvasListener);
        this.canvas.addMouseWheelListener(canvasListener);

        this.setLayout(new BorderLayout());
        this.setBorder(BorderFactory.createLineBorder(Color.GRAY));
        this.add(sideBar, BorderLayout.WEST);
        this.add(this.canvas, BorderLayout.CENTER);
        this.overlay.attach(context, this, new RefreshUpdater(this));
        setFocusable(true);
    }

    /**
     * Does nothing unless a drag handler exists, which only read-only mode creates. true points
     * dragging at the right handle and false at the left one.
     */
    public final void setFollowMode(boolean followEnd) {
        if (dragHandler == null) {
            return;
        }
        if (followEnd) {
            this.dragHandler.setSelectionModel(new RangeSelector(this, canvas.getRightSegment()));
        } else {
            this.dragHandler.setSelectionModel(new RangeSelector(this, canvas.getLeftSegment()));
        }
        // The tooltip is only ever set here, never cleared, so it stays after a later switch to
        // follow mode.
        if (settings.isDisabled() && settings.isReadOnly() && !followEnd) {
            canvas.setToolTipText(Strings.BG.a(new String[0]));
        }
    }

    public final void addMouseListener(MouseListener mouseListener) {
        this.canvas.addMouseListener(mouseListener);
    }

    /**
     * Styles the slot and lays it out against the scale model, then puts its panel in the row
     * equal to the current slot count. The slot is appended to the list only after that, so each
     * new slot lands in the next row.
     */
    public final void addSlot(ComponentStack slot) {
        slot.applyStyle(this.context);
        slot.applyLayout(this.zoomModel);
        this.canvas.add(slot.getPanel(), GridBagBuilder.makeConstraints(
                0, this.slots.size(), 1, 1, 1.0D, slot.getSpacing(), 18, 1,
                GridBagBuilder.emptyInsets));
        this.slots.add(slot);
    }

    public final DataSeries getContext() {
        return this.context;
    }

    public final void setSideBar(VerticalLabelBar db) {
        sideBar.addPainter(db);
    }

    /**
     * Turns the pointer's x pixel into a value index, rounding down through the scale model; with
     * no pointer it returns the canvas's no-selection marker.
     */
    private int currentIndex() {
        if (this.point == null) {
            return SelectionPanel3.noSelection;
        } else {
            return zoomModel.pixelToValueFloor(this.point.x);
        }
    }

    /**
     * Only while locked, moves both the selected index and the tick offset to the given index.
     */
    private void applyZoom(int index) {
        if (this.suspended) {
            canvas.setSelectedIndex(index);
            canvas.setTickOffset(index);
        }
    }

    /**
     * The point is stored first because currentIndex reads it. The method acts only when the index
     * differs from the canvas selection, so moves within one value cell change nothing.
     */
    private void updatePointer(Point point) {
        this.point = point;
        int index;
        if ((index = this.currentIndex()) != canvas.getSelectedIndex()) {
            this.applyZoom(index);
            this.restartTimer();
        }
    }

    final int getSpanWidth() {
        return this.zoomModel.getPadding();
    }

    public final void addSelectionListener(TargetForwarder fd) {
        this.selectionListeners.add(fd);
    }

    public final RangeMarkerPainter getLeftHandle() {
        return this.canvas.getLeftSegment();
    }

    public final RangeMarkerPainter getRightHandle() {
        return this.canvas.getRightSegment();
    }

    /**
     * Pixel offset of the model start from the given value: scale times start minus scale times
     * value, each product rounded on its own. For example, scale 2.0, start 10 and value 4 give 20
     * − 8 = 12.
     */
    private int toPixels(int targetPixels) {
        int pixels = Math.round(zoomModel.getScale() * zoomModel.getStart())
            - Math.round(zoomModel.getScale() * targetPixels);
        return pixels;
    }

    /**
     * Skips the repaint when the minimum size already equals the requested one.
     */
    public final void setZoom(int forwardMode) {
        if (forwardMode == this.zoomModel.getMinimumSize()) {
            return;
        }

        this.zoomModel.setMinimumSize(forwardMode);
        this.repaint();
    }

    final void refreshSlots() {
        Iterator iterator = this.slots.iterator();

        while (iterator.hasNext()) {
            ComponentStack slot;
            (slot = (ComponentStack) iterator.next()).recalculate();
        }
    }

    /**
     * Only while locked: a highlighted canvas is cleared and the next first delay shortened to 100
     * ms, then the timer restarts.
     */
    final void restartTimer() {
        if (this.suspended) {
            if (this.canvas.isHighlighted()) {
                this.canvas.setHighlighted(false);
                this.refreshTimer.setInitialDelay(100);
            }
            this.refreshTimer.restart();
        }
    }

    public final void setVisible(boolean visible) {
        super.setVisible(visible);
        // Hiding the view stops the timer so it no longer fires.
        if (!visible) {
            refreshTimer.stop();
        }
    }

    /**
     * Applies a new visible range. It returns early when nothing changed, refreshes the canvas
     * children when their layout is stale, and resizes them by a computed pixel shift and width.
     * It then stores the range in the scale model, or the full series when the range is empty, and
     * notifies listeners.
     */
    public final void setViewport(HalfOpenRange newRange) {
        requestFocusInWindow();
        // Series span as start minus end, compared with previousSpan to detect added values.
        int initialWidth = this.context.getStart() - this.context.getEnd();
        // There is nothing to do when the span is unchanged and the range either equals the
        // current one, or is empty while the whole series is already shown.
        boolean initialResetRequired =
            newRange.equals(this.zoomModel.getModel())
            || !newRange.isNonEmpty() && this.fullViewport().equals(this.zoomModel.getModel());
        if (initialResetRequired && initialWidth == this.previousSpan) {
            return;
        }
        // A change of range length, or a span that shrank, makes the child layouts stale.
        if (this.zoomModel.getModel().getLength() != newRange.getLength()
            || initialWidth < this.previousSpan) {
            this.canvas.refreshChildren();
        }

        // Children are also refreshed when the new range does not overlap the left handle's range.
        boolean rangeValid = newRange.intersect(this.canvas.getLeftSegment().getRange())
                                     .isNonEmpty();
        if (!rangeValid) {
            this.canvas.refreshChildren();
        }

        TimelineView self = this;
        // newStart and newCurrent are the same offset, taken against the model start before the
        // model is replaced.
        int newStart = this.toPixels(newRange.getStart());
        int newCurrent = this.toPixels(newRange.getStart());
        // Half a value cell in pixels, rounded.
        int newSize = Math.round(self.zoomModel.getScale() / 2.0F);
        // Number of values added since the last call, never negative.
        int paddingPixels = Math.max(0, initialWidth - self.previousSpan);
        int output;
        // The width grows in the direction of the shift by half a cell, one pixel and the added
        // values in pixels. For example, scale 4.0, offset 20 and 3 added values give 20 + 2 + 1 +
        // 12 = 35, and offset −20 gives −35.
        if (newCurrent > 0) {
            output = newCurrent + newSize + 1 + (int)Math.ceil((float)paddingPixels * self.zoomModel.getScale());
        } else {
            output = newCurrent - newSize - 1 - (int)Math.ceil((float)paddingPixels * self.zoomModel.getScale());
        }

        int newWidth = output;
        // Stored before the model changes, so the next call compares against this span.
        this.previousSpan = initialWidth;
        if (newRange.isNonEmpty()) {
            this.zoomModel.setMetrics(newRange);
        } else {
            this.zoomModel.setMetrics(this.fullViewport());
        }

        this.canvas.resizeChildren(newStart, newWidth);
        if (this.followingEnd) {
            this.followingEnd = true;
            HalfOpenRange range = this.fullViewport();
            this.canvas.getLeftSegment().setRange(range);
        }

        // The same pointer pixel now maps to another value, so the selection is derived again.
        this.applyZoom(this.currentIndex());
        // Listeners receive the requested range, even when an empty range was replaced by the full
        // series.
        Iterator iterator = this.selectionListeners.iterator();

        while (iterator.hasNext()) {
            TargetForwarder l;
            (l = (TargetForwarder) iterator.next()).handle(newRange);
        }
    }

    /**
     * Range from the series end to its start, the same pair whose difference setViewport takes as
     * the span.
     */
    final HalfOpenRange fullViewport() {
        return new HalfOpenRange(this.context.getEnd(), this.context.getStart());
    }

    public final HalfOpenRange getViewport() {
        return this.zoomModel.getModel();
    }

    public final void setContentVisible(boolean visible) {
        this.canvas.setVisible(visible);
        this.sideBar.setVisible(visible);
    }

    /**
     * Replaces any earlier header in the north area, and null just removes it; validate lays the
     * panel out again at once.
     */
    public final void setHeader(JComponent header) {
        if (this.headerComponent != null) {
            this.remove(this.headerComponent);
        }

        this.headerComponent = header;
        if (this.headerComponent != null) {
            this.add(this.headerComponent, BorderLayout.NORTH);
        }

        this.validate();
    }

    public final void setLocked(boolean locked) {
        this.suspended = locked;
    }

    /**
     * Refreshes the canvas children, repaints, and recalculates every slot.
     */
    public final void reset() {
        TimelineView self = this;
        this.canvas.refreshChildren();
        this.repaint();
        this.refreshSlots();
    }

    /**
     * Gives every slot the same value limits and the same tight flag.
     */
    public final void updateSlots(boolean f, double min, double max) {
        Iterator iterator = this.slots.iterator();

        while (iterator.hasNext()) {
            ComponentStack s;
            (s = (ComponentStack) iterator.next()).setLimits(min, max);
            s.setTight(f);
        }
    }

    static void showHighlight(TimelineView view) {
        view.canvas.setHighlighted(true);
    }

    /**
     * Changes the total span only when it differs. When the visible range ends exactly at the old
     * span's end, the children are refreshed and repainted before the new span is stored.
     */
    static void updatePadding(TimelineView view, int padding) {
        if (padding != view.zoomModel.getPadding()) {
            if ((view.zoomModel.getEnd() - 1) == view.zoomModel.getPadding() - 1) {
                view.canvas.refreshChildren();
                view.repaint();
            }
            view.zoomModel.setPadding(padding);
        }
    }

    static void clearPointer(TimelineView view) {
        view.updatePointer((Point) null);
    }

    /**
     * Turns off the highlight, stops the timer and restores the 500 ms first delay that
     * restartTimer may have shortened.
     */
    static void clearHighlight(TimelineView view) {
        view.canvas.setHighlighted(false);
        view.refreshTimer.stop();
        view.refreshTimer.setInitialDelay(500);
    }

    static void movePointer(TimelineView view, Point point) {
        view.updatePointer(point);
    }

    /**
     * Shifts the range by offset values and keeps its length, clamped between 0 and the span. For
     * example, span 100, range 80–90 and offset 15 give start = max(0, min(95, 90)) = 90, so the
     * range becomes 90–100.
     */
    static void scrollBy(TimelineView view, int offset) {
        HalfOpenRange current;
        int length = (current = view.zoomModel.getModel()).getLength();
        int start = Math.max(0, Math.min(current.getStart() + offset, view.getSpanWidth() - length));
        view.setViewport(new HalfOpenRange(start, start + length));
    }

    /**
     * Scales the range about the value under anchorPixel, then clamps it. A result longer than the
     * span becomes the whole span, and a start below 0 or an end past the span is trimmed, so
     * −10–40 in a span of 100 becomes 0–40. Results under 5 values are ignored, which caps zooming
     * in.
     */
    static void zoomAround(TimelineView view, int anchorPixel, float factor) {
        HalfOpenRange range;
        if ((range = ZoomMath.scaleAround(view.zoomModel.getModel(), view.zoomModel.pixelToValueFloor(anchorPixel), factor))
                .getLength() > view.zoomModel.getPadding()) {
            range = new HalfOpenRange(0, view.zoomModel.getPadding());
        }
        if (range.getStart() < 0) {
            range = new HalfOpenRange(0, range.getEnd());
        }
        if (range.getEnd() > view.zoomModel.getPadding()) {
            range = new HalfOpenRange(range.getStart(), view.zoomModel.getPadding());
        }
        if (range.getLength() >= 5) {
            view.setViewport(range);
        }
    }
}
