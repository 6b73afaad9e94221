/*
 * Creates an OperandRunnable for a given Scope.
 */
package portal.publishers;

import unnamed.Scope;

public interface ValueFactory {
    OperandRunnable create(Scope scope);
}
