/*
 * A data series that also reports an integer index.
 */
package unnamed;

public interface Measurable extends DataSeries {
   int getIndex();
}
