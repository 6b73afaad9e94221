package wmt.common.components;

import portal.publishers.ConditionalValue;
import portal.publishers.ConstantBinding;
import portal.publishers.ValueCell;

import unnamed.AllTrueCombiner;
import unnamed.ComponentRegistry;
import unnamed.HasFlagFilter;
import unnamed.PublisherSource;
import unnamed.Scope;

import syviza.definition.MibDefinitions;

final class PublisherFactory implements PublisherSource {
    PublisherFactory(ComparisonPanel owner) {}

    /**
     * Gives the flag-filtered publication only while both comparisonSupported and
     * comparisonEnabled hold for the whole scope. Otherwise the result is constant FALSE.
     */
    public final ValueCell createPublisher(Scope table) {
        ValueCell publication = ComponentRegistry.forFilter(table, new HasFlagFilter());
        return ConditionalValue.conditional(publication, AllTrueCombiner.allOfPair(table
                        .scalarAll(MibDefinitions.comparisonSupported), table.scalarAll(MibDefinitions.comparisonEnabled)),
                ConstantBinding.FALSE);
    }
}
