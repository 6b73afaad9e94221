/*
 * Service model giving one PortMode2 value and an array of them.
 */
package wmt.common.sensormodels;

import unnamed.PortMode2;

import wmt.common.framework.ServiceModel;

public interface ReadingSource extends ServiceModel
{
    PortMode2 getValue();

    PortMode2[] getConfig();
}
