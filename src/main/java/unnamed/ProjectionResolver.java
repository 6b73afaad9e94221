/*
 * Creates publishers for a scope by passing it to PublisherFactory9.createBase; the panel argument
 * is not kept.
 */
package unnamed;

import portal.publishers.ValueCell;

final class ProjectionResolver
    implements PublisherSource
{

    ProjectionResolver(SettingsPanel2 settingspanel)
    {
    }

    public final ValueCell createPublisher(Scope scope)
    {
        return PublisherFactory9.createBase(scope);
    }
}
