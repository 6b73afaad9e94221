package unnamed;

import wmt.common.framework.ServiceModel;

/**
 * The IP addresses of the two units of a protected pair.
 */
public interface PairedAdzSource extends ServiceModel {
    IpAddress first();

    IpAddress second();
}
