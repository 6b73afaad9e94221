/*
 * Keeps a unit's slot protection pairings. Rows of protection properties read from the terminal
 * context go through a ForwardingWriter that adds context, type, child and parent columns. A
 * StandardCollector bound to the protection context and that source, with a SlotUpdater, publishes
 * a map from ContextId to ProtectionInfo. Lookups copy that map into a ProtectionInfoMap, while
 * protect and removePairing rewrite entries inside a PublisherTransactionManager scope. Static
 * factories obtain the manager through getInstance and wrap operators in OperationNodes that
 * depend on it, and validatePairings drops pairings that break the unit protection rules.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

import portal.publishers.Checkable;
import portal.publishers.ConstantBinding;
import portal.publishers.ExtendedRows;
import portal.publishers.ForwardingWriter;
import portal.publishers.LazyPublisher;
import portal.publishers.MessageBundle;
import portal.publishers.NamedColumn;
import portal.publishers.OperationNode;
import portal.publishers.PublisherWrapper;
import portal.publishers.StandardCollector;
import portal.publishers.Stateful;
import portal.publishers.Subscribable;
import portal.publishers.ValueCell;
import wmt.common.framework.ContextId;
import wmt.common.framework.MessageLevel;
import wmt.common.framework.PortGroupType;
import syviza.definition.MibDefinitions;
import syviza.definition.ObjectDef;

public final class SlotProtectionManager implements Stateful, DescribedNode {
  /**
   * Source of status, pending state and validation messages; assigned once in the constructor.
   */
  ExtendedRows source;
  final StandardCollector pairings;
  public final static ObjectDef slotTypeProperty = MibDefinitions.slotTypeDefinition;
  public final static ObjectDef slotStateProperty = MibDefinitions.slotStateDefinition;
  public final static ObjectDef slotPairProperty = MibDefinitions.slotPairDefinition;
  public final static ObjectDef slotOwnerProperty = MibDefinitions.slotOwnerDefinition;
  public final static ObjectDef protectionTypeProperty = MibDefinitions.protectionTypeDefinition;
  public final static ObjectDef protectionStateProperty = MibDefinitions.protectionStateDefinition;
  /**
   * The only mapped column created with false as the NamedColumn's second argument.
   */
  public final static Checkable protContextKey = new NamedColumn("prot context", false);
  public final static Checkable childKey = new NamedColumn(Strings.CHILD_COLUMN.format(new String[0]), true);
  public final static Checkable parentKey = new NamedColumn(Strings.PARENT_COLUMN.format(new String[0]), true);
  public final static Checkable typeKey = new NamedColumn("type", true);
  public final static ObjectDef rootIdProperty = MibDefinitions.rootIdDefinition;
  /**
   * Filled by the static block at the end, which runs after the property constants above have been
   * assigned, so it holds their values.
   */
  private static ObjectDef[] propertyList;
  private final static ResultFactory instanceCache;
  private final static ResultFactory childProtectionCache;
  private final static ResultFactory parentProtectionCache;
  /**
   * Its isEnabled decides whether protect accepts types that are not high severity.
   */
  private final ValueHolder6 protectionContext;
  private final ValueCell protectionSet;

  /**
   * Reads every property in propertyList at the scope's terminal context and uses a ModelStatus
   * for the same scope as the protection context.
   */
  private SlotProtectionManager(Scope scope) {
    this(scope
        .withFramework(ContextId.TERMINAL)
        .tableAll(propertyList), new ModelStatus(scope));
  }

  private SlotProtectionManager(ExtendedRows rows, ValueHolder6 protectionContext) {
    this.protectionContext = protectionContext;
    ForwardingWriter forwardingWriter = buildSlotLayer(rows);
    List checkables = new ArrayList<>(Arrays.asList(propertyList));
    checkables.addAll(Arrays.asList(protContextKey, typeKey, childKey, parentKey));
    source = forwardingWriter;
    pairings = new StandardCollector();
    pairings.bind(new Subscribable[]{protectionContext, source}, new SlotUpdater(this));
    protectionSet = new OperationNode(new ActiveEntryFilter(this), this);
  }

  /**
   * Unlike the constructor, this reads the properties from the scope's root rather than the
   * terminal context and builds no manager.
   */
  public final static ForwardingWriter createSlotSource(Scope scope) {
    return buildSlotLayer(scope.root().tableAll(propertyList));
  }

  /**
   * Adds four mapped columns over the rows; child and parent are read from the slot type and slot
   * state definitions through AdConverters built with ContextId.INVALID.
   */
  private static ForwardingWriter buildSlotLayer(ExtendedRows rows2) {
    ForwardingWriter forwardingWriter = new ForwardingWriter(rows2);
    forwardingWriter.addMapping(protContextKey, MibDefinitions.protContextDefinition, new ContextIdConverter());
    forwardingWriter.addMapping(typeKey, MibDefinitions.typeDefinition, MessageLevel.registry);
    forwardingWriter.addMapping(childKey, MibDefinitions.slotTypeDefinition, new AdConverter(wmt.common.framework.ContextId.INVALID));
    forwardingWriter.addMapping(parentKey, MibDefinitions.slotStateDefinition, new AdConverter(wmt.common.framework.ContextId.INVALID));
    return forwardingWriter;
  }

  /**
   * Returns a snapshot that callers may change freely; if the collector has no map yet, HashMap's
   * copy constructor throws NullPointerException.
   */
  public final HashMap copyPairings() {
    return new HashMap((Map)this.pairings.getValue());
  }

  /**
   * Each lookup builds a new ProtectionInfoMap over a new copy, so two lookups can see different
   * states if the pairings change between them.
   */
  public final ProtectionInfo getProtectionInfo2(ContextId ad) {
    return (ProtectionInfo)(new ProtectionInfoMap(this.copyPairings())).getProtectionInfo(ad);
  }

  /** The protection info of the pair that holds the child context (callers name it so). */
  public final ProtectionInfo getChildProtections(ContextId ad) {
    return getProtectionInfoByChild2(ad);
  }

  public final ProtectionInfo getProtectionInfoByChild2(ContextId ad) {
    return (ProtectionInfo)(new ProtectionInfoMap(this.copyPairings())).getProtectionInfoByChild(ad);
  }

  public final ValueCell getProtectionSet() {
    return this.protectionSet;
  }

  /**
   * Takes the first position for the type that has no selection, checks the request, then in one
   * transaction scope moves a and b out of any pair that held them and stores a, b and the type
   * there with both ratios zero. Returns that position, or null when every position for the type
   * is taken, in which case nothing is written.
   */
  public final ContextId protect(ContextId a, ContextId b, MessageLevel type) {
    ContextId freePosition = null;
    Checks.requireNonNull(a, b);
    ContextId[] positions;
    int count = (positions = ContextId.getPositions(type)).length;

    int index;
    for(index = 0; index < count; ++index) {
      ContextId position = positions[index];
      if(!this.getProtectionInfo2(position).hasSelection()) {
        freePosition = position;
        break;
      }
    }

    // The checks run after the search, so they throw even when no position is free.
    if(type == MessageLevel.none) {
      throw new IllegalArgumentException("Protection type " + type + " is not allowed!");
    } else if(!this.protectionContext.isEnabled() && !type.isHighSeverity()) {
      throw new IllegalStateException("Protection type " + type + " is not allowed! unit does not support plug-in protection");
    } else {
      ProtectionInfo pairStateOfB = this.getProtectionInfoByChild2(b);
      ProtectionInfo pairStateA = this.getProtectionInfoByChild2(a);
      // Throws only when both children already sit in pairs with the same primary context: a and b
      // both under pair P throws, a under P and b under Q passes.
      if(pairStateOfB.hasSelection() && pairStateA.hasSelection() && pairStateOfB.getPrimaryContext() == pairStateA.getPrimaryContext()) {
        throw new IllegalArgumentException("Child already used in protection is not allowed!");
      } else {
        if(freePosition != null) {
          ProtectionInfo target = this.getProtectionInfo2(freePosition);
          ContextId targetContext = target.getPrimaryContext();
          PublisherTransactionManager.beginScope();

          try {
            ProtectionInfo pairStateB;
            // If a is already a child elsewhere, that pair's side equal to a becomes the target's
            // primary context, the other side stays, and its type is set to the promoted
            // selection; b gets the same treatment below.
            if((pairStateB = this.getProtectionInfoByChild2(a)).hasSelection()) {
              pairStateB.setContexts(pickReplacement(a, pairStateB.getParentContext(), targetContext), pickReplacement(a, pairStateB.getRootContext(), targetContext), pairStateB.getSelection().getPromoted());
            }

            if((pairStateB = this.getProtectionInfoByChild2(b)).hasSelection()) {
              pairStateB.setContexts(pickReplacement(b, pairStateB.getParentContext(), targetContext), pickReplacement(b, pairStateB.getRootContext(), targetContext), pairStateB.getSelection().getPromoted());
            }

            target.setContexts(a, b, type);
            target.setRatioA(Decimal.ZERO);
            target.setRatioB(Decimal.ZERO);
          } finally {
            PublisherTransactionManager.endScope();
          }
        }

        return freePosition;
      }
    }
  }

  /**
   * Compares by identity: (a, a, t) gives t, and (a, c, t) gives c.
   */
  private static ContextId pickReplacement(ContextId before, ContextId current, ContextId after) {
    return before == current? after: current;
  }

  /**
   * PROT_0 is the position validatePairings treats as the unit protection; any type there that is
   * not high severity reads as none.
   */
  public final MessageLevel getProtectionType() {
    MessageLevel type;
    return (type = this.getProtectionInfo2(ContextId.PROT_0).getSelection()).isHighSeverity()? type: MessageLevel.none;
  }

  public final void setProtectionType(MessageLevel type) {
    // Only none, severe, fatal and emergency pass; any other type fails the argument check with
    // the INVALID_PROTECTION_TYPE text followed by the type.
    Checks.checkArgument(type == MessageLevel.none || type == MessageLevel.severe || type == MessageLevel.fatal || type == MessageLevel.emergency, Strings.INVALID_PROTECTION_TYPE.format(new String[0]) + " " + type + "!");
    this.getProtectionInfo2(ContextId.PROT_0).applyProtection(type);
  }

  /**
   * Keeps entries that have a selection which is not high severity, ordered by PriorityComparator.
   * Empty and high-severity entries are left out, entries the comparator ranks equal appear once,
   * and a null map gives an empty set.
   */
  public final Collection getSortedPairings() {
    Map pairingMap = (Map)this.pairings.getValue();
    SortedSet result = new TreeSet(new PriorityComparator());
    if(pairingMap != null) {
      for(ContextId index : (Set<ContextId>)pairingMap.keySet()) {
        ProtectionInfo acf;
        if((acf = (ProtectionInfo)pairingMap.get(index)).hasSelection() && !acf.getSelection().isHighSeverity()) {
          result.add(acf);
        }
      }
    }

    return result;
  }

  /**
   * Before clearing, the pair that holds this pairing's primary context as a child is rewired: its
   * side equal to that primary becomes this pairing's parent context, and its type is left as it
   * was. An empty position throws IllegalArgumentException.
   */
  public final void removePairing(ContextId index) {
    ProtectionInfo current = this.getProtectionInfo2(index);
    if(!current.hasSelection()) {
      throw new IllegalArgumentException("Attempting to remove non-existent pairing " + index);
    } else {
      PublisherTransactionManager.beginScope();

      try {
        ProtectionInfo pairState;
        if((pairState = this.getProtectionInfoByChild2(current.getPrimaryContext())).hasSelection()) {
          pairState.setContexts(pickReplacement(current.getPrimaryContext(), pairState.getParentContext(), current.getParentContext()), pickReplacement(current.getPrimaryContext(), pairState.getRootContext(), current.getParentContext()), pairState.getSelection());
        }

        current.clearProtection();
      } finally {
        PublisherTransactionManager.endScope();
      }

    }
  }

  public final void subscribe(Refreshable2 refreshable) {
    this.pairings.subscribe(refreshable);
  }

  public final void unsubscribe(Refreshable2 refreshable) {
    this.pairings.unsubscribe(refreshable);
  }

  public final boolean isReady() {
    return this.pairings.isReady();
  }

  public final boolean isSettled() {
    return this.pairings.isSettled();
  }

  public final boolean isPending() {
    // Pending state and status come from the row source, while ready and settled come from the
    // collector.
    return this.source.isPending();
  }


  public final MessageBundle getStatus() {
    return this.source.getStatus();
  }

  /**
   * Goes through scope.register with childProtectionCache, as getParentProtections does with
   * parentProtectionCache; getProtectionsFor below builds a new node on every call without
   * registering it.
   */
  public final static ValueCell getChildProtections(Scope scope) {
    SlotProtectionManager instance = getInstance(scope);
    return (ValueCell)scope.register(new OperationNode(new NamedValueOperator(instance, scope), instance), childProtectionCache);
  }

  public final static ValueCell getParentProtections(Scope scope) {
    SlotProtectionManager instance = getInstance(scope);
    return (ValueCell)scope.register(new OperationNode(new ElementOperator(instance, scope), instance), parentProtectionCache);
  }

  public final static ValueCell getProtectionsFor(Scope scope) {
    SlotProtectionManager instance = getInstance(scope);
    return new OperationNode(new ValueOperator2(instance, scope), instance);
  }

  /**
   * The label of the slot that holds the protection of the scope's context (the first context up
   * the chain with protection info), named by the scope's device type.
   */
  public final static ValueCell getFlagSource(Scope scope) {
    SlotProtectionManager instance = getInstance(scope);
    ValueCell typeSource = DeviceInfo.forScope(scope).typeValue();
    return new OperationNode(new SlotLabelOperation(scope.getFramework(), instance, typeSource), instance, typeSource);
  }

  /**
   * True while the protection type of the scope's slot (or, for an empty child entry, of its
   * child) is the warning or trace level.
   */
  public final static ValueCell createTypePredicate(Scope scope) {
    SlotProtectionManager instance = getInstance(scope);
    return new OperationNode(new TerminalStateOperation(instance, scope), instance);
  }

  /**
   * The type predicate (see createTypePredicate) under the name the context menu uses.
   */
  public final static ValueCell getProtectionCell(Scope scope) {
    return createTypePredicate(scope);
  }

  /**
   * Always switches to the scope's terminal context before registering with instanceCache. A new
   * manager, with its own collector and bindings, is constructed on every call before register
   * receives it.
   */
  public final static SlotProtectionManager getInstance(Scope scope) {
    Scope terminalScope;
    return (SlotProtectionManager)(terminalScope = scope.withFramework(ContextId.TERMINAL)).register(new SlotProtectionManager(terminalScope), instanceCache);
  }

  /**
   * Returns the first context collected from contextId's pairing tree, but only when the registry
   * resolves contextId to an empty result; otherwise, or when nothing was collected, returns null.
   */
  public final static ContextId findReplacement(SlotProtectionManager slotProtectionManager, ComponentRegistry componentRegistry, ContextId contextId) {
    List list;
    if((list = collectPaired(slotProtectionManager, contextId)).size() > 0) {
      ContextId id = (ContextId)list.get(0);
      if(componentRegistry.resolveContext(contextId).isEmpty()) {
        return id;
      }
    }

    return null;
  }

  /**
   * Collects slots depth-first, parent side before root side, and follows a context's pairing only
   * when it is a ring or protection with a selection. For example, P with parent slot S1 and root
   * Q, where Q has parent S2 and root S3, gives [S1, S2, S3].
   */
  public final static List collectPaired(SlotProtectionManager protectionManager, ContextId id) {
    ArrayList list = new ArrayList();
    if(id.isSlot()) {
      list.add(id);
    }

    if(id.isRingOrProtection()) {
      ProtectionInfo info;
      if((info = protectionManager.getProtectionInfo2(id)).hasSelection()) {
        list.addAll(collectPaired(protectionManager, info.getParentContext()));
        list.addAll(collectPaired(protectionManager, info.getRootContext()));
      }

      return list;
    } else {
      return list;
    }
  }

  /**
   * Climbs from ad through the pairs that hold it as a child, while the context is a slot or
   * protection and has a pair. A hidden selection stops the climb: the root is resolved from that
   * pair's primary context and tagged MIXED_A when ad is the parent side, otherwise MIXED_B.
   * Without a hidden selection, the last context reached is returned with UNKNOWN.
   */
  public final ConnectableKey resolveRootInfo(ContextId ad) {
    while(ad.isSlot() || ad.isProtection()) {
      ProtectionInfo info = this.getProtectionInfoByChild2(ad);
      if(!info.hasSelection()) {
        break;
      }

      if(info.getSelection().isHidden()) {
        ConnectableKey rootInfo = this.resolveRootInfo(info.getPrimaryContext());
        ConnectionType mixType = info.getParentContext() == ad?ConnectionType.MIXED_A:ConnectionType.MIXED_B;
        return new ConnectableKey(rootInfo.getContextId(), PortGroupType.ETHERNET_TDM, mixType);
      }

      ad = info.getPrimaryContext();
    }

    return new ConnectableKey(ad, PortGroupType.ETHERNET_TDM, ConnectionType.UNKNOWN);
  }

  /**
   * Stops at a slot whose registry state is an active kind. Otherwise a terminal or IDU context
   * gives TERMINAL, a context with no pair is returned as it is, and anything else climbs to its
   * pair's primary context.
   */
  public final ContextId findUnprotectedAncestor(ContextId ad, ComponentRegistry pathSection) {
    while(!ad.isSlot() || !pathSection.resolveContext(ad).getState().isActiveKind()) {
      ProtectionInfo info;
      if(ad.isTerminalOrIdu()) {
        return ContextId.TERMINAL;
      }

      if(!(info = this.getProtectionInfoByChild2(ad)).hasSelection()) {
        return ad;
      }

      ad = info.getPrimaryContext();
    }

    return ad;
  }

  /**
   * True when candidate is a parent or root anywhere below node in the pairing tree. A null node,
   * a node that is not a ring or protection, or a candidate equal to node gives false at that
   * level.
   */
  public final boolean isAncestor(ContextId node, ContextId candidate) {
    if(node != null && node.isRingOrProtection()) {
      if(node == candidate) {
        return false;
      } else {
        ProtectionInfo info;
        if((info = this.getProtectionInfo2(node)).getParentContext() != candidate && info.getRootContext() != candidate) {
          return this.isAncestor(info.getParentContext(), candidate) || this.isAncestor(info.getRootContext(), candidate);
        } else {
          return true;
        }
      }
    } else {
      return false;
    }
  }

  public final static ValueCell getRoots(Scope scope) {
    SlotProtectionManager instance = getInstance(scope);
    return new OperationNode(new PairListOperator(instance, scope), instance);
  }

  public final String getDescription() {
    return "Slot Protection : " + this.pairings.peekValue();
  }

  public final Object[] getChildren() {
    return this.pairings.getChildren();
  }

  /**
   * Filters the roots through AllValidOperator against the scope's component registry, so the node
   * depends on both.
   */
  public final static ValueCell getTypeProtections(Scope scope) {
    ValueCell roots = getRoots(scope);
    ComponentRegistry registry = ComponentRegistry.forScope(scope);
    return new OperationNode(new AllValidOperator(roots, registry), registry, roots);
  }

  /**
   * Builds its own manager instead of calling getInstance, so this result does not go through
   * instanceCache; the constructor still switches to the terminal context.
   */
  public final static ValueCell getRawProtections(Scope scope) {
    SlotProtectionManager protectionManager = new SlotProtectionManager(scope);
    return new PublisherWrapper(new BoundValueLink(protectionManager));
  }

  /**
   * Selects roots against a constant DisplayFlags value made from flag.
   */
  public final static ValueCell getProtectionsByFlag(Scope scope, boolean flag) {
    return getProtectionsWith(scope, ConstantBinding.of(DisplayFlags.valueOf(flag)));
  }

  public final static ValueCell getProtectionsWith(Scope scope, ValueCell stateProvider) {
    ValueCell rootList = getRoots(scope);
    return new OperationNode(new SelectByFlagOperator(rootList, stateProvider), rootList, stateProvider);
  }

  public final static ValueCell getPairings(Scope scope) {
    SlotProtectionManager pairManager = getInstance(scope);
    return new OperationNode(new EnabledStateOperation(pairManager, scope), pairManager);
  }

  public final static ValueCell getProtectedNodes(Scope scope) {
    SlotProtectionManager pairManager = getInstance(scope);
    return new OperationNode(new StatusComparisonOperation(pairManager, scope), pairManager);
  }

  /**
   * getProtectionsOr under the name the port configuration uses, for a resolver in place of the
   * state cell.
   */
  public final static ValueCell getProtectionsWith(Scope scope, ScopeResolver resolver) {
    return getProtectionsOr(scope, resolver);
  }

  /**
   * A multi scope is handed straight to the resolver; otherwise the parent protections feed a
   * LazyPublisher that uses the resolver.
   */
  public final static ValueCell getProtectionsOr(Scope scope, ScopeResolver resolver) {
    if(scope.isMultiScope()) {
      return (ValueCell)resolver.resolve(scope);
    } else {
      ValueCell set = getParentProtections(scope);
      return new LazyPublisher(new LookupValueFunction(set, scope, resolver));
    }
  }

  public final static ValueCell getSlots(Scope scope) {
    SlotProtectionManager manager = getInstance(scope);
    return new OperationNode(new ChainEndOperation(scope, manager), manager);
  }

  /**
   * A scope that is not empty gets a constant binding of byte 0 for its context; only an empty
   * scope builds the resolved node.
   */
  public final static ValueCell getLinks(Scope scope, boolean flag) {
    if(!scope.isEmptyScope()) {
      return new ConstantBinding(scope.getFramework(), (byte)0);
    } else {
      SlotProtectionManager manager;
      return new OperationNode(new ResolvedValueOperation((manager = getInstance(scope)), scope), manager);
    }
  }

  public final static ValueCell getVisibleProtections(Scope scope) {
    // Contexts that are not a ring or protection get a constant byte 0 binding; the others get the
    // roots selected with flag true.
    return scope.getFramework().isRingOrProtection()? getProtectionsByFlag(scope, true): new ConstantBinding(scope.getFramework(), (byte)0);
  }

  // Removes pairings that conflict with the unit protection mode, repeating the scan until none is removed.
  static void validatePairings(SlotProtectionManager manager, Map pairingMap) {
    PublisherTransactionManager.beginScope();

    try {
      // An unsettled collector skips every check; the finally block still closes the scope.
      if(!manager.pairings.isSettled()) {
        return;
      }

      // The unit counts as protected when PROT_0 holds a high-severity type.
      boolean unitProtected = manager.getProtectionInfo2(ContextId.PROT_0).getSelection().isHighSeverity();
      boolean removed;
      do {
        removed = false;
        // Gathers the parent and root contexts of pairings already accepted in this pass, which
        // isValidBranch receives.
        TreeSet checked = new TreeSet();
        for(ContextId id : (Set<ContextId>)pairingMap.keySet()) {
          ProtectionInfo info = manager.getProtectionInfo2(id);
          boolean valid;
          if(info.hasSelection()) {
            ContextId primary = info.getPrimaryContext();
            // Three rules remove a pairing: a lower type while the unit is protected, a
            // high-severity type anywhere but PROT_0, or, when the unit is not protected, a parent
            // or root branch that isValidBranch rejects.
            if(unitProtected && !info.getSelection().isHighSeverity()) {
              manager.source.addMessage(Strings.PAIRING_NOT_UNIT_PROTECTION.format(new String[0]) + " " + primary + Strings.PAIRING_REMOVED.format(new String[0]));
              valid = false;
            } else if(primary != ContextId.PROT_0 && info.getSelection().isHighSeverity()) {
              manager.source.addMessage(Strings.UNIT_PROTECTION_NOT_ON_BASE.format(new String[0]) + " " + primary + Strings.PAIRING_REMOVED.format(new String[0]));
              valid = false;
            } else if(!unitProtected && (!info.isValidBranch(true, checked, pairingMap, manager.source) || !info.isValidBranch(false, checked, pairingMap, manager.source))) {
              valid = false;
            } else {
              valid = true;
            }
          } else {
            valid = true;
          }

          // The scan stops at the first removal and restarts from the top with an empty checked
          // set, because removePairing rewires other pairs that may already have been judged.
          if(!valid) {
            manager.removePairing(id);
            removed = true;
            break;
          }

          if(info.hasSelection()) {
            checked.add(info.getParentContext());
            checked.add(info.getRootContext());
          }
        }
      } while(removed);
    } finally {
      PublisherTransactionManager.endScope();
    }
  }

  static {
    // Nine properties read for each slot row, the same list the constructor and createSlotSource
    // request.
    propertyList = new ObjectDef[]{rootIdProperty, MibDefinitions.protContextDefinition, slotTypeProperty, slotStateProperty, MibDefinitions.typeDefinition, slotPairProperty, protectionTypeProperty, slotOwnerProperty, protectionStateProperty};
    instanceCache = new ResultFactory();
    childProtectionCache = new ResultFactory();
    parentProtectionCache = new ResultFactory();
  }
}
