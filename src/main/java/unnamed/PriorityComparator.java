/*
 * Orders ProtectionInfos so that one containing the other's primary context sorts after it. When
 * neither contains the other's primary context, they are ordered by primary context, descending.
 */
package unnamed;

import java.util.Comparator;

final class PriorityComparator implements Comparator
  {
    private PriorityComparator(byte unused)
      {
      }

    private static boolean isBefore(ProtectionInfo a, ProtectionInfo b)
      {
        wmt.common.framework.ContextId bLinkId = b.getPrimaryContext();
        return a.contains(bLinkId);
      }

    public final int compare(Object lhs, Object rhs)
      {
        ProtectionInfo a = (ProtectionInfo)lhs;
        ProtectionInfo b = (ProtectionInfo)rhs;
        if (isBefore(a, b))
          return 1;
        if (isBefore(b, a))
          return -1;
        wmt.common.framework.ContextId aLinkId = a.getPrimaryContext();
        wmt.common.framework.ContextId bLinkId = b.getPrimaryContext();
        // The comparison is negated so that the higher primary context sorts first: if a's id
        // compares greater than b's, the result is negative.
        return -aLinkId.compareTo(bLinkId);
      }

    PriorityComparator()
      {
        this((byte)0);
      }
  }
