/*
 * Resolves a scope through the delegate, casts the result to Refreshable and wraps it in an
 * OptionalAdaptor.
 */
package portal.publishers;

import unnamed.FkResolver2;
import unnamed.Scope;

final class ResultMapper implements FkResolver2 {
    private FkResolver2 delegate;

    ResultMapper(FkResolver2 delegate) {
        this.delegate = delegate;
    }

    public final Object resolve(Scope scope) {
        return new OptionalAdaptor((Refreshable) delegate.resolve(scope));
    }
}
