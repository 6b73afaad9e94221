/*
 * DelegatingWriter over a ProtocolWriter. For createBuffer it opens a ChildScope on the parent
 * collector's owner and entries, and for string and tagged writes it yields a NullVisitor.
 */
package unnamed;

final class FieldDescriptor extends DelegatingWriter {

    private MetadataCollector parent;

    private String prefix;

    private String alias;

    FieldDescriptor( MetadataCollector parent, ProtocolWriter writer, String prefix, String alias) {
        super( writer);
        this.parent = parent;
        this.prefix = prefix;
        this.alias = alias;
    }

    public final ChainedLogger createBuffer() {
        // Drops the first two characters of the prefix, so "a.b" gives "b"; a prefix shorter than
        // two characters throws StringIndexOutOfBoundsException.
        String suffix = this.prefix.substring(2);
        return new ChildScope(this.parent.owner, this.alias, suffix, this.parent.entries);
    }

    public final ChainedLogger writeString( String value, boolean flag) {
        return new NullVisitor();
    }

    public final ChainedLogger writeTagged( int tag, String value, boolean flag) {
        return new NullVisitor();
    }

}
