/*
 * Asks the model, through tableAll, for a table built from the capacity type definition.
 */
package unnamed;

final class BundlePublisherFactory implements PublisherFactory4 {
    public final portal.publishers.Table create(Scope safeModel) {
        return safeModel.tableAll(new syviza.definition.ObjectDef[]{syviza.definition.MibDefinitions.capacityType});
    }
}
