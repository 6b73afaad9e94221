/*
 * Immutable value describing one link between this context and a partner context: a direction, the
 * partner's protection state and primary context, and a sorted set of further invalid contexts.
 * The static factories derive these values from a SlotProtectionManager. createAll lists the links
 * allowed by the two sides' protection, create builds the one link for a partner and a set of
 * invalid values, and createNone builds a link with no partner. getDisplayStatus and getLinkDesc
 * render links as table text, and compareTo orders them by own context, partner, direction and
 * then invalid count.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

import wmt.common.framework.ContextId;

/**
 * This class represents the dynamic information associated with a context link.
 */
public final class ContextLink implements LinkInfo, Comparable {

   private final ContextId _myContextId;
   private final ContextId _partnerContextId;
   /**
    * Set by the factories from getIsProtected: true only when the partner is a slot whose
    * protection info by child has a selection.
    */
   private final boolean _isPartnerProtected;
   /**
    * The parent context when the partner is a protection context with a selection, otherwise
    * INVALID; its slot number is displayed instead of the partner's own.
    */
   private final ContextId _partnerPrimaryContextId;
   private final Direction _direction;
   /**
    * A TreeSet, so entries are kept sorted and must be mutually comparable; each one is shown as
    * an extra out entry by getDisplayStatus.
    */
   private final SortedSet _invalid = new TreeSet();

   public ContextLink(ContextId myContextId,
                      ContextId partnerContextId,
                      boolean isPartnerProtected,
                      ContextId partnerPrimaryContextId,
                      Direction direction,
                      Set invalid) {
      _myContextId = myContextId;
      _partnerContextId = partnerContextId;
      _isPartnerProtected = isPartnerProtected;
      _partnerPrimaryContextId = partnerPrimaryContextId;
      _direction = direction;
      // Elements are copied into this object's own set, so later changes to the argument do not
      // alter the link.
      _invalid.addAll(invalid);
   }

   public ContextLink(ContextId myContextId,
                      ContextId partnerContextId,
                      boolean isPartnerProtected,
                      ContextId partnerPrimaryContextId,
                      Direction direction) {
      this(myContextId, partnerContextId, isPartnerProtected,
           partnerPrimaryContextId, direction,
           new HashSet());
   }

   public static List createAll(ContextId myContextId,
                                boolean isMyProtected,
                                ContextId partnerContextId,
                                boolean isPartnerProtected,
                                SlotProtectionManager manager) {

      // These values come from the manager and go into every link built here, whereas the
      // isMyProtected and isPartnerProtected arguments only choose which links are built.
      final boolean partnerIsProtection = getIsProtected(partnerContextId, manager);
      final ContextId partnerPrimaryContextId = getPrimaryContext(partnerContextId, manager);

      final List all = Arrays.asList(
         new ContextLink[]{
            new ContextLink(myContextId, partnerContextId,
                            partnerIsProtection, partnerPrimaryContextId,
                            Direction.both),
            new ContextLink(myContextId, partnerContextId,
                            partnerIsProtection, partnerPrimaryContextId,
                            Direction.in),
            new ContextLink(myContextId, partnerContextId,
                            partnerIsProtection, partnerPrimaryContextId,
                            Direction.out)});

      // the protection info of the partner's primary context lists this context
      ProtectionInfo p = manager.getProtectionInfo2(partnerPrimaryContextId);
      // This check and the next one win over all the rules below, including the protection-context
      // case.
      if (p.hasSelection() && p.contains(myContextId)) {
         return new ArrayList();
      }

      // the protection info of this context lists the partner
      p = manager.getProtectionInfo2(myContextId);
      if (p.hasSelection() && p.contains(partnerContextId)) {
         return new ArrayList();
      }

      // Checked before the both-protected rule, so a protection context on this side with
      // isMyProtected true and an unprotected partner still yields all three directions.
      if ((myContextId.isProtection() && !isPartnerProtected) ||
          (!isMyProtected && partnerContextId.isProtection())) {
         return all;
      }

      // both sides protected: no links
      if (isMyProtected && isPartnerProtected) {
         return new ArrayList();
      }

      if (isMyProtected) {
         // With only one side protected, one link is built: out when this side is protected, in
         // when the partner is. For example, isMyProtected true, isPartnerProtected false and
         // neither id a protection context yields a single out link. Lists from Arrays.asList are
         // fixed-size.
         return Arrays.asList(
            (new ContextLink[]{
               new ContextLink(myContextId, partnerContextId,
                               partnerIsProtection, partnerPrimaryContextId,
                               Direction.out)}));
      } else if (isPartnerProtected) {
         return Arrays.asList(
            new ContextLink[]{
               new ContextLink(myContextId, partnerContextId,
                               partnerIsProtection, partnerPrimaryContextId,
                               Direction.in)});
      }

      // Neither side protected: the both, in and out links are all returned.
      return all;
   }

