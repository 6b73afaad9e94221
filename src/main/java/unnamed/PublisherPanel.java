package unnamed;

import portal.publishers.KeyedOperation;

public final class PublisherPanel extends KeyedOperation 
{
    // constructor for the class
    public PublisherPanel( Scope state, ComponentRegistry registry ) 
    {
        // pass a source factory for the registry to the super constructor
        super( state, registry, new SourceFactory3( registry ) );
    }

    // default method
    public final void inverse( Object val ) 
    {
        // does nothing
    }
}
