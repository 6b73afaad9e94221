/*
 * Lists the contexts that can be chosen as partner for the current context: the opposite context
 * from its protection info when there is a selection, followed by INVALID.
 */
package unnamed;

import java.util.ArrayList;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;
import wmt.common.framework.ContextId;

final class SingleKeyOperation implements Operation2
{

    SingleKeyOperation(SettingsPanel2 panel, SlotProtectionManager protectionManager, ValueCell context)
    {
        resolver = protectionManager;
        param = context;
    }

    public final Object operate()
    {
        ProtectionInfo info = resolver.getProtectionInfoByChild2((ContextId)param.getValue());
        ArrayList result = new ArrayList();
        // Without a selection the result is just [INVALID]; with one it has two entries, with the
        // opposite first.
        if(info.hasSelection())
        {
            ContextId opposite = info.getOpposite((ContextId)param.getValue());
            result.add(opposite);
        }
        result.add(ContextId.INVALID);
        return result;
    }

    private SlotProtectionManager resolver;

    private ValueCell param;
}
