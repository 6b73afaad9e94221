package unnamed;

import wmt.common.framework.ServiceModel;

/**
 * A polled service holding the port mode of a radio and the modes it offers.
 */
public interface PortModeModel extends ServiceModel
{
    /**
     * The modes offered; empty until they are known.
     */
    PortMode2[] getConfig();

    PortMode2 getValue();

    void setValue(PortMode2 mode);
}
