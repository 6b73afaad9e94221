/*
 * collect ignores its filter and returns an empty list. collectFor returns a list holding only the
 * given context, and resolve casts the candidate to ContextId.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

import wmt.common.framework.ContextId;

final class FrameworkAdapter implements PortResolver2{

	public final Collection collect( ConditionResolver filter ){
        return new ArrayList();
    }

	public final Collection collectFor( ConditionResolver filter, ContextId context ){
        ArrayList list = new ArrayList();
        list.add( context );
        return list;
    }

	public final ContextId resolve( Object candidate ){
        return (ContextId) candidate;
    }
}
