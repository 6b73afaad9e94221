/*
 * Base for answer handlers: it passes six collaborators unchanged to AbstractComponent and adds
 * one lookup that maps a requested view model type to a model.
 */
package unnamed;

import wmt.common.framework.Locatable;
import wmt.common.framework.LogicalComponent2;
import wmt.common.framework.NamedModel;
import wmt.common.framework.ServiceManager;
import wmt.common.framework.TargetHost;

//AbstractAnswerHandler
public abstract class AbstractAnswerHandler
extends AbstractComponent
{


    //Constructors


    //AbstractAnswerHandler
    public AbstractAnswerHandler(ModelSource modelProvider, StateInfo session, TargetHost host, 
            Locatable context, LogicalComponent2 locationProvider, ServiceManager sessionInfo)
    {
        super(modelProvider, session, host, context, locationProvider, sessionInfo);
    }


    //Methods


    //resolveWindow
    protected final NamedModel resolveWindow(ViewModelType modelType)
    {
        // Only logicalComponentInfoModel resolves, to the location provider; every other type,
        // including null, returns null.
        LogicalComponent2 location = null;
        if(modelType == ViewModelType.logicalComponentInfoModel)
        {
            location = getLocationProvider();
        }
        return location;
    }


}
