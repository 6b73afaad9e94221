/*
 * Builds composite value cells for a scope from MIB scalars and tables, component registry filters
 * and slot protection state. Most public methods combine a few shared helper cells (createBase,
 * createRoot, createGate, createGuardedSet, createSplit, createFramework) with OperationNode,
 * AllTrueCombiner, ConditionalValue or OptionalText. Static helpers convert between slot-index
 * codes and ContextId addresses and expand locked protections into their parent and root contexts.
 * buildConnections, addLink and connect fill a map from port keys to sorted sets of linked port
 * keys, and each pair is recorded in both directions.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;
import java.util.TreeSet;

import portal.publishers.BoundListView;
import portal.publishers.ConditionalValue;
import portal.publishers.ConstantBinding;
import portal.publishers.OperationNode;
import portal.publishers.PublisherWrapper;
import portal.publishers.Table;
import portal.publishers.ValueCell;
import wmt.common.framework.ContextId;

import syviza.definition.FeatureLicenseKind;
import syviza.definition.MibDefinitions;
import syviza.definition.RepeaterMode;

/** Factory methods for frequently used publishers.
 */
public final class PublisherFactory9
{
	/**
	 * A single ResultFactory instance is shared by every registration made in createNested.
	 */
	private static final ResultFactory FACTORY = new ResultFactory();

	/**
	 * Looked up by name once, when the class is loaded. atpcCondition reads this object's scalar
	 * on the root scope.
	 */
	private static final syviza.definition.ObjectDef ATPC_CONDITION = ObjectDefinitions.getInstance().getObject("ATPC_CONDITION");

	/** True while the radio allows ATPC to be switched on (the ATPC condition of the root
	 * scope, read as a flag).
	 */
	public static ValueCell atpcCondition(Scope scope)
	{
		return new portal.publishers.PublishedEncodedScalar(scope.root().scalar(ATPC_CONDITION), new portal.publishers.BinaryToggle(1, 0));
	}

	/** Present while the radio supports ATPC (its ATPC supported column, read as a flag).
	 */
	public static ValueCell atpcAvailable(Scope scope)
	{
		// Reads the flag in the same way as atpcCondition but from the ATPC supported column, and
		// passes the result through OptionalText.transformed instead of returning it directly.
		return OptionalText.transformed(new portal.publishers.PublishedEncodedScalar(scope.root().scalar(MibDefinitions.atpcSupportedColumn), new portal.publishers.BinaryToggle(1, 0)));
	}

	/** Creates the publisher for the given scope, with the scope's framework as default.
	 *
	 * @param scope The scope of the publisher.
	 */
	public static ValueCell createPublisher(Scope scope)
	{
		// The scope's framework is bound as a constant default. createBranch, createSplit and
		// createWindowed call assemblePublisher directly with protection-derived defaults instead.
		ValueCell def = ConstantBinding.of(scope.getFramework());
		return assemblePublisher(scope, def);
	}

	/**
	 * Gathers the slot index table, the driver flag, the ordered ids, two sorted-filter view cells
	 * and the scope's protection manager, and hands them together with def to a
	 * ContextLinkOperation wrapped as a publisher. Only def differs between callers.
	 */
	private static ValueCell assemblePublisher(Scope scope, ValueCell def)
	{
		Table indexTbl = getIndexSource(scope);
    	ValueCell isDriver = createOptional(scope);
    	ValueCell id = createOrdered(scope);
    	ValueCell defViews = createBinding(scope);
		ValueCell defViews2 = ComponentRegistry.withSortedFilter(scope, new HasFlagFilter(), new ViewPublisherFactory());
		SlotProtectionManager spm = SlotProtectionManager.getInstance(scope);
		return new PublisherWrapper(new ContextLinkOperation(indexTbl, defViews, isDriver, id, spm, def, defViews2));
	}

	/**
	 * createPoller also uses this cell, as the views for its move handler.
	 */
	public static ValueCell createBinding(Scope scope)
	{
		return ComponentRegistry.withSortedFilter(scope, new HasFlagFilter(), new LinkPublisherFactory());
	}

	public static ValueCell createLookup(Scope scope)
	{
		return  ComponentRegistry.withSortedFilter(scope, new HasFlagFilter(), new ContextPublisherFactory());
	}

