/*
 * Declares the accessors of a channel profile, plus copy and withFlag, which both return
 * ChannelProfile values.
 */
package unnamed;

public interface ChannelProfile {
    ShelfSlot getPrimary();

    int getCount();

    ShelfSlot getSecondary();

    ChannelProfile copy();

    boolean isEnabled();

    int getIndex();

    ChannelProfile withFlag(boolean flag);

    ProtectionRole getLayout();

    int getWidth2();
}
