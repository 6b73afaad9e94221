package portal.publishers;

import wmt.common.app.ConfigException;

/**
 * Reads a value from a publish context; may throw ConfigException.
 */
public interface ValueReader {
    Object readValue(PublishContext ctx) throws ConfigException;
}
