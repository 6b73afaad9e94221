/*
 * Builds one outline shape that surrounds a set of linked components inside a parent and joins
 * them with connector strips. createEditor pads each component's bounds and adds strip rectangles
 * between left-aligned neighbours. It turns every rectangle into its four corners and splices the
 * corner lists into one ring where they share points or lie closest. It then drops collinear
 * points and draws the ring with rounded corners. The margin and offset fields set the padding and
 * the corner rounding. The result is an OutlineStyle with a default stroke and the config's shadow
 * and main colors, or null when no point is left.
 */
package unnamed;

import java.awt.BasicStroke;
import java.awt.Component;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.GeneralPath;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import javax.swing.JComponent;

public final class ComponentLinkRouter implements ComponentEditorFactory {
    
    private final CeCounterOperation config;
    
    /**
     * Components to be outlined; overlapsOthers treats any child of the parent that is not in this
     * list as an obstacle.
     */
    private final List components;
    
    /**
     * Extra padding counted twice per side: each side moves out by margin plus two gaps.
     */
    private final int gap;
    
    public ComponentLinkRouter(CeCounterOperation config, List components, int gap) {
        this.components = components;
        this.config = config;
        this.gap = gap;
        // Field initializers run before this body, so SMALL quality replaces the default margin 4
        // and offset 10 with 1 and 5.
        if (config.getQuality() == SizeLevel.SMALL) {
            margin = 1;
            offset = 5;
        }
    }
    
    public final int getOrder() {
        return config.getAlignment();
    }
    
    public final OutlineStyle createEditor(JComponent parent) {
        // Collect all the rectangles to draw
        List rectangles = new ArrayList();
        Iterator contents = components.iterator();
        while (contents.hasNext()) {
            JComponent component = (JComponent)contents.next();
            Rectangle imageRect = new ComponentBounds(parent, component).toRectangle();
            // Pad each side by margin plus twice the gap; with margin 4 and gap 3, x moves left by
            // 10 and width grows by 20.
            imageRect.x -= margin + (gap << 1);
            imageRect.y -= margin + (gap << 1);
            imageRect.width += (margin << 1) + (gap << 2);
            imageRect.height += (margin << 1) + (gap << 2);
            // Looked up before imageRect is added, so this is the nearest earlier rectangle, or
            // null for the first component.
            Rectangle adjacent = nearestRectangle(imageRect, rectangles);
            // Only line components that are "interior" to the parent panel
            if (parent.isAncestorOf(component)) {
                // Only link components whose left edges are nearly aligned
                if (adjacent != null && Math.abs(imageRect.x - adjacent.x) < 10) {
                    // Bounds covering both component rectangles
                    Rectangle combinedRect = new Rectangle();
                    combinedRect.x = Math.min(adjacent.x, imageRect.x);
                    combinedRect.y = Math.min(adjacent.y, imageRect.y);
                    combinedRect.width = Math.max(adjacent.x + adjacent.width, imageRect.x + imageRect.width) - combinedRect.x;
                    combinedRect.height = Math.max(adjacent.y + adjacent.height, imageRect.y + imageRect.height) - combinedRect.y;
                    if (overlapsOthers(parent, combinedRect)) {
                        // If the combined rectangle isn't free, route the link beside it
                        int hopOver = combinedRect.width + 8;
                        // The connector is blurRadius wide when that is non-zero, else as wide as
                        // the smaller side of the adjacent rectangle; hopOver is the union width
                        // plus an 8 pixel clearance.
                        combinedRect.width = config.blurRadius != 0 ? config.blurRadius : Math.min(adjacent.width, adjacent.height);
                        // Place the connector 8 pixels left of the union when there is room, else
                        // just past its right edge: with x 20 and width 100, hopOver is 108 and
                        // the connector moves to x 128.
                        if (combinedRect.x >= hopOver) {
                            combinedRect.x -= combinedRect.width + 8;
                        } else {
                            combinedRect.x += hopOver;
                        }
                        // Horizontal strips join both rectangles to the connector so their corner
                        // lists touch and can be spliced.
                        rectangles.add(gapRectangle(adjacent, combinedRect));
                        rectangles.add(combinedRect);
                        rectangles.add(gapRectangle(imageRect, combinedRect));
                    } else {
                        // Same search as adjacent over the same unchanged list, so closest is not
                        // null here.
                        Rectangle closest = nearestRectangle(imageRect, rectangles);
                        Rectangle upper = imageRect;
                        Rectangle lower = closest;
                        if (imageRect.y > closest.y) {
                            upper = closest;
                            lower = imageRect;
                        }
                        // Insert a rectangle that fills the space between the upper and lower rectangles
                        int gapTop = upper.y + upper.height;
                        // With upper ending at y 50 and lower starting at y 70 the strip is 20
                        // tall; its top corners equal upper's bottom corners, which lets
                        // connectPaths splice it in.
                        int gapHeight = lower.y - gapTop;
                        Rectangle rectangle = new Rectangle(upper.x, gapTop, upper.width, gapHeight);
                        rectangles.add(rectangle);
                    }
                }
                // Added after any strips, so later components measure their distance against it.
                rectangles.add(imageRect);
            }
        }
        
        // Each rectangle becomes a four-corner group, the groups are spliced into a single point
        // list, then redundant points are dropped.
        List merged = mergeGroups(toPointGroups(rectangles));
        List points = removeCollinear(merged);
        // buildPath reads the last two points, so an empty result produces no outline.
        if (points.isEmpty()) {
            return null;
        }
        Shape outlineShape = buildPath(points);
        return new OutlineStyle(outlineShape, new BasicStroke(), config.getShadowColor(), config.getColor());
    }
    