	/**
	 * Collects addresses for every row of indices whose slot index equals idx. Row i stands for
	 * toAddress(i + 1), so row 0 is slot 1 and row 12 is "prot0". The row's address is expanded by
	 * expandAliases. If every expanded address is ifRepeater in idMapper's map, the row's own
	 * address is added. Otherwise only the aliases that are ifRepeater are added. Addresses
	 * missing from the map count as standard.
	 */
	static Set collectMatches(Table indices, ValueCell idMapper, int idx, SlotProtectionManager ispm)
	{
		// A TreeSet keeps the result sorted and drops duplicates when several rows produce the
		// same alias.
		Set result = new TreeSet();
		for (int i = 0; i < indices.size2(); i++) {
            // Any exception in a row, such as a cell that is not a Decimal, skips only that row.
            try {
            	int id;
                if ((id = ((Decimal) indices.getCell(i, MibDefinitions.slotIndex)).intValue()) == idx) {
	                ContextId constraintAddr = toAddress(i + 1);
	                boolean allOff = true;
		            Set alias = new HashSet();
		            for (Iterator j = expandAliases(constraintAddr, ispm).iterator(); j.hasNext(); ) {
			            ContextId eta = (ContextId)j.next();
			            RepeaterMode rm = (RepeaterMode)CollectionUtils.getOrDefault((Map)idMapper.getValue(), eta, RepeaterMode.standard);
			            // Example: aliases A (ifRepeater) and B (standard) leave allOff false, so
			            // only A is added. If neither alias is ifRepeater, nothing is added for
			            // the row.
			            allOff = (allOff && rm == RepeaterMode.ifRepeater);
			            if (rm == RepeaterMode.ifRepeater) {
				            alias.add(eta);
			            }
		            }
		            if (allOff) {
			            result.add(constraintAddr);
		            } else {
			            result.addAll(alias);
		            }
                }
            } catch (Exception ignored) {
            }
		}
		return result;
	}

	/**
	 * A protection address whose protection info is locked expands to its parent and root
	 * contexts, in that order. Any other address, including an unlocked protection, stands only
	 * for itself. The short-circuit && makes sure getProtectionInfo2 is called only for protection
	 * addresses.
	 */
	static Collection expandAliases(ContextId address, SlotProtectionManager spm)
	{
		ProtectionInfo prot;
		if (address.isProtection() && (prot = spm.getProtectionInfo2(address)).isLocked()) {
			return Arrays.asList(prot.getParentContext(), prot.getRootContext());
		}
		return Arrays.asList(address);
	}

	/** Wraps the publisher of {@link #createPublisher(Scope)} together with the given scope.
	 *
	 * @param scope The scope of the view publisher.
	 * @see #createPublisher(Scope)
	 */
	 public static ValueCell wrapPublisher(Scope scope)
	 {
		 ValueCell a = createPublisher(scope);
		 return PublisherWrapper.wrap(new LinkBContextBinding(a, scope));
	 }

	 /**
	  * The sub-address cell ANDs createBase with a ListContainsCheck2 node over the capability
	  * default and the enclosing scope's bandwidth scalar. The calculator receives the index
	  * table, the protection manager, that cell and the guarded selector, and the same four
	  * objects are registered as its operands.
	  */
	 public static ValueCell createSession(Scope scope)
	 {
		 Table ids = getIndexSource(scope);
		 ValueCell ef = createBase(scope);
		 Scope subaddrLookup = scope;
		 ValueCell subAddressNoLookup = scope.enclosing().scalarAll(MibDefinitions.unityRmConfigBandwidth);
		 ValueCell subAddrDefault = CachingDatabase.getCapablityScalar(subaddrLookup, new PropertyFactory(), new ListIntersector());
		 ValueCell subAddressTable = AllTrueCombiner.allOfTwo(ef, 
				 											  OperationNode.of(new ListContainsCheck2(subAddrDefault, subAddressNoLookup), 
				 													  		   subAddressNoLookup, subAddrDefault));
		 SlotProtectionManager spm = SlotProtectionManager.getInstance(scope);
		 ValueCell epd = createCounter(scope);
		 return OperationNode.of(new ListContextCalculatorPlaceholder(scope, ids,
                                                             spm,
                                                             subAddressTable, epd), epd, ids, subAddressTable, spm);
     }

	/**
	 * Shared by createSession and createNested.
	 */
	private static ValueCell createCounter(Scope scope)
	{
		return ComponentRegistry.withSortedFilter(scope, new HasFlagFilter(), new GuardedSelector(scope));
	}

