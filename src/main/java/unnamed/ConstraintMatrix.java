/*
 * Computes, for every ordered pair of contexts in a list, which enabled types may apply between
 * them, as a map from ContextPair to a set of types. create wires the inputs (a context-list
 * publisher, a ModelStatus, the scope's ComponentRegistry and SlotProtectionManager and several
 * cells), wraps a new instance in a PublisherWrapper, and returns an OperationNode in which
 * PortPairMapper combines the source cell with that map into a cached result cell. operate walks
 * the pairs and asks appliesTo about each enabled-type entry of the first context. appliesTo
 * derives the allowed levels from device category, protection selection, activity, transition
 * rules and shared groups.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import portal.publishers.Operation;
import portal.publishers.OperationNode;
import portal.publishers.PublisherWrapper;
import portal.publishers.Stateful;
import portal.publishers.StrategyScalar;
import portal.publishers.ValueCell;
import wmt.common.framework.ComponentPermissions;
import wmt.common.framework.ContextId;
import wmt.common.framework.DeviceType;
import wmt.common.framework.MessageLevel;
import wmt.common.framework.PortGroupType;
import wmt.common.framework.TransitionRules;

public final class ConstraintMatrix implements Operation {
   public static ValueCell create(Scope scope, ValueCell source) {
      final ValueCell contexts = PublisherUtils.createPublisher(scope);
      final ModelStatus statePublisher = new ModelStatus(scope);
      final ComponentRegistry componentRegistry = ComponentRegistry.forScope(scope);
      StrategyScalar cuList = new StrategyScalar(new OperationNode(new PublisherPanelFactory(scope, componentRegistry), componentRegistry));
      // Arguments bind by position to the private constructor: contexts becomes adList, cuList
      // becomes ruleMap, the built stage groupMap, the PortSizingRule lookup edgeMap, and the
      // cached cell cuMap.
      PublisherWrapper cuMap = new PublisherWrapper(new ConstraintMatrix(statePublisher, contexts, cuList, PublisherUtil.buildStage(scope), ComponentRegistry.forScope(scope), SlotProtectionManager.getInstance(scope), PortSizingRule.lookup(scope), DataSourceFactory.createCached(scope)));
      final ValueCell result = DataSourceFactory.createCached(scope);
      return new OperationNode(new PortPairMapper(source, cuMap, result), cuMap, source, result);
   }

   private final ValueCell cuMap;
   private final ValueCell adList;
   private final ModelStatus context;
   private final ValueCell ruleMap;
   private final ValueCell groupMap;
   private final ComponentRegistry registry;
   private final SlotProtectionManager typeLookup;
   private final ValueCell edgeMap;

   private ConstraintMatrix(final ModelStatus context, final ValueCell adList, final ValueCell ruleMap, final ValueCell groupMap, final ComponentRegistry registry, final SlotProtectionManager typeLookup, final ValueCell edgeMap, final ValueCell cuMap) {
      this.context = context;
      this.adList = adList;
      this.ruleMap = ruleMap;
      this.groupMap = groupMap;
      this.registry = registry;
      this.typeLookup = typeLookup;
      this.edgeMap = edgeMap;
      this.cuMap = cuMap;
   }

   public final Stateful[] getOperands() {
      // Lists all eight inputs that operate and its helpers read.
      return new Stateful[] {this.adList, this.ruleMap, this.context, this.groupMap, this.registry, this.typeLookup, this.cuMap, this.edgeMap};
   }

   /**
    * Writing a value back does nothing; the map can only be computed.
    */
   public final void inverse(Object value) {
   }

   public final Object operate() {
      Map result = new HashMap();
      Iterator firstIterator = ((List)this.adList.getValue()).iterator();

      while(firstIterator.hasNext()) {
         ContextId input = (ContextId)firstIterator.next();
         // The inner loop reruns over the same list, so pairs include (a, b), (b, a) and (a, a);
         // appliesTo rejects the identical case.
         Iterator secondIterator = ((List)this.adList.getValue()).iterator();

         while(secondIterator.hasNext()) {
            ContextId other = (ContextId)secondIterator.next();
            final ContextPair pair = new ContextPair(input, other);
            // A pair that already holds types from an earlier pass is not evaluated again.
            if (result.containsKey(pair)) {
               continue;
            }

            // Iterates over a copy of the first context's entry set from cuMap, or over an empty
            // set when it has none.
            Iterator entries = (new HashSet((Collection)CollectionUtils.getOrDefault((Map)this.cuMap.getValue(), input, new HashSet()))).iterator();

            while(entries.hasNext()) {
               final EnabledTypeEntry entry = (EnabledTypeEntry)entries.next();
               if (this.appliesTo(input, other, entry)) {
                  // A pair gets a key only once some entry applies, so pairs with no allowed type
                  // are absent from the result.
                  Set typeSet = (Set)CollectionUtils.putIfAbsent(result, pair, new HashSet());
                  typeSet.add(entry.getType());
               }
            }
         }
      }

      return result;
   }

   /**
    * Builds the levels allowed between the two contexts and returns whether the entry's type is
    * among them. Example: shared cuMap types {INFO, DEBUG, TRACE}, pair not linked, no protection
    * selection, not mixed; INFO is dropped as unlinked and TRACE as not mixed, leaving {DEBUG}, so
    * only a DEBUG entry applies.
    */
   private boolean appliesTo(final ContextId context, final ContextId inputA, final EnabledTypeEntry superset) {
      if (context == inputA) {
         return false;
      } else {
         final StateInfo status = this.context.getStatus2();
         final Map ruleSet = (Map)this.ruleMap.getValue();
         final Map groupSet = (Map)this.groupMap.getValue();
         MessageLevel[] typeArray;
         // Both contexts must pass canPublish and resolve to different unprotected ancestors;
         // otherwise no level is allowed.
         if (this.isEligible(context, status) && this.isEligible(inputA, status) && (context != inputA || this.getCategory(context) == DeviceType.ETHERNET_TYPEC) && this.typeLookup.findUnprotectedAncestor(context, this.registry) != this.typeLookup.findUnprotectedAncestor(inputA, this.registry)) {
            if (this.hasOverride(context, inputA)) {
               // A special context paired with a legacy one allows only DEBUG and skips every
               // later filter.
               typeArray = new MessageLevel[] {MessageLevel.DEBUG};
            } else {
               // Any one of these category and type combinations opens the pair to filtering; if
               // none holds, the pair gets no levels.
               boolean flags = this.isSpecial(context) && this.isSpecial(inputA)
                     || this.getCategory(context).isEthernetOrDacEthernet() && this.getCategory(inputA).isEthernetOrDacEthernet() && this.isValid(context, inputA)
                     || this.getCategory(context).isLegacy() && this.getCategory(inputA).isLegacy() && this.isValid(context, inputA)
                     || this.hasOverride(context, inputA)
                     || this.isMixed(context, inputA)
                     || this.isTypeC(context) && this.isTypeC(inputA) || this.isTypeC(context) && this.isSpecial(inputA) || this.isSpecial(context) && this.isTypeC(inputA)
                     || context.equals(inputA) && this.getType(context) == MessageLevel.NONE
                     || ComponentPermissions.isNoneType(this.getCategory(context)) && ComponentPermissions.isNoneType(this.getCategory(inputA))
                     || this.getCategory(context) == this.getCategory(inputA) && ComponentPermissions.isSpecialType(this.getCategory(inputA));
               if (flags) {
                  Set levels;
                  // Two special triggers allow only DETAIL; otherwise the pair starts from the
                  // types both contexts have in cuMap.
                  if (ComponentPermissions.isSpecialTrigger(this.getCategory(context), this.getType(context)) && ComponentPermissions.isSpecialTrigger(this.getCategory(inputA), this.getType(inputA))) {
                     levels = new HashSet(Arrays.asList(new MessageLevel[] {MessageLevel.DETAIL}));
                  } else {
                     // getCuTypes returns a fresh set, so retainAll and the removals below never
                     // alter cuMap's value.
                     levels = this.getCuTypes(context);
                     levels.retainAll(this.getCuTypes(inputA));
                     if (this.getCategory(context).isLegacy() && this.getCategory(inputA).isLegacy()) {
                        levels.remove(MessageLevel.DEBUG);
                     }
                  }

                  Set allowedLevels = levels;
                  // the pair counts as linked when inactive or sharing at least one group
                  boolean linked;
                  // Unless TransitionRules allows the current status between the two resolved
                  // roots, the pair is unlinked.
                  if (TransitionRules.isAllowed(status.getStatus(), this.resolveRoot(context), this.resolveRoot(inputA))) {
                     if (this.eitherInactive(context, inputA)) {
                        linked = true;
                     } else {
                        Set sharedGroups = new HashSet((Collection)CollectionUtils.getOrDefault(groupSet, context, new HashSet()));
                        sharedGroups.retainAll((Collection)CollectionUtils.getOrDefault(groupSet, inputA, new HashSet()));
                        linked = !sharedGroups.isEmpty();
                     }
                  } else {
                     linked = false;
                  }

                  if (!linked) {
                     // Unlinked pairs lose these four levels.
                     allowedLevels.remove(MessageLevel.INFO);
                     allowedLevels.remove(MessageLevel.NOTICE);
                     allowedLevels.remove(MessageLevel.UNKNOWN);
                     allowedLevels.remove(MessageLevel.WARNING);
                  }

                  // A protection selection on either side drops WARNING and DEBUG.
                  if (this.typeLookup.getProtectionInfoByChild2(context).hasSelection() || this.typeLookup.getProtectionInfoByChild2(inputA).hasSelection()) {
                     allowedLevels.remove(MessageLevel.WARNING);
                     allowedLevels.remove(MessageLevel.DEBUG);
                  }

                  // TRACE and VERBOSE survive only for mixed pairs.
                  if (!this.isMixed(context, inputA)) {
                     allowedLevels.remove(MessageLevel.TRACE);
                     allowedLevels.remove(MessageLevel.VERBOSE);
                  }

                  typeArray = (MessageLevel[])allowedLevels.toArray(new MessageLevel[allowedLevels.size()]);
               } else {
                  typeArray = new MessageLevel[0];
               }
            }
         } else {
            typeArray = new MessageLevel[0];
         }

         for(int j = 0; j < typeArray.length; ++j) {
            MessageLevel e = typeArray[j];
            if (e == superset.getType()) {
               return true;
            }
         }

         return false;
      }
   }

   /**
    * Null never qualifies; otherwise ComponentPermissions.canPublish decides from category,
    * selected type, activity, the rule cell and status.
    */
   private boolean isEligible(ContextId copyOf, StateInfo status) {
      if (copyOf == null) {
         return false;
      } else {
         // the rule map is read here, its value is not used
         this.ruleMap.getValue();
         DeviceType category = this.getCategory(copyOf);
         MessageLevel type = this.getType(copyOf);
         return ComponentPermissions.canPublish(category, type, copyOf, this.isActive(copyOf), this.ruleMap, status);
      }
   }

   /**
    * Non-slot contexts always count as active; a slot is active only when its presenter is mode
    * consistent and its state flagged.
    */
   private boolean isActive(ContextId context) {
      if (context.isSlot()) {
         StatusPresenter presenter = this.registry.resolveContext(context);
         return presenter.isModeConsistent() && presenter.getState().isFlagged() ? true : false;
      } else {
         return true;
      }
   }

   /**
    * The type is the selection held in the context's protection info.
    */
   private MessageLevel getType(ContextId context) {
      return this.typeLookup.getProtectionInfo2(context).getSelection();
   }

   /**
    * Slots take their device from the registry; other contexts are UNSPECIFIED when terminal or
    * IDU and NONE otherwise.
    */
   private DeviceType getCategory(ContextId context) {
      if (context.isSlot()) {
         return this.registry.resolveContext(context).getDevice();
      } else {
         return context.isTerminalOrIdu() ? DeviceType.UNSPECIFIED : DeviceType.NONE;
      }
   }

   /**
    * True when one side is special and the other has a legacy category, in either order.
    */
   private boolean hasOverride(ContextId firstContext, ContextId otherContext) {
      return this.isSpecial(firstContext) && this.getCategory(otherContext).isLegacy() || this.isSpecial(otherContext) && this.getCategory(firstContext).isLegacy();
   }

   /**
    * Climbs parents while the current context is a ring or protection context with a selection,
    * and returns the first context where that stops holding.
    */
   private ContextId resolveRoot(ContextId start) {
      ContextId current;
      ProtectionInfo info;
      for(current = start; current.isRingOrProtection() && (info = this.typeLookup.getProtectionInfo2(current)).hasSelection(); current = info.getParentContext()) {
         ;
      }

      return current;
   }

   private boolean eitherInactive(ContextId firstContext, ContextId otherContext) {
      return !this.isActive(firstContext) || !this.isActive(otherContext);
   }

   private boolean isMixed(ContextId firstContext, ContextId firstConnectorContext) {
      // True for two alternate triggers, or for one alternate trigger paired with a special or
      // legacy context.
      if (ComponentPermissions.isAlternateTrigger(this.getType(firstContext)) && ComponentPermissions.isAlternateTrigger(this.getType(firstConnectorContext)) || ComponentPermissions.isAlternateTrigger(this.getType(firstContext)) && (this.isSpecial(firstConnectorContext) || this.getCategory(firstConnectorContext).isLegacy()) || (this.isSpecial(firstContext) || this.getCategory(firstContext).isLegacy()) && ComponentPermissions.isAlternateTrigger(this.getType(firstConnectorContext))) {
         return true;
      } else {
         return false;
      }
   }

   /**
    * Builds a new set on each call, empty when cuMap has no entry for the context.
    */
   private Set getCuTypes(ContextId context) {
      return new HashSet(EnabledTypeEntry.strip((Collection)CollectionUtils.getOrDefault((Map)this.cuMap.getValue(), context, new HashSet())));
   }

   private boolean isSpecial(ContextId output) {
      return ComponentPermissions.isFlagged(this.getCategory(output), this.getType(output));
   }

   private boolean isTypeC(ContextId outputContext) {
      // Checks for a selected type of WARNING.
      return this.getType(outputContext) == MessageLevel.WARNING;
   }

   /**
    * An inactive side passes. Otherwise each ETHERNET_TDM key of the first context (matched by
    * identity) must map to a value equal, null-safe, to the one stored for the same circuit type
    * and sub-connectable under the second context; one mismatch fails.
    */
   private boolean isValid(ContextId other, ContextId otherContext) {
      if (this.eitherInactive(other, otherContext)) {
         return true;
      } else {
         Map map = (Map)this.edgeMap.getValue();
         Iterator<BundleConnectable> keys = map.keySet().iterator();

         while(keys.hasNext()) {
            final BundleConnectable key = keys.next();
            if (key.getContextId() == other && key.getCircuitType() == PortGroupType.ETHERNET_TDM && !Checks.equalsNullSafe(map.get(new BundleConnectable(key.getCircuitType(), other, key.getSubConnectable())), map.get(new BundleConnectable(key.getCircuitType(), otherContext, key.getSubConnectable())))) {
               return false;
            }
         }

         return true;
      }
   }
}
