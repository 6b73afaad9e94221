/*
 * Marker object whose only behavior is printing as EMPTY_VALUE.
 */
package unnamed;

final class EmptyValueMarker {
  public final String toString() {
    return "EMPTY_VALUE";
  }
}
