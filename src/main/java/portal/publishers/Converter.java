package portal.publishers;

import unnamed.Scope;

/**
 * Creates a source for a scope and reads a value back from one.
 */
public interface Converter
{
	public Stateful createSource(Scope scope);

	public Object extractValue(Stateful source);
}
