package unnamed;

import java.util.ArrayList;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;
import wmt.common.framework.ContextId;

/**
 * Returns the opposite of the context, when its protection info is empty, followed by INVALID,
 * which is always present.
 */
final class SingleKeyOperation implements Operation2
{

    SingleKeyOperation(SettingsPanel2 settingspanel, SlotProtectionManager protected1, ValueCell context)
    {
        resolver = protected1;
        param = context;
    }

    public final Object operate()
    {
        ProtectionInfo protectioninfo = resolver.getProtectionInfoByChild2((ContextId)param.getValue());
        ArrayList arraylist = new ArrayList();
        if(protectioninfo.hasSelection())
        {
            ContextId contextid = protectioninfo.getOpposite((ContextId)param.getValue());
            arraylist.add(contextid);
        }
        arraylist.add(ContextId.INVALID);
        return arraylist;
    }

    private SlotProtectionManager resolver;

    private ValueCell param;
}
