/*
 * Builds a form with two summary labels and three pairs of mode selectors, each pair bound to two
 * MIB objects through the scope's connection. The right pair also carries a summary text built
 * from adaptive modulation, payload encryption and quality suffixes, shown only while child
 * protection reads unknown. In a multi-scope, each side's pair gets its visibility from a
 * protection-dependent filter; otherwise both pairs are always visible. An extra-mode scalar
 * decides whether the extra pair row or a plain label and text box appears.
 */
package portal.diagnostics.dac;

import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import portal.publishers.ConditionalValue;
import portal.publishers.ConstantBinding;
import portal.publishers.PublishedEncodedScalar;
import portal.publishers.ValueCell;
import portal.publishers.ValueConverter2;
import portal.ui.widgets.ComponentGroupBinder;
import portal.ui.widgets.ComponentHolder;
import portal.ui.widgets.LiveDataLabel;

import unnamed.AllEqualCondition;
import unnamed.AllTrueCombiner;
import unnamed.DisplayFlags;
import unnamed.FilteredPublisherFactory;
import unnamed.FormLayout;
import unnamed.LabelFormatter;
import unnamed.LabeledField2;
import unnamed.LabeledText;
import unnamed.ModeOption;
import unnamed.NegationOperator;
import unnamed.OptionalText;
import unnamed.PublisherOps;
import unnamed.Scope;
import unnamed.SettingsPanel3;
import unnamed.SlotProtectionManager;
import unnamed.SpacerPanel;
import unnamed.Strings;
import unnamed.TargetPair;
import unnamed.TwoSlotValue;

import wmt.common.framework.MessageLevel;
import wmt.common.gui.utilities.GridBagBuilder;

import syviza.definition.MibDefinitions;
import syviza.definition.ModulationType;
import syviza.definition.ObjectDef;
import syviza.definition.PayloadEncryptionMode;