    private List toPointGroups(List rectangles) {
        List pointLists = new ArrayList();
        Iterator rectIter = rectangles.iterator();
        while (rectIter.hasNext()) {
            // Corners go top-left, top-right, bottom-right, bottom-left, so each group traces its
            // rectangle in one direction.
            pointLists.add(Arrays.asList(cornerPoints((Rectangle)rectIter.next())));
        }
        return pointLists;
    }
    
    // Collinear points are unnecessary
    private static List removeCollinear(List pointGroups) {
        // Repeats full passes until one removes nothing, since a removal can make the neighbouring
        // points collinear.
        int initialSize;
        do {
            initialSize = pointGroups.size();
            PointRing r = new PointRing(pointGroups);
            while (r.hasMore()) {
                // Drop the middle point when it shares x with both neighbours; the next test does
                // the same for a shared y.
                if ( r.previous().x == r.current().x && r.current().x == r.next().x) {
                    r.removeCurrent();
                } else if (r.previous().y == r.current().y && r.current().y == r.next().y) {
                    r.removeCurrent();
                } else {
                    r.advance();
                } 
            }
        } while(initialSize != pointGroups.size());
        return pointGroups;
    }
    
    /**
     * Draws straight edges with a quadratic curve at each corner; the curve's control point is the
     * corner itself and its ends lie offset pixels along the two edges meeting there.
     */
    private Shape buildPath(List pointGroups) {
        GeneralPath path = new GeneralPath();
        // Starting beside the last point makes the first curve round the corner at the last point,
        // and the final line ends back at this start.
        Point p = (Point)pointGroups.get(pointGroups.size() - 1);
        Point start = offsetPoint(p, (Point)pointGroups.get(pointGroups.size() - 2));
        path.moveTo(start.x, start.y);
        Iterator pointIter = pointGroups.iterator();
        while (pointIter.hasNext()) {
            Point q = (Point)pointIter.next();
            Point m = offsetPoint(p, q);
            // Elbow between two points
            path.quadTo(p.x, p.y, m.x, m.y);
            Point n = offsetPoint(q, p);
            // Draw line between them
            path.lineTo(n.x, n.y);
            p = q;
        }
        return path;
    }
    