	/**
	 * Pairs createRoot with createGate. It is reused by createSession, createOptional,
	 * createInterval, createCombined and createLevel.
	 */
	public static ValueCell createBase(Scope scope)
	{
		return AllTrueCombiner.allOfTwo(createRoot(scope), createGate(scope));
	}

	private static ValueCell createRoot(Scope scope)
	{
		// Compares the shared base cell against the constant CircuitType.CIRCUIT_5.
		return AllEqualCondition.matchesConstant(CircuitType.CIRCUIT_5, PublisherUtil.buildSharedBase(scope));
	}

	 /**
	  * A multi-scope returns constant FALSE without building any cells. Otherwise the result
	  * combines createBase with createGuardedSet.
	  */
	 public static ValueCell createOptional(Scope scope)
	 {
		 if (scope.isMultiScope()) {
			 return ConstantBinding.FALSE;
		 }
		 return AllTrueCombiner.allOfPair(createBase(scope), createGuardedSet(scope));
	 }

	 /**
	  * Follows the same pattern as createOptional, but it stops early on a local framework rather
	  * than on a multi-scope, and it uses createRoot rather than createBase.
	  */
	 public static ValueCell createOptionalRoot(Scope scope)
	 {
		 if (scope.getFramework().isLocal()) {
			 return ConstantBinding.FALSE;
		 }
		 return AllTrueCombiner.allOfPair(createRoot(scope), createGuardedSet(scope));
	}

	 public static ValueCell createInterval(Scope scope)
	 {
		 ValueCell efad = createBase(scope);
		 return FilteredPublisherFactory.buildConditional(scope, true, new PortSelectorCombiner(efad));
	 }

    public static ValueCell createPaired(Scope scope)
    {
        ValueCell ps = scope.scalarAll(MibDefinitions.portStatus);
        ValueCell addFramework = createOptionalRoot(scope);
        return AllTrueCombiner.allOfTwo(addFramework, ps);
    }

    public static ValueCell createScalarPair(Scope scope)
    {
        ValueCell root = createRoot(scope);
        ValueCell id = createGate(scope);
        ValueCell trans = CachingDatabase.getCapablityScalar(scope, new SecondaryKeyAccessor(), new BooleanAndCombiner());
        return AllTrueCombiner.allOfThree(trans, root, id);
    }

    public static ValueCell createSummary(Scope scope)
    {
        ValueCell going = scope.scalarAll(MibDefinitions.unitFlag);
        ValueCell fr = scope.scalarAll(MibDefinitions.portStatus);
        // createGuardedSet is the condition that chooses between this scope's portStatus and
        // unitFlag scalars.
        return ConditionalValue.ifElse(createGuardedSet(scope), fr, going);
    }

	public static ValueCell lookupUfValue(Scope scope)
	{
		// Reads unitFlag from the enclosing scope, whereas createSummary reads it from this scope.
		return scope.enclosing().scalarAll(MibDefinitions.unitFlag);
	}

	/**
	 * A multi-scope always gives FALSE. A single scope runs NotIdleOperation over the address
	 * picked by createSingle.
	 */
	private static ValueCell createNotIdle(Scope scope)
	{
		if (!scope.isMultiScope()) {
			ValueCell single = createSingle(scope);
			return OperationNode.of(new NotIdleOperation(single), single);
		}
		return ConstantBinding.FALSE;
	}

	private static ValueCell createSingle(Scope scope)
	{
		ValueCell indexTbl = createAddressSet(scope);
		return OperationNode.of(new SingleOrDefaultSelector(indexTbl, scope), indexTbl);
	}

	/**
	 * Built fresh on every call. The index table and protection manager are both passed to
	 * AddressSetBuilder and also registered as its operands.
	 */
	private static ValueCell createAddressSet(Scope scope)
	{
		Table set = getIndexSource(scope);
		SlotProtectionManager pcm = SlotProtectionManager.getInstance(scope);
		return OperationNode.of(new AddressSetBuilder(scope, pcm, set), set, pcm);
	}

	public static Table getIndexSource(Scope scope)
	{
		// A local framework reads slotIndex from this scope. Any other framework reads it from the
		// root scope.
		return scope.getFramework().isLocal() ? scope.tableAll(MibDefinitions.slotIndex) : scope.root().tableAll(MibDefinitions.slotIndex);
	}