public final class DacDiagnosticsTab
implements ComponentHolder
{
	private JPanel panel;
	
	public DacDiagnosticsTab(Scope scope) {
		this.panel = new JPanel(new FormLayout());
		
		// The single-row labels read unfiltered scalars and encode them as SETTING_TYPE before
		// display.
		LiveDataLabel row1 =
			createSingleRow(scope, MibDefinitions.LEFT_SUMMARY, Strings.LEFT_SUMMARY_LABEL);
		
		LiveDataLabel row2 =
			createSingleRow(scope, MibDefinitions.RIGHT_SUMMARY, Strings.RIGHT_SUMMARY_LABEL);
		
		LabeledField2 row3 =
			createPairRow(scope, MibDefinitions.LEFT_PAIR_FIRST,
					MibDefinitions.LEFT_PAIR_SECOND, Strings.LEFT_PAIR_LABEL.format(new String[0]), null);
		
		// Protection state of the child slots; the summary suffix appears only when this matches
		// unknown.
		ValueCell protectionEnabled = 
			SlotProtectionManager.getChildProtections(scope);
		
		// Scope joined with the protections flagged true, so the encryption and modulation checks
		// see values across the joined slots.
		Scope joinedScope = scope.withJoin(SlotProtectionManager.getProtectionsByFlag(scope, true));
		
		ValueCell qualities =
			OptionalText.suffixed(SettingsPanel3.defaultPublisher(scope),
					Strings.QUALITY_SUFFIX.format(new String[0]));
		
		// Adds the encryption suffix when the joined encryption values all match ON.
		ValueCell encryption =
			OptionalText.suffixed(AllEqualCondition.matchesConstant(PayloadEncryptionMode.ON,
							joinedScope.scalarAll(MibDefinitions.PAYLOAD_ENCRYPTION_MODE)),
					Strings.ENCRYPTION_SUFFIX.format(new String[0]));
		
		// Adds the adaptive suffix from the joined modulation values combined with the two
		// adaptive modulation types.
		ValueCell adaptive =
			OptionalText.suffixed(PublisherOps.zipConcat(joinedScope.scalarAll(MibDefinitions.MODULATION_TYPE),
							ConstantBinding.ofList(new ModulationType[] {
									ModulationType.adaptive,
									ModulationType.adaptiveSecond })),
					Strings.ADAPTIVE_SUFFIX.format(new String[0]));
		
		// Suffixes are chained in the order adaptive, encryption, quality, and wrapped so that an
		// absent result is allowed.
		ValueCell summary = OptionalText.nullable(OptionalText.paired(adaptive,
				OptionalText.paired(encryption, qualities)));
		
		// Replaced by empty text unless the child protection state matches unknown.
		summary = ConditionalValue.conditional(
				AllEqualCondition.matchesConstant(MessageLevel.unknown,
						protectionEnabled),
				summary,
				OptionalText.EMPTY);
					
		LabeledField2 row4 =
			createPairRow(scope, MibDefinitions.RIGHT_PAIR_FIRST, MibDefinitions.RIGHT_PAIR_SECOND,
					Strings.RIGHT_PAIR_LABEL.format(new String[0]), summary);
		
		ValueCell snValue =
			scope.scalarAll(MibDefinitions.RIGHT_EXTRA_MODE);
		
		LabeledField2 row5 =
			createPairRow(scope, MibDefinitions.RIGHT_EXTRA_PAIR_FIRST, MibDefinitions.RIGHT_EXTRA_PAIR_SECOND,
					Strings.RIGHT_EXTRA_LABEL.format(new String[0]), null);
		
		// True when the extra mode equals FIRST_OPTION; it drives both the extra pair row and the
		// plain label and text box below.
		ValueCell showEnableControls =
			AllEqualCondition.cachedMatchesConstant(ModeOption.FIRST_OPTION, snValue);
		
		// The plain label and text box use the same caption as row5 and sit one grid row under it.
		JLabel label = new JLabel(Strings.RIGHT_EXTRA_LABEL.format(new String[0]));
		JComponent textBox = new LabeledText(Strings.RIGHT_EXTRA_LABEL.format(new String[0])).getComponent();
		
		ComponentGroupBinder group1 = new ComponentGroupBinder();
		ComponentGroupBinder group2 = new ComponentGroupBinder();
		
		final ValueCell leftVisible;
		final ValueCell rightVisible;
		// With several scopes, each side's visibility is its own filter (left built with false,
		// right with true) while protections read unknown; otherwise the side shows.
		if (scope.isMultiScope()) {
			ValueCell leftProtections = SlotProtectionManager.getChildProtections(scope);
			ValueCell leftFilter = FilteredPublisherFactory.buildConditional(scope, false, new DacViewProvider(this));
			leftVisible = ConditionalValue.ifElse(
					AllEqualCondition.matchesConstant(MessageLevel.unknown, leftProtections),
					leftFilter,
					DisplayFlags.box(true));
			
			ValueCell rightProtections = SlotProtectionManager.getChildProtections(scope);
			ValueCell rightFilter = FilteredPublisherFactory.buildConditional(scope, true, new DacDiagnosticsProvider(this));
			rightVisible = ConditionalValue.ifElse(
					AllEqualCondition.matchesConstant(MessageLevel.unknown, rightProtections),
					rightFilter,
					DisplayFlags.box(true));
		}
		else {
			// With a single scope, both pairs are always visible.
			leftVisible = ConstantBinding.TRUE;
			rightVisible = ConstantBinding.TRUE;
		}
		
		// Ties row3 to the left visibility and row4 to the right visibility.
		group1.bind(leftVisible, this.panel, new Component[0], row3);
		group2.bind(rightVisible, this.panel, new Component[0], row4);
		
		// Grid columns 0 and 1 hold the left side (row1 and row3); columns 2 and 3 hold the right
		// side (row2, row4, row5 and the extra label). Pair rows get a top inset of 9.
		JPanel connection = new JPanel(new FormLayout());
		connection.add(row1.getLabel(), new GridBagBuilder(0, 0, (byte) 0)
		.getConstraints());
		
		connection.add(row1.getEditorComponent(), new GridBagBuilder(1, 0, (byte) 0)
		.setInsetsValues(0, 5, 0, 3).getConstraints());
		
		connection.add(row3.getFieldComponent(), new GridBagBuilder(0, 1, (byte) 0)
		.setInsetsValues(9, 0, 0, 3).getConstraints());
		
		connection.add(row3.getContainer(), new GridBagBuilder(1, 1, (byte) 0)
		.getConstraints());
		
		connection.add(row2.getLabel(), new GridBagBuilder(2, 0, (byte) 0)
		.getConstraints());
		
		connection.add(row2.getEditorComponent(), new GridBagBuilder(3, 0, (byte) 0)
		.setInsetsValues(0, 5, 0, 3).getConstraints());
		
		connection.add(row4.getFieldComponent(), new GridBagBuilder(2, 1, (byte) 0)
		.setInsetsValues(9, 0, 0, 3).getConstraints());
		
		connection.add(row4.getContainer(), new GridBagBuilder(3, 1, (byte) 0)
		.getConstraints());
		
		connection.add(row5.getFieldComponent(), new GridBagBuilder(2, 2, (byte) 0)
		.setInsetsValues(9, 0, 0, 3).getConstraints());
		
		connection.add(row5.getContainer(), new GridBagBuilder(3, 2, (byte) 0)
		.getConstraints());
		
		connection.add(label, new GridBagBuilder(2, 3, (byte) 0).getConstraints());
		connection.add(textBox, new GridBagBuilder(3, 3, (byte) 0).getConstraints());
		
		// The plain label and text box are shown only when the extra mode is not FIRST_OPTION.
		new ComponentGroupBinder(
				NegationOperator.negate(showEnableControls),
				connection, label, textBox);
		
		// row5 is shown only when the extra mode is FIRST_OPTION and the right side is visible.
		// While the right side is visible, exactly one of row5 and the plain label and text box
		// appears.
		new ComponentGroupBinder(AllTrueCombiner.allOfTwo(showEnableControls, rightVisible), connection,
				row5.getFieldComponent(), row5.getContainer());
		
		// The connection grid sits at the top with a 10-pixel inset; the spacer in grid row 1
		// takes up the remaining space.
		this.panel.add(connection, new GridBagBuilder(0, 0, (byte) 0).setInsetsValues(10, 0, 0, 0).getConstraints());
		this.panel.add(new SpacerPanel(),
				new GridBagBuilder(0, 1, (byte) 0).fillHorizontalExpand().getConstraints());
	}
	
	/**
	 * Builds a live label over one scalar, read without filtering and encoded as SETTING_TYPE.
	 */
	private static LiveDataLabel createSingleRow(Scope scope, ObjectDef column, LabelFormatter formatter) {
		LiveDataLabel liveLabel = new LiveDataLabel(formatter, null);
		
		ValueCell value = scope.scalarNoFilter(column);
		ValueConverter2 valueConverter = new ValueConverter2(ModeOption.SETTING_TYPE);
		PublishedEncodedScalar encoded = new PublishedEncodedScalar(value, valueConverter);
		
		liveLabel.bindSources(encoded, null, null);
		
		return liveLabel;
	}
	
	/**
	 * Builds a selector that defaults to FIRST_OPTION and also offers SECOND and THIRD, bound to
	 * the two target objects in the scope. The three-argument bind is used only when a visibility
	 * cell is given; row4 is the only caller that passes one.
	 */
	private static LabeledField2 createPairRow(Scope scope,
			ObjectDef leftCmd, ObjectDef rightCmd, String label, ValueCell visibility) {
		LabeledField2 editor = new LabeledField2('\0',
			ModeOption.FIRST_OPTION,
			ConstantBinding.ofList(new ModeOption[] { ModeOption.SECOND_OPTION,
			ModeOption.THIRD_OPTION }));
		
		TargetPair pair = new TargetPair(scope.getScope(),
				leftCmd, rightCmd);
		
		TwoSlotValue values = new TwoSlotValue(pair, scope.getConnection());
		if (visibility != null) {
			editor.bind(new ConstantBinding(label, (byte) 0), values, visibility);
		} else {
			editor.bind(new ConstantBinding(label, (byte) 0), values);
		}
		
		return editor;
	}
	
	public JComponent getEditorComponent() {
		return this.panel;
	}

}
