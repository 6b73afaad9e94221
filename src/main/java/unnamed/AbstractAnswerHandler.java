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
    public AbstractAnswerHandler(ModelSource modelsource, StateInfo pkgstateinfo, TargetHost targethost, 
            Locatable locatable, LogicalComponent2 logicalcomponent2, ServiceManager servicemanager)
    {
        super(modelsource, pkgstateinfo, targethost, locatable, logicalcomponent2, servicemanager);
    }


    //Methods


    //resolveWindow
    protected final NamedModel resolveWindow(ViewModelType modelType)
    {
        // Only LOCATION gives a result; every other type, and null, returns null.
        LogicalComponent2 logicalcomponent2 = null;
        if(modelType == ViewModelType.logicalComponentInfoModel)
        {
            logicalcomponent2 = getLocationProvider();
        }
        return logicalcomponent2;
    }


}
