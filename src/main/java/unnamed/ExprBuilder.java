/*
 * Supplies publishers by building a summary for each scope through PublisherFactory3.buildSummary.
 */
package unnamed;

import portal.publishers.ValueCell;

final class ExprBuilder implements PublisherSource
{

    public final ValueCell createPublisher(Scope scope)
    {
        return PublisherFactory3.buildSummary(scope);
    }
}
