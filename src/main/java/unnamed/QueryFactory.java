/*
 * Service that builds a NamedItems query from an array of logical components.
 */
package unnamed;

public interface QueryFactory
    extends wmt.common.framework.ServiceModel
{
    NamedItems createQuery(wmt.common.framework.LogicalComponent2[] components);
}
