/*
 * Orders points by x and, for equal x, by y, returning the coordinate difference; for example,
 * (2,5) comes before (3,0).
 */
package unnamed;

import java.awt.Point;
import java.util.Comparator;

final class PointComparator implements Comparator {

    PointComparator(ConnectionGridPanel panel) {

    }

    public final int compare(Object o1, Object o2) {
        Point first = (Point) o1;
        Point second = (Point) o2;
        Point firstCopy = first;
        return (first.x != second.x) ? firstCopy.x - second.x : firstCopy.y - second.y;
    }
}
