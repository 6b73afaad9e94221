/*
 * Merges two protection modes into one: the first mode picks the branch and the second refines it,
 * while the message level is not consulted.
 */
package portal.config.ethernet.erps;

import unnamed.BinaryReducer;

import wmt.common.framework.MessageLevel;

final class ModeMerger implements BinaryReducer
{
    public Object combine(MessageLevel messageLevel, Object v1, Object v2)
    {
        ProtectionMode d1 = (ProtectionMode)v1;
        ProtectionMode d2 = (ProtectionMode)v2;

        ProtectionMode d0 = d1;

            // both first gives primary whatever the second is; seperate then secondary gives
            // secondary, seperate twice primaryOnly, seperate then anything else secondaryBoth;
            // secondary twice gives seperate, secondary then anything else primaryOnly; any other
            // first mode, null included, gives null.
            if (d1 == ProtectionMode.both)
            {
                return ProtectionMode.primary;
            }
            else if (d0 == ProtectionMode.seperate)
            {
                if (d2 == ProtectionMode.secondary)
                {
                    return ProtectionMode.secondary;
                }
                else if (d2 == ProtectionMode.seperate)
                {
                    return ProtectionMode.primaryOnly;
                }
                else
                {
                    return ProtectionMode.secondaryBoth;
                }
        }
        else if (d0 == ProtectionMode.secondary)
        {
                if (d2 == ProtectionMode.secondary)
                {
                    return ProtectionMode.seperate;
                }
                else
            {
                return ProtectionMode.primaryOnly;
            }
        }
        else
        {
            return null;
        }
    }
}
