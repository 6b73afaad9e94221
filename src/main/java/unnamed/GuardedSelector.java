/*
 * Creates a boolean publisher for a target scope, relative to the scope given at construction. A
 * target with the same framework context gets constant false. Any other target gets an operation
 * node that depends on the target's optional and combined publishers.
 */
package unnamed;

import portal.publishers.OperationNode;
import portal.publishers.ValueCell;

final class GuardedSelector implements PublisherSource {
    private Scope scope;

    GuardedSelector(final Scope scope) {
        this.scope = scope;
    }

    @Override
    public ValueCell createPublisher(final Scope target) {
        final ValueCell combined;
        final ValueCell optional;
        combined = RuleSet.createCombined(target);
        optional = PublisherFactory9.createOptional(target);
        if (scope.getFramework().equals(target.getFramework())) {
            return portal.publishers.ConstantBinding.FALSE;
        }
        return OperationNode.of(new AndNotOperator(this, optional, combined), optional, combined);
    }
}