	/**
	 * Builds its own ZeroDefaultFactory chain instead of calling createTargetPublisher, then turns
	 * the bound value into a state through BooleanToStateOperation.
	 */
	public static ValueCell createWrapped(Scope scope)
	{
		ValueCell id = ComponentRegistry.withSortedFilter(scope, new HasFlagFilter(), new ZeroDefaultFactory());
		ValueCell in = bindPrevious(scope, id);
		return new PublisherWrapper(new BooleanToStateOperation(in));
	}

	/**
	 * notIdle chooses between valueOrdinal read through a join with the single selected address
	 * and valueOrdinal from the enclosing scope. In a multi-scope notIdle is constant FALSE.
	 */
	public static ValueCell createMerged(Scope scope)
	{
		ValueCell reps = scope.enclosing().scalarAll(MibDefinitions.valueOrdinal);
		ValueCell mac = createSingle(scope);
		ValueCell remoteVal = scope.withJoin(mac).scalarAll(MibDefinitions.valueOrdinal);
		ValueCell notIdle = createNotIdle(scope);
		return ConditionalValue.conditional(notIdle, remoteVal, reps);
	}

	/**
	 * Uses the same condition as createMerged, but the joined branch is buildRangeSet and the
	 * other branch is the capability intersection.
	 */
	public static ValueCell createAlternative(Scope scope)
	{
		ValueCell notIdle = createNotIdle(scope);
		ValueCell single = createSingle(scope);
		ValueCell car = CachingDatabase.getCapablityScalar(scope, new OperandFactory2(), new ListIntersector());
		ValueCell remoteVal = buildRangeSet(scope.withJoin(single));
		return ConditionalValue.conditional(notIdle, remoteVal, car);
	}

	/** Matches the filtered value ranges of the scope against its capacity and modulation.
	 */
	static ValueCell buildRangeSet(Scope scope)
	{
		// A filtered table of valueFrom/valueTo ranges.
		Table validValues = LookupTable.createFilteredTable(scope, new FieldSetSelector(), new IntersectByKey(), MibDefinitions.valueFrom, MibDefinitions.valueTo);
		ValueCell cap = scope.scalarAll(MibDefinitions.unityRmConfigCapacity);
		ValueCell mod = scope.scalarAll(MibDefinitions.unityRmConfigModemModulation);
		ValueCell bindPrefs = ComponentRegistry.withFilterAndSort(scope, new PredicateForD(), new ConnectionFactory2());
		// ranges is the union of the connection-preference sets from the sorted filter.
		ValueCell ranges = OperationNode.of(new SetUnionOperation(bindPrefs), bindPrefs);
		// scope is passed to the collector but is not registered as an operand. Only the four
		// cells are.
		return OperationNode.of(new MatchingSetCollector(validValues, cap, mod, ranges, scope), validValues, cap, mod, ranges);
	}

	/**
	 * A single scope uses a plain createPublisher. A multi-scope pairs that publisher with one
	 * whose default is the visible protections, and LinkBSelector chooses between the two.
	 */
	public static ValueCell createBranch(Scope scope)
	{
		if (!scope.isMultiScope()) {
			return createPublisher(scope);
		}
		ValueCell local = createPublisher(scope);
		ValueCell remote = assemblePublisher(scope, SlotProtectionManager.getVisibleProtections(scope));
		return new OperationNode(new LinkBSelector(local, remote), local, remote);
	}

	/**
	 * Unlike createBranch, both sides here use protection-derived defaults: getLinks(scope, true)
	 * for the local side and the visible protections for the remote side. The result feeds
	 * createCombined, createSecondary, createTertiary and createWindowed.
	 */
	public static ValueCell createSplit(Scope scope)
	{
		ValueCell local = assemblePublisher(scope, SlotProtectionManager.getLinks(scope, true));
		ValueCell remote = assemblePublisher(scope, SlotProtectionManager.getVisibleProtections(scope));
		return new OperationNode(new LinkDirectionCheck(local, remote), local, remote);
	}

