/*
 * A child scope that writes each result into the shared values map under its own typeName,
 * whatever key setValue is given, and hands out array and map visitors built on the same owner and
 * typeName, the array one also getting the path prefix. child likewise ignores its resolver
 * argument, and flush has nothing to write.
 */
package unnamed;

import java.util.Map;

final class ChildScope extends AnnotationVisitorBase {

	private LoaderContext owner;
	private final String pathPrefix;
	private final Map values;

	ChildScope(final LoaderContext owner, final String context, final String pathPrefix,
			final Map values) {
		super(owner, null, context);
		this.owner = owner;
		this.pathPrefix = pathPrefix;
		this.values = values;
	}

	final void setValue(String context, final Object result) {
		context = this.typeName;
		this.values.put(context, result);
	}

	@Override
	public final ChainedLogger named(final String s) {
		return new ArrayBuilder(this.owner, this,
				this.typeName, this.pathPrefix);
	}

	@Override
	public final ChainedLogger child(String resolver, final String name) {
		resolver = this.typeName;
		return new MapBackedBinding(this.owner, this,
				resolver);
	}

	@Override
	public final void flush() {
	}

}
