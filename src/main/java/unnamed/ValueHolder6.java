/*
 * A value cell that also offers a StateInfo label and an enabled flag.
 */
package unnamed;

public interface ValueHolder6 extends portal.publishers.ValueCell {

    public abstract StateInfo getLabel();
    public abstract boolean isEnabled();

}
