package unnamed;

import java.util.Collection;
import java.util.HashSet;

import portal.publishers.PublishContext;
import portal.publishers.ValueCell;
import portal.publishers.ValueResolver;
import wmt.common.app.ConfigException;

final class SetCollector
  implements ValueResolver
{
    public final Object resolve(Scope paramScope, PublishContext paramPublishContext)
      throws ConfigException
    {
    	PublishContext ctx2 = paramPublishContext;
    	Scope scope1 = paramScope;
    	// requireValid may throw ConfigException, and the cell's value must be a Collection.
    	ValueCell cel = (ValueCell) ctx2.requireValid(scope1.getFramework(), 
    			DataSourceFactory.createSource(scope1));
    	
        // The values are copied into a new HashSet, which drops duplicates and order.
        return new HashSet((Collection)cel.getValue());
    }
}
