/*
 * Supplies the display name of whichever context a partner cell holds, for use inside a
 * LazyPublisher. readValue registers the partner cell with the publish context, then looks up the
 * name through the ConditionResolver name key in a scope bound to that context.
 */
package wmt.common.components;

import wmt.common.app.ConfigException;

import unnamed.ConditionResolver;
import unnamed.Scope;

import portal.publishers.PublishContext;
import portal.publishers.ValueCell;
import portal.publishers.ValueReader;

import wmt.common.framework.ContextId;

final class PartnerNameResolver implements ValueReader
{

    private ValueCell partnerSource;
    /**
     * This Scope is the `context` that readValue reads through `this`, because the method's
     * parameter of the same name is the PublishContext.
     */
    private Scope context;


    PartnerNameResolver(
        PartnerLicenseDialog owner,
        ValueCell partnerPublisher,
        Scope resolver)
    {
        super();
        this.partnerSource = partnerPublisher;
        this.context = resolver;
    }


    /**
     * Reads the name of the current partner.
     *
     * @throws ConfigException 
     */
    public final Object readValue(PublishContext context) throws ConfigException
    { Object result = null;

    	// addAndValidate gates the lookup; when it returns false, null is returned and no name is
    	// read.
    	if(context.addAndValidate(partnerSource))
    	{
    ValueCell resolver;

    // requireValid is passed the partner and the name key built for that partner's scope. If it
    // returns null, the result stays null.
    resolver = (ValueCell)context.requireValid(
    		(ContextId)partnerSource.getValue(),
        ConditionResolver.forScope(this.context.withFramework(
        		(ContextId)partnerSource.getValue())).nameKey());

    if (resolver != null)
    {
    	result = (String)resolver.getValue();
    }
    	}
    return result;
	}


}