    /**
     * Moves offset pixels from point toward nextPoint when they share a row or column; otherwise
     * moves a fifth of the way, so (0,0) toward (10,20) gives (2,4).
     */
    private Point offsetPoint(Point point, Point nextPoint) {
        // Offset horizontally
        if (point.y == nextPoint.y) {
            if (point.x < nextPoint.x) {
                return new Point(point.x + offset, point.y);
            } else {
                return new Point(point.x - offset, point.y);
            }
            // Offset vertically
        } else if (point.x == nextPoint.x) {
            if (point.y < nextPoint.y) {
                return new Point(point.x, point.y + offset);
            } else {
                return new Point(point.x, point.y - offset);
            }
            // Offset diagonally
        } else {
            return new Point((point.x * 4 + nextPoint.x) / 5, (point.y * 4 + nextPoint.y) / 5);
        }
    }
    
    // Connect path groups by merging them at the closest points
    private List mergeGroups(List pathGroups) {
        List theGroup = new ArrayList();
        // Each chainPaths call removes at least the first remaining group, so the loop ends; the
        // first chain becomes the base and later chains are joined at their nearest points.
        while (pathGroups.size() != 0) {
            List otherGroup = chainPaths(pathGroups);
            if (theGroup.isEmpty()) {
                theGroup.addAll(otherGroup);
            } else {
                joinPaths(theGroup, otherGroup);
            }
        }
        return theGroup;
    }
    
    // Insert the contents of the second list into the first at their closest points
    private static void joinPaths(List target, List inserted) {
        // Compares every point of target with every point of inserted; min1 and min2 start at the
        // first points and are replaced by copies of the scanning rings whenever a closer pair
        // turns up.
        PointRing min1 = new PointRing(target);
        PointRing min2 = new PointRing(inserted);
        PointRing firstList = new PointRing(target);
        while (firstList.hasMore()) {
            PointRing secondList = new PointRing(inserted);
            while (secondList.hasMore()) {
                if (firstList.current().distance(secondList.current()) < min1.current().distance(min2.current())) {
                    min1 = new PointRing(firstList);
                    min2 = new PointRing(secondList);
                }
                secondList.advance();
            }
            firstList.advance();
        }
        // Step both splice points past points that share x with their successor, so the join does
        // not start on a vertical edge.
        while (min1.current().x == min1.next().x) {
            min1.advance();
        }
        while (min2.current().x == min2.next().x) {
            min2.advance();
        }
        // The inserted points, read from min2's position, go into target at min1's position.
        min1.insertAll(min2.toList());
    }
    
    private List chainPaths(List pointGroups) {
        List chain = new ArrayList();
        int originalSize;
        do {
            // Keeps sweeping the remaining groups until a sweep attaches none, because a group
            // skipped early may attach after later groups extend the chain.
            originalSize = pointGroups.size();
            Iterator iterator = pointGroups.iterator();
            while (iterator.hasNext()) {
                List list = (List)iterator.next();
                // The first group seeds the chain; the others attach only when they share a point
                // with it.
                if (chain.isEmpty()) {
                    chain.addAll(list);
                    iterator.remove();
                } else if (connectPaths(chain, list)){
                    iterator.remove();
                }
            }
            // Check for unchanged groups and bail out if so
        } while (pointGroups.size() < originalSize);
        return chain;
    }
    
    // Splice an overlapping list into an existing one
    private static boolean connectPaths(List connectList, List addList) {
        // Looks for the first chain point that equals any point of addList; shared corners come
        // from strips built flush against rectangles.
        PointRing myRing = new PointRing(connectList);
        while (myRing.hasMore()) {
            Point myPoint = myRing.current();
            PointRing theirRing = new PointRing(addList);
            while (theirRing.hasMore()) {
                if (myPoint.equals(theirRing.current())) {
                    // myRing moves past the shared point, and theirRing's points, read from its
                    // current position, are inserted there.
                    myRing.advance();
                    theirRing.retreat();
                    theirRing.advance();
                    myRing.insertAll(theirRing.toList());
                    return true;
                } else { 
                    theirRing.advance();
                }
            }
            myRing.advance();
        }
        return false;
    }
    
