package portal.publishers;

import unnamed.Scope;
import wmt.common.app.ConfigException;

/**
 * Resolves a value from a scope and a publish context.
 */
public interface ValueResolver {
    Object resolve(final Scope scope, final PublishContext context) throws ConfigException;
}
