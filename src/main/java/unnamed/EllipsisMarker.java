/*
 * Marker object whose only behaviour is printing as three dots.
 */
package unnamed;

final class EllipsisMarker {
   
   public String toString() {
      return "...";
   }

}
