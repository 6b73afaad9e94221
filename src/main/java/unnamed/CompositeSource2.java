/*
 * Builds operations over a fixed set of message levels: the constructor wraps each given level in
 * an EnabledTypeEntry, and every create call hands that same list to a new ConstantOperand without
 * using the scope.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import portal.publishers.Operation;
import wmt.common.framework.MessageLevel;

public final class CompositeSource2 implements OperationFactory {
    private final List sources;

    public CompositeSource2(MessageLevel... typeCodes) {
        this.sources = new ArrayList();
        MessageLevel[] array = typeCodes;
        int length = typeCodes.length;

        for (int i = 0; i < length; ++i) {
            MessageLevel c = array[i];
            this.sources.add(new EnabledTypeEntry(c));
        }
    }

    public final Operation create(Scope fk) {
        return new ConstantOperand(this.sources);
    }
}
