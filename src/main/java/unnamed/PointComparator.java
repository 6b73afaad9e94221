package unnamed;

import java.awt.Point;
import java.util.Comparator;

final class PointComparator implements Comparator {

    PointComparator(ConnectionGridPanel panel) {

    }

    /**
     * Orders points by x, then by y. Subtracting coordinates can overflow for values far apart.
     */
    public final int compare(Object o1, Object o2) {
        Point point = (Point) o1;
        Point point1 = (Point) o2;
        Point point2 = point;
        return (point.x != point1.x) ? point2.x - point1.x : point2.y - point1.y;
    }
}