	public static ValueCell createCombined(Scope scope)
	{
		ValueCell ud = createBase(scope);
		// The text joins a split-labelled part with an optional-labelled part. The optional part
		// is the negation of a choice, made by createOptional, between createInterval and the
		// enclosing unitFlag.
		ValueCell resultStr = OptionalText.joined(OptionalText.prefixed(
                    	createSplit(scope), Strings.splitLabel),
                            OptionalText.prefixed(NegationOperator.negate(ConditionalValue.ifElse(createOptional(scope),
                                                                createInterval(scope), lookupUfValue(scope))),
                            Strings.optionalLabel));
		// ConditionalResultOperation then gates the joined text on createBase.
		return new OperationNode(new ConditionalResultOperation(ud, resultStr), ud, resultStr);
	}

	public static ValueCell createEnvelope(Scope scope)
	{
		return OptionalText.joined(createFramework(scope), createSecondary(scope));
    }

	public static ValueCell createWindowed(Scope scope)
	{
		ValueCell base = createFramework(scope);
		ValueCell goingRemoteList2 = assemblePublisher(scope, SlotProtectionManager.getVisibleProtections(scope));
		ValueCell fieldValue2 = createPublisher(scope);
		// HasInEntryOrOperation is evaluated over the plain publisher and the visible-protection
		// publisher. Its formatted result is appended to the framework text.
		return OptionalText.joined(base, OptionalText.formatWith(new OperationNode(new
				HasInEntryOrOperation(fieldValue2, goingRemoteList2), goingRemoteList2, fieldValue2),
						Strings.windowedLabel));
	}

	public static ValueCell createTrailer(Scope scope)
	{
		return OptionalText.joined(createFramework(scope), createTertiary(scope));
	}

	public static ValueCell createBaseLayer(Scope scope)
	{
		// A new FieldPublisherFactory is created for each call and asked for the
		// featureLicenseType license field.
		return (new FieldPublisherFactory(scope)).createForLicense(FeatureLicenseKind.featureLicenseType);
	}

	private static ValueCell createFramework(Scope scope)
	{
		// This calls RuleSet.createCombined, not this class's createCombined. The negated result
		// is formatted with frameworkLabel after the license text.
		return OptionalText.joined(
                    createBaseLayer(scope),
                    OptionalText.formatWith(NegationOperator.negate(RuleSet.createCombined(scope)),
                                Strings.frameworkLabel));
	}

	public static ValueCell createSecondary(Scope scope)
	{
		return OptionalText.joined(
                    createFramework(scope),
                    OptionalText.formatWith(NegationOperator.negate(createSplit(scope)),
                                Strings.secondaryLabel));
	}

	public static ValueCell createTertiary(Scope scope)
	{
		// Only the split cell is formatted with tertiaryLabel. createTrailer prepends the
		// framework text.
		return OptionalText.formatWith(createSplit(scope), Strings.tertiaryLabel);
    }

	public static ValueCell createFiltered(Scope scope)
	{
		// Lists the entryStart column of a freshly filtered entry table.
		return new BoundListView(createTableFilter(scope), MibDefinitions.entryStart);
	}

	public static ValueCell createReplayed(Scope scope)
	{
		Table filteredTable = createTableFilter(scope);
		ValueCell capacity = scope.scalarAll(MibDefinitions.unityRmConfigCapacity);
		ValueCell modulation = scope.scalarAll(MibDefinitions.unityRmConfigModemModulation);
		// Applies the same capacity and modulation matching as buildRangeSet, but to the
		// entryStart/entryEnd table instead of the value ranges.
		return OperationNode.of(new MatchingElementsOperation(filteredTable, capacity,
				modulation), filteredTable, capacity, modulation);
	}

	private static Table createTableFilter(Scope scope)
	{
		// Every call builds a new filtered table. createFiltered and createReplayed therefore
		// never share one.
		return LookupTable.createFilteredTable(scope, new FieldKeyExtractor(), new
				ListIntersectOperation(), MibDefinitions.entryStart, MibDefinitions.entryEnd);
	}

	public static ValueCell createMapped(Scope scope)
	{
		ValueCell id = createOrdered(scope);
		ValueCell driver = createOptional(scope);
		Table indices = getIndexSource(scope);
		SlotProtectionManager spm = SlotProtectionManager.getInstance(scope);
		// Takes the same ids, driver flag, index table and protection manager as
		// assemblePublisher, without the views or the default, and passes the scope to
		// TableLookupOperator.
		return new PublisherWrapper(new TableLookupOperator(id, driver, spm,
				indices, scope));
	}

	private static ValueCell createOrdered(Scope scope)
	{
		return ComponentRegistry.withSortedFilter(scope, new HasFlagFilter(), new DefaultValueFactory());
	}