    /**
     * Rectangles that contain base are skipped, but the first element is the starting candidate
     * and is returned when nothing is closer.
     */
    private Rectangle nearestRectangle(Rectangle base, List rectangles) {
        if (rectangles.isEmpty()) {
            return null;
        }
        Rectangle nearest = (Rectangle)rectangles.get(0);
        Iterator iterator = rectangles.iterator();
        while (iterator.hasNext()) {
            Rectangle imageBounds = (Rectangle)iterator.next();
            if (imageBounds.contains(base)) {
                continue;
            }
            if (rectangleDistance(base, imageBounds) < rectangleDistance(base, nearest)) {
                nearest = imageBounds;
            }
        }
        return nearest;
    }
    
    // Calculate the smallest corner distance between two rectangles,
    // using the distance between their centers as a tiebreaker
    private double rectangleDistance(Rectangle r1, Rectangle r2) {
        Point[] screenPoints1 = cornerPoints(r1);
        Point[] screenPoints2 = cornerPoints(r2);
        double distance = screenPoints1[0].distance(screenPoints2[0]);
        Point[] points = screenPoints1;
        int length = screenPoints1.length;
        for (int k = 0; k < length; ++k) {
            Point corner1 = points[k];
            Point[] points2 = screenPoints2;
            int length2 = screenPoints2.length;
            for (int l = 0; l < length2; ++l) {
                Point corner2 = points2[l];
                distance = Math.min(distance, corner1.distance(corner2));
            }
        }
        Point cc1 = new Point((int)r1.getCenterX(), (int)r1.getCenterY());
        Point cc2 = new Point((int)r2.getCenterX(), (int)r2.getCenterY());
        final double centerDistance = cc1.distance(cc2);
        // The center distance is scaled down by 1e9 so it only breaks ties: corners 5 apart with
        // centers 30 apart give 5.00000003.
        return distance + centerDistance / 1000000000.0;
    }
    
    private static Point[] cornerPoints(Rectangle rectangle) {
        return new Point[] {
            new Point(rectangle.x, rectangle.y),
            new Point(rectangle.x + rectangle.width, rectangle.y),
            new Point(rectangle.x + rectangle.width, rectangle.y + rectangle.height),
            new Point(rectangle.x, rectangle.y + rectangle.height)
        };
    }
    
    // Check whether a rectangle overlaps any child of the parent that is not linked
    private boolean overlapsOthers(JComponent parent, Rectangle rect) {
        boolean overlaps = false;
        Component[] components = parent.getComponents();
        int length = components.length;
        for (int i = 0; i < length; ++i) {
            Component component = components[i];
            // Children in the linked list are ignored, so only other components count as
            // obstacles; the first hit ends the search.
            if (!this.components.contains(component)) {
                Rectangle compBounds = new ComponentBounds(parent, component).toRectangle();
                if (rect.intersects(compBounds)) {
                    overlaps = true;
                    break;
                }
            }
        }
        return overlaps;
    }
    
    /**
     * Builds a strip at base's y and height spanning the horizontal space between base and
     * adjacent: base at x 100 width 50 and adjacent at x 160 give a strip at x 150, 10 wide.
     */
    private static Rectangle gapRectangle(Rectangle base, Rectangle adjacent) {
        if (base.x > adjacent.x) {
            int x = adjacent.x + adjacent.width;
            return new Rectangle(x, base.y, base.x - x, base.height);
        } else {
            int x = base.x + base.width;
            return new Rectangle(x, base.y, adjacent.x - x, base.height);
        }
    }
    
    /**
     * Padding around each component and the corner rounding distance used by offsetPoint; the
     * constructor lowers both for SMALL quality.
     */
    private int margin = 4;
    private int offset = 10;
}
