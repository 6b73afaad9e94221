/*
 * Supplies a fixed set of renderers and value descriptors through lettered getters. The highlight
 * renderer, duration provider and calendar are held as fields, and the two sort strategies are
 * shared constants. getSensorV returns null, and each other getter wraps one Handlers entry in a
 * fresh HandlerDescriptor. Separately, static helpers give a component's position and bounds
 * relative to a container by summing getLocation up each parent chain and subtracting.
 */
package unnamed;

import java.awt.Component;
import java.awt.Container;
import java.awt.Point;
import java.awt.Rectangle;

import wmt.common.components.ComponentKind;
import wmt.common.components.PeriodDataKey;
import wmt.common.components.PlotRenderer;
import wmt.common.components.Priority;

public class DefaultSensorSet implements SensorSet {
    /**
     * The provider passed to the one-argument constructor; it stays null when the no-argument
     * constructor is used.
     */
    private CalendarProvider calendar;
    private DurationProvider duration;
    private HighlightRenderer highlight;

    public DefaultSensorSet(CalendarProvider cal) {
        this.duration = new DurationProvider();
        // Highlight renderer keyed on the sixth component kind with no priority.
        this.highlight = new HighlightRenderer(new PeriodDataKey(ComponentKind.SIXTH_KIND, Priority.NONE));
        this.calendar = cal;
    }

    public final PlotRenderer getSensorA() {
        return this.highlight;
    }

    public final ValueDescriptor getSensorB() {
        return this.duration;
    }

    public final ValueDescriptor getSensorC() {
        return SortStrategies.ASCENDING;
    }

    public final ValueDescriptor getSensorD() {
        return SortStrategies.DESCENDING;
    }

    public final CalendarProvider getSensorE() {
        return this.calendar;
    }

    /**
     * Each call builds a new HandlerDescriptor, so repeated calls never return the same object.
     */
    public final ValueDescriptor getSensorF() {
        return new HandlerDescriptor(Handlers.seventhHandler);
    }

    public final ValueDescriptor getSensorG() {
        return new HandlerDescriptor(Handlers.firstHandler);
    }

    public final ValueDescriptor getSensorH() {
        return new HandlerDescriptor(Handlers.secondHandler);
    }

    public final ValueDescriptor getSensorI() {
        return new HandlerDescriptor(Handlers.thirdHandler);
    }

    public final ValueDescriptor getSensorJ() {
        return new HandlerDescriptor(Handlers.eleventhHandler);
    }

    public final ValueDescriptor getSensorK() {
        return new HandlerDescriptor(Handlers.twelfthHandler);
    }

    public final ValueDescriptor getSensorL() {
        return new HandlerDescriptor(Handlers.thirteenthHandler);
    }

    public final ValueDescriptor getSensorM() {
        return new HandlerDescriptor(Handlers.fourteenthHandler);
    }

    public final ValueDescriptor getSensorN() {
        return new HandlerDescriptor(Handlers.fifteenthHandler);
    }

    public final ValueDescriptor getSensorO() {
        return new HandlerDescriptor(Handlers.sixteenthHandler);
    }

    public final ValueDescriptor getSensorP() {
        return new HandlerDescriptor(Handlers.seventeenthHandler);
    }

    public final ValueDescriptor getSensorQ() {
        return new HandlerDescriptor(Handlers.ninthHandler);
    }

    public final ValueDescriptor getSensorR() {
        return new HandlerDescriptor(Handlers.eighthHandler);
    }

    public final ValueDescriptor getSensorS() {
        return new HandlerDescriptor(Handlers.fourthHandler);
    }

    public final ValueDescriptor getSensorT() {
        return new HandlerDescriptor(Handlers.fifthHandler);
    }

    public final ValueDescriptor getSensorU() {
        return new HandlerDescriptor(Handlers.sixthHandler);
    }

    /**
     * Always null, so callers of getSensorV must cope with no descriptor.
     */
    public final ValueDescriptor getSensorV() {
        return null;
    }

    public final ValueDescriptor getSensorW() {
        return new HandlerDescriptor(Handlers.tenthHandler);
    }

    public final ValueDescriptor getSensorX() {
        return new HandlerDescriptor(Handlers.defaultHandler);
    }

    /**
     * Leaves all three fields null, so getSensorA, getSensorB and getSensorE then return null.
     */
    public DefaultSensorSet() {
    }

    /**
     * Difference of the two absolute positions; for example, start at 50,40 and parent at 10,10
     * gives 40,30.
     */
    public static Point getOffset(Container parent, Component start) {
        Point startAbsolute = getAbsoluteLocation(start);
        Point ancestorAbsolute = getAbsoluteLocation(parent);
        return subtract(startAbsolute, ancestorAbsolute);
    }

    public static Point subtract(Point p1, Point p2) {
        return new Point(p1.x - p2.x, p1.y - p2.y);
    }

    /**
     * Adds each ancestor's getLocation, including the top-level window's own position. For
     * example, a child at 5,5 in a panel at 10,20 inside a frame at 100,100 gives 115,125.
     */
    public static Point getAbsoluteLocation(Component c) {
        Point location = c.getLocation();
        while ((c = c.getParent()) != null) {
            Point p = c.getLocation();
            location = new Point(location.x + p.x, location.y + p.y);
        }

        return location;
    }

    /**
     * Rectangle placed at the offset from the container, using start's current width and height.
     */
    public static Rectangle getBounds(Container parent, Component start) {
        Point offset = getOffset(parent, start);
        return new Rectangle(offset.x, offset.y, start.getWidth(), start.getHeight());
    }
}