	/**
	 * MapSetOperator receives in together with a fresh address set for the same scope.
	 */
	private static ValueCell bindPrevious(Scope scope, ValueCell in)
	{
        ValueCell id = createAddressSet(scope);
        return new PublisherWrapper(new MapSetOperator(in, id));
	}

	public static ValueCell createDelayed(Scope scope)
	{
		ValueCell cts = ComponentRegistry.withSortedFilter(scope, new HasFlagFilter(), new CircuitPublisherFactory());
		return bindPrevious(scope, cts);
	}

	// read from InterfaceDetailPanel (its second check box, beside createDelayed's circuit-enabled
	// one) and createWrapped, which wraps this same gated enabled-key value as a state
	/** The gated enabled-key value of the scope's addresses, as createDelayed gives the circuit-enabled one.
	 */
	public static ValueCell createTargetPublisher(Scope scope)
	{
		ValueCell enabled = ComponentRegistry.withSortedFilter(scope, new HasFlagFilter(), new ZeroDefaultFactory());
		return bindPrevious(scope, enabled);
	}

    /** Combines the conditional entries with the capacity of the parent scope.
     *
     * @param scope The scope to compute for.
     */
	static ValueCell createGate(Scope scope)
	{
		// The conditional bundle table and the enclosing scope's capacity both feed
		// ContainsMatchOperation.
		Table pair = FilteredPublisherFactory.buildConditionalSource(scope, true, new BundlePublisherFactory());
		ValueCell hprc = scope.enclosing().scalarAll(MibDefinitions.unityRmConfigCapacity);
		ValueCell UNSUPPORTED_FEATURE = OperationNode.of(new ContainsMatchOperation(pair, hprc), pair, hprc);
		// That operation's cell is passed to withSortedFilterFlags together with the boxed false
		// flag.
		return  ComponentRegistry.withSortedFilterFlags(scope, new HasFlagFilter(), UNSUPPORTED_FEATURE, DisplayFlags.box(false));
	}
	
	public static ValueCell createAccumulated(Scope scope)
	{
		// StateCheckOperation runs over the scope's child protections only.
		ValueCell protInfo = SlotProtectionManager.getChildProtections(scope);
		return OperationNode.of(new StateCheckOperation(protInfo), protInfo);
	}

	static ValueCell createGuardedSet(Scope scope)
	{
		// A local framework gives constant FALSE, so createOptional, createOptionalRoot and
		// createSummary all see a false guard there.
		return scope.getFramework ().isLocal () ? ConstantBinding.FALSE : FilteredPublisherFactory.buildConditional (scope, true, new DefaultOperandFactory ());
    }

	/**
	 * A slot's code is its slot number. A protection's code is its slot number plus 13, so a
	 * protection with slot number 2 gives 15. hasMatch uses code - 1 as a table row.
	 */
	static int computeCode(ContextId o)
	{
		if (o.isProtection()) {
			return o.getSlotNumber() + 13;
		}
		return o.getSlotNumber();
	}

	/**
	 * 0 gives INVALID, 1 to 12 give slot numbers, and 13 and above name protections by the
	 * remainder: 13 gives "prot0" and 15 gives "prot2".
	 */
	static ContextId toAddress(int i)
	{
		if (i == 0) {
			return ContextId.INVALID;
		}
		return i >= 13 ? ContextId.fromString("prot" + (i - 13)) : ContextId.fromSlotNumber(i);
	}

	public static ValueCell assembleChain(Scope scope, Scope _eValues1,
                                  ValueCell upperText,
                                  ValueCell goingRemote2,
                                  LabelFormatter fieldValue2)
	{
		// An empty _eValues1 scope contributes nothing after the framework text. Otherwise
		// goingRemote2 is validated with fieldValue2.
		ValueCell ex = _eValues1.isEmptyScope() ?
				OptionalText.EMPTY :
				wrapChain(goingRemote2, fieldValue2);
		// The upper text is validated without a label formatter.
		ValueCell whole = wrapChain(upperText, null);
		return OptionalText.paired(OptionalText.nullable(whole),
				OptionalText.joined(createFramework(scope), ex));
	}
	
	private static ValueCell wrapChain(ValueCell value, LabelFormatter fieldValue2)
	{
		return OperationNode.of(new ToContextValidation(value, fieldValue2), value);
	}

