package wmt.common.app;

import java.util.Properties;

/**
 * Interface used to support the Observer pattern.
 */
interface ConfigurationListener
{
    /**
     * Notify listener of a property change to the configuration.
     *
     * @param properties - an updated set of properties
     */
    void applyProperties(Properties properties);
}