   public Direction getDirection() {
      return _direction;
   }

   public ContextId getMyContextId() {
      return _myContextId;
   }

   public ContextId getLinkBContextId() {
      return _partnerContextId;
   }

   /**
    * Creates the display string for the link table.
    */
   public String getDisplayStatus() {
      StringBuffer b = new StringBuffer();
      // Identity comparison: only the shared INVALID constant counts as no partner.
      if (_partnerContextId == ContextId.INVALID) {
         b.append(Strings.NO_LINK.format());
      } else {
         String partnerID = String.valueOf(_partnerContextId.getSlotNumber());
         // The protected-slot label is used only for a protected slot that is not itself a
         // protection context.
         String partnerChar = ((!_partnerContextId.isProtection() &&
                                _isPartnerProtected)
                               ? Strings.PROTECTED_SLOT.format()
                               : Strings.SLOT.format());
         if (_partnerContextId.isProtection()) {
            partnerID = String.valueOf(_partnerPrimaryContextId.getSlotNumber());
         }
         // An in link reads as linked, an out link as not linked, and a both link as linked, each
         // followed by the partner label.
         if (_direction == Direction.in) {
               b.append(Strings.LINKED.format()).append(" ");
               b.append(Strings.LINK_IN.format(partnerChar, partnerID));
         } else if (_direction == Direction.out) {
               b.append(Strings.NO_LINK.format()).append(" ");
               b.append(Strings.LINK_OUT.format(partnerChar, partnerID));
         } else {
               b.append(Strings.LINKED.format()).append(" ");
               b.append(Strings.LINK_BOTH.format(partnerChar, partnerID));
         }
         // Each invalid context adds "," and then LINK_OUT with the partner's label and that
         // context's slot number. For example, a both link to unprotected slot 3 with invalid {5}
         // gives LINKED, " ", LINK_BOTH(SLOT, "3"), ",", LINK_OUT(SLOT, "5").
         for (Iterator iter = _invalid.iterator(); iter.hasNext();) {
            final ContextId element = (ContextId)iter.next();
            b.append(",")
               .append(Strings.LINK_OUT.format(partnerChar,
                                               String.valueOf(element.getSlotNumber())));
         }
      }

      return b.toString();
   }

   public int compareTo(ContextLink o) {
      // A null argument sorts before this link.
      if (o == null) {
         return 1;
      }

      int result = _myContextId.compareTo(o._myContextId);

      if (result != 0) {
         return result;
      }

      result = _partnerContextId.compareTo(o._partnerContextId);

      if (result != 0) {
         return result;
      }

      result = _direction.compareTo(o._direction);

      if (result != 0) {
         return result;
      }

      // The final tie-break is only the number of invalid entries, not which contexts they are.
      return _invalid.size() - o._invalid.size();
   }

   public boolean equals(Object o) {
      return ReflectionUtils.reflectionEquals(this, o);
   }

   public int hashCode() {
      return ReflectionUtils.reflectionHashCode(this);
   }

