/*
 * Reports whether something is active and where it currently is.
 */
package unnamed;

import java.awt.Point;

public interface PointSource {

  public boolean isActive();

  public Point getLocation();

}