	/**
	 * Collects the addresses related to o. A locked protection gives its parent and root, and a
	 * slot inside a locked protection gives the primary. In every other case the list is empty and
	 * the result is false. Example: for primary slot 4 the code is 4, so row 3 is checked first
	 * and then every row is scanned for the value 4.
	 */
	static boolean hasMatch(Table table, SlotProtectionManager spm, ContextId o)
	{
		List addresses = new ArrayList();
		if (o.isProtection()) {
			ProtectionInfo prot;
			if ((prot = spm.getProtectionInfo2(o)).isLocked()) {
				addresses.add(prot.getParentContext());
				addresses.add(prot.getRootContext());
			}
		} else {
			ProtectionInfo prot;
			if ((prot = spm.getProtectionInfoByChild2(o)).isLocked()) {
				addresses.add(prot.getPrimaryContext());
			}
		}

		boolean found = false;
		for (Iterator i = addresses.iterator(); i.hasNext(); ) {
			ContextId current = (ContextId)i.next();
			int code = computeCode(current);
			try {
				// Row code - 1 matches toAddress(i + 1) in collectMatches. A non-zero slot index
				// in that row counts as a match.
				found = ((Decimal) table.getCell(code - 1, MibDefinitions.slotIndex)).intValue() != 0;
			} catch (Exception ignored) {
			}
			try {
				// If this direct check found nothing, every row is scanned. An exception stops the
				// scan for this address only, and the loop moves on to the next one.
				for (int j = 0; j < table.size2() && !found; j++) {
					found = code == ((Decimal) table.getCell(j, MibDefinitions.slotIndex)).intValue();
				}
			} catch (Exception ignored) {
			}
			if (found) {
				break;
			}
		}
		return found;
	}

    public static ItemProcessor createPoller(Scope scope)
	{
        // The move handler gets the index table and the createBinding views, and DeviceTreeNode
        // wraps it with true.
        Table idx = getIndexSource(scope);
        ValueCell views = createBinding(scope);
        return new DeviceTreeNode(true, new SetMoveHandler(views, idx));
    }

	public static ValueCell createSequence(Scope scope)
	{
		return ComponentRegistry.withFilterAndSort(scope, new PredicateForD(), new ListPublisherFactory());
	}

    public static ValueCell createSequenceWithIndex(Scope scope)
	{
        ValueCell inner = createSequence(scope);
		SlotProtectionManager spm = SlotProtectionManager.getInstance(scope);
		// AdSetCollector combines the filtered sequence with the scope's protection manager.
		return OperationNode.of(new AdSetCollector(inner, spm), inner, spm);
	}

	/**
	 * An empty framework gives FALSE. DPP_20 and DPP_21 take FirstElement of the
	 * createBase-flagged list and the plain filtered list. Every other type returns the plain list
	 * alone.
	 */
	public static ValueCell createLevel(Scope scope, ConnectionType sys)
	{
		if (scope.getFramework().isEmpty()) {
			return ConstantBinding.FALSE;
		}
		ValueCell lc = ComponentRegistry.forFilterFlags(scope, new HasFlagFilter(),
				createBase(scope), DisplayFlags.box(false));
		ValueCell ls = ComponentRegistry.forFilter(scope, new PredicateForD());
		if (sys == ConnectionType.DPP_20 || sys == ConnectionType.DPP_21)
		{
			return FirstElement.of(lc, ls);
		}
		else
		{
			return ls;
		}
	}

	public static ValueCell createNested(Scope scope)
	{
		// Every cell is built on the root scope, whatever the scope passed in.
		Scope l = scope.root();
		ValueCell idx = createSequence(l);
		Table indexSource = getIndexSource(l);
		SlotProtectionManager spm = SlotProtectionManager.getInstance(l);
		ValueCell epd = createCounter(l);
        ValueCell b = OperationNode.of(new AdPairBuilder(indexSource, spm, epd),
                indexSource, spm, epd);
		// The MapBuilder node is registered on the root with the shared FACTORY, and the object
		// register returns is cast to ValueCell.
		return (ValueCell) l.register(OperationNode.of(new MapBuilder(idx, b), idx, b), FACTORY);
	}