   public static ContextLink create(ContextId myContextId,
                                    ContextId partnerContextId,
                                    Set invalidValues,
                                    SlotProtectionManager manager) {

      // The own side is never treated as protected here; the flag is used only for the no-partner
      // link.
      final boolean myIsProtected = false;
      ContextLink result = null;

      if (partnerContextId == ContextId.INVALID) {
         // With no partner, the invalid set decides. An empty set gives a plain no-partner link,
         // and one element becomes an in partner with no invalid list. Two or more take whichever
         // element the set's iterator yields first as the in partner and keep the whole set, that
         // element included, as invalid.
         if (invalidValues.size() == 0) {
            result = new ContextLink(myContextId, ContextId.INVALID,
                                     myIsProtected,
                                     ContextId.INVALID,
                                     Direction.both);
         } else if (invalidValues.size() == 1) {
            final ContextId invalid =
                    (ContextId)invalidValues.iterator().next();
            result = new ContextLink(myContextId, invalid,
                                     getIsProtected(invalid, manager),
                                     getPrimaryContext(invalid, manager),
                                     Direction.in);
         } else {
            final ContextId invalid =
                    (ContextId)invalidValues.iterator().next();
            result = new ContextLink(myContextId, invalid,
                                     getIsProtected(invalid, manager),
                                     getPrimaryContext(invalid, manager),
                                     Direction.in, invalidValues);
         }
         return result;
      }

      // Copied into a TreeSet so removing the partner does not change the caller's set.
      final SortedSet invalid = new TreeSet(invalidValues);
      final boolean isBoth = invalid.remove(partnerContextId);
      // A partner that is also listed as invalid makes the link both and leaves the rest invalid.
      // For example, partner 2 with invalid {2, 4} gives both with {4}, while partner 2 with {4}
      // gives out with {4}.
      final Direction direction = isBoth ? Direction.both : Direction.out;

      result = new ContextLink(myContextId, partnerContextId,
                               getIsProtected(partnerContextId, manager),
                               getPrimaryContext(partnerContextId, manager),
                               direction,
                               invalid);

      return result;
   }

   private static ContextId getPrimaryContext(ContextId slot,
                                              SlotProtectionManager manager) {
      // Only protection contexts have a primary context; any other slot gets INVALID.
      if (slot.isProtection()) {
         final ProtectionInfo protectionInfo =
                 manager.getProtectionInfo2(slot);
         // The parent context is returned only when hasSelection() is true, and INVALID otherwise.
         return protectionInfo.hasSelection() ?
                protectionInfo.getParentContext()
                : ContextId.INVALID;
      }

      return ContextId.INVALID;
   }

   private static boolean getIsProtected(ContextId slot,
                                         SlotProtectionManager manager) {
      // Non-slot contexts are never treated as protected.
      return slot.isSlot() ?
             manager.getProtectionInfoByChild2(slot).hasSelection() : false;
   }

   public ContextId getToContextId() {
      // An in-only link has no outgoing target, so INVALID is returned instead of the partner.
      if (_direction == Direction.in) {
         return ContextId.INVALID;
      }

      return _partnerContextId;
   }

   public boolean hasInEntry() {
      // True for in and both links that have a real partner.
      return (_partnerContextId != ContextId.INVALID)
             && (_direction != Direction.out);
   }

   public static ContextLink createNone(ContextId myContextId) {
      return new ContextLink(myContextId, ContextId.INVALID, false,
                             ContextId.INVALID, Direction.both);
   }

   /**
    * Keeps the given invalid set even though there is no partner.
    */
   public static ContextLink createNone(ContextId myContextId, Set invalid) {
      return new ContextLink(myContextId, ContextId.INVALID, false,
                             ContextId.INVALID, Direction.both,
                             invalid);
   }

   public String toString() {
      return ReflectionUtils.reflectionToString(this);
   }

   public String getLinkDesc() {
      String partnerID = String.valueOf(_partnerContextId.getSlotNumber());
      String partnerChar = ((!_partnerContextId.isProtection() &&
                             _isPartnerProtected)
                            ? Strings.PROTECTED_SLOT.format()
                            : Strings.SLOT.format());
      if (_partnerContextId.isProtection()) {
         partnerID = String.valueOf(_partnerPrimaryContextId.getSlotNumber());
      }

      // No partner gives an empty description; otherwise the label and slot number are joined by a
      // space, using the primary slot for a protection partner.
      if (getLinkBContextId() == ContextId.INVALID) {
         return "";
      }
      return partnerChar + " " + partnerID;
   }

   public int compareTo(Object o) {
      // Raw Comparable entry point; a non-ContextLink argument throws ClassCastException.
      return compareTo((ContextLink)o);
   }
}
