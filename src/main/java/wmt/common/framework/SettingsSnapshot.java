/*
 * Records, for each mode, whether the status presenter's state is active, so that two snapshots
 * can be compared for a change.
 */
package wmt.common.framework;

import java.util.HashMap;
import java.util.Map;

import unnamed.DisplayFlags;
import unnamed.StatusPresenter;

public final class SettingsSnapshot
{
    public SettingsSnapshot(StatusPresenter statusDisplayState)
    {
        values = new HashMap();
        values.put(Mode.EMPTY, 
        		DisplayFlags.box(statusDisplayState.getState().isActiveKind()));
        // ALPHA and BETA are recorded only for devices that support modes, so a snapshot from such
        // a device never equals one from a device without modes.
        if(statusDisplayState.getDevice().supportsModes())
        {
            Mode modes[] = {Mode.ALPHA, Mode.BETA};
            int i = 0;
            for(int j = modes.length; i < j; i++)
            {
                Mode mode = modes[i];
                values.put(mode, DisplayFlags.box(statusDisplayState
                		.computeState(mode).isActiveKind()));
            }
        }
    }

    public boolean isCompatibleWith(SettingsSnapshot snapshot)
    {
        // A null snapshot counts as compatible.
        return snapshot == null || values.equals(snapshot.values);
    }

    public boolean isEnabled()
    {
        return ((Boolean)values.get(Mode.EMPTY)).booleanValue();
    }

    private Map values;
}
