/*
 * Two-way operation between a VLAN table and an ElementType preset. operate reads the used table
 * rows and the access level to work out which preset they form; when none matches, it falls back
 * to a default preset and writes it back. inverse writes a chosen preset's port sets, access level
 * and tagging flag into the table and cells. The static builders wire the operator into
 * conditional cells keyed by device type and by a type toggle.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import wmt.common.components.MediaType;
import syviza.definition.MibDefinitions;
import syviza.definition.ObjectDef;

public final class VlanOperator implements portal.publishers.Operation {

	public static portal.publishers.ValueCell buildChooser(final Scope scope) {
		final portal.publishers.ValueCell input = buildVlanInput(scope);
		return new portal.publishers.OperationNode(
            new ValueOperation4(
				input),
			input);
	}

	/**
	 * For the dacGe3Type device type the preset is the constant PRIMARY; for other types it is the
	 * wrapped operator. The chooser is registered in the scope with the shared sentinel.
	 */
	public static portal.publishers.ValueCell buildVlanInput(final Scope scope) {
        final Scope vlanScope = scope;
        final portal.publishers.ValueCell taggingFlag = scope.scalar(MibDefinitions.vlanTagConfig);
        
		final portal.publishers.PublisherWrapper preset = new portal.publishers.PublisherWrapper(
			new VlanOperator(
                vlanScope.tableAll(new ObjectDef[] {
							tagKey,
							lengthKey
						}), 
                buildModeInput(vlanScope), 
                taggingFlag, 
                new ModelStatus(vlanScope)));
        
		
		final portal.publishers.ConditionalValue chooser = new portal.publishers.ConditionalValue(
				"VlanChooser",
				DeviceInfo.forScope(
					scope).typeValue(),
				preset);
		
		chooser.putCase(
			wmt.common.framework.DeviceType.dacGe3Type,
			new portal.publishers.ConstantBinding(
				ElementType.PRIMARY,
				(byte)0));
		
		return (portal.publishers.ValueCell)scope.register(
			chooser, sentinel);
	}

	public static portal.publishers.ValueCell buildModeInput(final Scope scope) {
		final portal.publishers.PublishedEncodedScalar modeValue = new portal.publishers.PublishedEncodedScalar(
				scope.scalarAll(
					MibDefinitions.vlanAccessMode),
				new portal.publishers.ValueConverter2(
					AccessLevel.REGISTRY));
		final portal.publishers.Table portTable =
				PortPublishers.buildPortTable(scope);
		final portal.publishers.ValueCell binding = ConditionalBinding.fromPair(
				scope.getConnection(), 
				scope.getScope());
		final portal.publishers.PublisherWrapper wrapper = new portal.publishers.PublisherWrapper(
				new VlanModeOperation(portTable, modeValue, binding));
		// Chooses between the wrapped mode operation and the constant AccessLevel.NONE according
		// to the toggle from buildTypeInput.
		return portal.publishers.ConditionalValue.choose(
				buildTypeInput(scope),
				wrapper,
				new portal.publishers.ConstantBinding(
					AccessLevel.NONE, (byte)0));
	}

	public static portal.publishers.ValueCell buildTypeInput(final Scope scope) {
		return 
            portal.publishers.BinaryToggle.from(scope.scalarAll(
                MibDefinitions.vlanTypeSwitch));
	}

	public static List listFor(final ElementType type) {
		final List mediaTypes = new ArrayList();
		// TERTIARY offers only the default media type; every other type offers default, alternate
		// and tagged.
		if (type != ElementType.TERTIARY) {
			mediaTypes.add(MediaType.DEFAULT);
			mediaTypes.add(MediaType.ALTERNATE);
			mediaTypes.add(MediaType.TAGGED);
		} else {
			mediaTypes.add(MediaType.DEFAULT);
		}
		return mediaTypes;
	}

	private VlanOperator(final portal.publishers.ExtendedRows table,
			final portal.publishers.ValueCell accessCell, final portal.publishers.ValueCell taggingCell,
			final ValueHolder6 modelStatus) {
		source = table;
		left = accessCell;
		right = taggingCell;
		model = modelStatus;
		operands = (new portal.publishers.ValueCell[] { new portal.publishers.PublishedTable(source), left, model,
				right });
	}

	private void applyPreset(final ElementType type) {
		EthernetVlanPortSet portSets[];
		// Only PRIMARY leaves the tagging flag as it is; every other preset clears it.
		if (type != ElementType.PRIMARY) {
			right.setValue(Boolean.FALSE);
		}
		// A preset with a category reuses PRIMARY's port sets and stores its category as the
		// access level. Otherwise it uses its own port sets with access level NONE.
		if (type.hasCategory()) {
			portSets = ElementType.PRIMARY.getResolvers();
			left.setValue(type.getCategory());
		} else {
			portSets = type.getResolvers();
			left.setValue(AccessLevel.NONE);
		}
		// Row i gets index i + 1 and the port mask of set i; for example, two sets fill rows 0 and
		// 1 with indices 1 and 2.
		for (int i = 0; i < portSets.length; i++) {
			source.setCell(i, tagKey, new Decimal(i + 1));
			source.setCell(i, lengthKey,
					new Decimal(
						portSets[i].getPortMask()));
		}

		// The remaining rows are zeroed, and a zero index is what marks a row as unused to
		// operate.
		for (int j = portSets.length; j < source.getRowCount(); j++) {
			source.setCell(j, tagKey, new Decimal(0.0));
			source.setCell(j, lengthKey, new Decimal(0.0));
		}

	}

	public final void inverse(final Object obj) {
		applyPreset((ElementType) obj);
	}

	public final Object operate() {
		final List usedSets = new ArrayList();
		for (int i = 0; i < source.getRowCount(); i++) {
			if (((Decimal) source.getCell(i, tagKey))
					.intValue() != 0) {
				usedSets.add(EthernetVlanPortSet.fromPortMask(
							((Decimal) source.getCell(
							i, lengthKey)).intValue()));
			}
		}
		
		// A non-NONE access level decides the type directly, and the table is ignored.
		if (left.getValue() != AccessLevel.NONE) {
			return ElementType.fromCategory(
                    (AccessLevel)left.getValue());
		} else {
			ElementType types[];
			int j = (types = ElementType.ALL_TYPES).length;
			for (int k = 0; k < j; k++) {
				ElementType type = types[k];
				EthernetVlanPortSet portSets[] = type
						.getResolvers();
				List list = usedSets;
                // Types are tried in ALL_TYPES order and the first match wins. The counts must be
                // equal before the HashSet comparison, which ignores order and duplicates.
                if (list == null || portSets == null
						|| list.size() != portSets.length) {
					continue;
                }
                final boolean equals = (new HashSet(list)).equals(new HashSet(
					Arrays.asList(portSets)));
                if(equals) {
                    return type;
                }
			}
            
			// With no match, the fallback is SENARY for an IDU300_SPE model and PRIMARY otherwise.
			// A message naming it is added and the preset is written back, so in this case operate
			// changes the table and the cells.
			ElementType fallback = null;
           	if (model.getLabel().getLevel() == 
            		ConfigItem.IDU300_SPE) {
        		fallback = ElementType.SENARY;
        	} else {
        		fallback = ElementType.PRIMARY;
        	}
			source.addMessage(
					Strings.invalidSettingTitle
						.format(new String[0]) + ": " + 
					"Invalid/Unknown" + ", " + 
					fallback
						.getDisplayName());
			applyPreset(fallback);
			return fallback;
		}
	}

	public final portal.publishers.Stateful[] getOperands() {
		return operands;
	}

	private portal.publishers.ExtendedRows source;
	private final portal.publishers.ValueCell left;
	private final portal.publishers.ValueCell right;
	private final ValueHolder6 model;
	private static ObjectDef tagKey = MibDefinitions.vlanEntryIndex;
	private static ObjectDef lengthKey = MibDefinitions.vlanPortMask;
	private static final ResultFactory sentinel = new ResultFactory();
	private portal.publishers.ValueCell operands[];

}