	/**
	 * If from is a stored end point, the connection is split in two. First from (DPP_21, primary)
	 * links to the link key with the type fromIndex(side) as secondary. Then the link key (DPP_21,
	 * secondary) links to to (DPP_20, primary). Otherwise from links directly to to. Example: from
	 * is side 1 of link K, giving from↔K/fromIndex(1) and then K↔to.
	 */
	static void addLink(Map ends, Map result, ContextId from, ContextId to)
	{
		Pair end;
		if ((end = (Pair) ends.get(from)) != null) {
			// route through the stored end point
			connect(result, from, ConnectionType.DPP_21, ProtectionRole.PRIMARY, (ContextId) end._y,
					ConnectionType.fromIndex(((Integer) end._x).intValue()), ProtectionRole.SECONDARY);
			connect(result, (ContextId) end._y, ConnectionType.DPP_21, ProtectionRole.SECONDARY, to, ConnectionType.DPP_20, ProtectionRole.PRIMARY);
			return;
		}
		connect(result, from, ConnectionType.DPP_21, ProtectionRole.PRIMARY, to, ConnectionType.DPP_20, ProtectionRole.PRIMARY);
	}

	/**
	 * Records the pair in both directions, creating a TreeSet per key the first time that key is
	 * seen. Every neighbour set therefore stays sorted and holds no duplicates.
	 */
	private static void connect(Map map, ContextId from, ConnectionType fromType, ProtectionRole fromRole,
			ContextId to, ConnectionType toType, ProtectionRole toRole)
	{
		PortKey source = PortKey.of(from, fromType, fromRole);
		PortKey target = PortKey.of(to, toType, toRole);
		((SortedSet) CollectionUtils.putIfAbsent(map, source, new TreeSet())).add(target);
		((SortedSet) CollectionUtils.putIfAbsent(map, target, new TreeSet())).add(source);
	}

	public static ValueCell createHashed(Scope scope)
	{
		ValueCell prot = CachingDatabase.getCapablityScalar(scope, new FlagPublisherFactory(), new BooleanAndCombiner());
		return AllTrueCombiner.allOfPair(NegationOperator.negate(prot),
				                         OperandSet.createAlternate(scope));	
    }

	/**
	 * Works like expandAliases, but first replaces a slot inside a locked protection with that
	 * protection's primary context. If the primary is itself a locked protection, the result is
	 * its parent and root. Otherwise the result is the primary alone.
	 */
	static Collection resolveAliases(ContextId address, SlotProtectionManager spm)
	{
		ContextId current = address;
		ProtectionInfo child;
		if (address.isSlot() && (child = spm.getProtectionInfoByChild2(current)).isLocked()) {
			current = child.getPrimaryContext();
		}
		ProtectionInfo prot;
		if (current.isProtection() && (prot = spm.getProtectionInfo2(current)).isLocked()) {
			return Arrays.asList(prot.getParentContext(), prot.getRootContext());
		}
		return Arrays.asList(current);
	}

	static List createLinks(ContextId first, ContextId second, SlotProtectionManager spm)
	{
		// Each address is passed along with the lock flag of the protection it is a child of.
		return ContextLink.createAll(first, spm.getProtectionInfoByChild2(first).isLocked(),
				second, spm.getProtectionInfoByChild2(second).isLocked(), spm);
	}

	/**
	 * Indexes both end points of every link to the link key: _x as side 0 and _y as side 1. If an
	 * end point belongs to several links, the entry that comes last in key order wins. An outbound
	 * connection is added from first to second and an inbound one from second to first, so a
	 * two-way link adds both.
	 */
	static void buildConnections(SortedMap links, Set connections, Map result)
	{
		// maps each end point to its side index and the link key
		Map ends = new HashMap();
		for (Iterator i = links.entrySet().iterator(); i.hasNext(); ) {
			Map.Entry entry = (Map.Entry) i.next();
			ends.put(((Pair) entry.getValue())._x, Pair.create(NumberUtil.boxInt(0), entry.getKey()));
			ends.put(((Pair) entry.getValue())._y, Pair.create(NumberUtil.boxInt(1), entry.getKey()));
		}
		for (Iterator i = connections.iterator(); i.hasNext(); ) {
			DirectedLink link = (DirectedLink) i.next();
			ContextId first = link.first();
			ContextId second = link.second();
			if (link.getDir().isOutbound()) {
				addLink(ends, result, first, second);
			}
			if (link.getDir().isInbound()) {
				addLink(ends, result, second, first);
			}
		}
	}
}
