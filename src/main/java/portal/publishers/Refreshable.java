/*
 * A value cell that also offers readValue and refresh methods.
 */
package portal.publishers;

public interface Refreshable extends ValueCell {
    Object readValue();

    void refresh();
}
