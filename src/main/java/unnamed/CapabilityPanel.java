/*
 * Binds a checkbox, a combo and a number editor, plus a group binder that switches them together,
 * to values read from a scope. It also offers the three editors as labelled form items. update
 * wires every binding for a given scope, or binds the group to constant false when there is no
 * scope. getItems supplies the layout entries. The static helpers build capability and
 * checkbox-derived cells that update reuses.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;

import portal.publishers.BinaryToggle;
import portal.publishers.BooleanOrOperator;
import portal.publishers.ConditionalValue;
import portal.publishers.ConstantBinding;
import portal.publishers.PublishedEncodedScalar;
import portal.publishers.ValueCell;
import portal.publishers.ValueConverter2;
import portal.ui.widgets.CheckBoxField;
import portal.ui.widgets.ComboWidget;
import portal.ui.widgets.ComponentGroupBinder;
import portal.ui.widgets.NumberFieldWidget;
import wmt.common.gui.utilities.FieldSpec;
import syviza.definition.FeatureLicenseKind;
import syviza.definition.MibDefinitions;

public final class CapabilityPanel
{
	public CapabilityPanel(JComponent component)
	{
		this.component = component;
	}

	public final void update(final Scope c2c)
	{
		if (c2c == null)
		{
			// With no scope, the group binder gets a constant false cell in place of the usage
			// capability, and no editor bindings are made.
			applyBinding(ConstantBinding.FALSE);
			return;
		}
		final ValueCell main = createUsageScalar(c2c);
		final ValueCell licsRange = c2c.scalarAll(MibDefinitions.LICENSE_RANGE);
		final ValueCell enableWholeCard = createLabelBinding(c2c);
		// Combines the license range cell and the checkbox selection cell through allOfTwo. The
		// result is passed as the last cell to both the combo binding and the number field
		// binding.
		final ValueCell disableWholeCard = AllTrueCombiner.allOfTwo(licsRange, enableWholeCard);
		final ValueCell bdl = c2c.scalarAll(MibDefinitions.COMBO_SOURCE);
		// The combo's choices come from COMBO_SOURCE decoded with the REGISTRY access level. The
		// same level converts COMBO_VALUE below, so the list and the selected value use one
		// encoding.
		final ValueCell type = ByteDecoder.decodeWith(AccessLevel.REGISTRY, bdl);
		applyBinding(main);
		// The checkbox follows the selection cell, and its text joins a LINK_AGGREGATION license
		// field with the license range prefixed by licenseRangePrefix.
		textWidget.bindRange(enableWholeCard, OptionalText.joined(new FieldPublisherFactory(c2c).forLicense(FeatureLicenseKind.LINK_AGGREGATION), OptionalText.prefixed(licsRange, Strings.licenseRangePrefix)));
		final PublishedEncodedScalar minRange = new PublishedEncodedScalar(c2c.scalarAll(MibDefinitions.COMBO_VALUE), new ValueConverter2(AccessLevel.REGISTRY));
		secondWidget.bindWithDefault(type, minRange, disableWholeCard);
		// Constants 0, 255 and ONE are passed ahead of the NUMBER_VALUE cell, with the combined
		// cell and an empty-string constant last.
		thirdWidget.configureSix(new ConstantBinding(0), new ConstantBinding(255), ConstantBinding.ONE, c2c.scalarAll(MibDefinitions.NUMBER_VALUE), disableWholeCard, new ConstantBinding("", (byte) 0));
	}

	private void applyBinding(ValueCell cell)
	{
		// One cell drives the outer component and all three editors, so they all change with a
		// single value.
		firstWidget.bindEnabled(cell, component, textWidget.getEditorComponent(), thirdWidget.getEditorComponent(), secondWidget.getEditorComponent());
	}

	public static ValueCell createLimitScalar(Scope complex)
	{
		// Differs from createUsageScalar only in the mode object and the combiner: OR here, AND
		// there.
		return CachingDatabase.getCapablityScalar(complex, new GeDppStateMode(), new BooleanOrOperator());
	}

	public static ValueCell createUsageScalar(Scope c2c)
	{
		return CachingDatabase.getCapablityScalar(c2c, new ErpsRingRapsCompatibleVersion(), new BooleanAndCombiner());
	}

	public static ValueCell createCombinedScalar(Scope complex)
	{
		// Picks between the checkbox selection cell and constant false according to the usage
		// capability cell.
		return ConditionalValue.conditional(createUsageScalar(complex), createLabelBinding(complex), ConstantBinding.FALSE);
	}

	private static ValueCell createLabelBinding(Scope c2c)
	{
		return BinaryToggle.select(c2c.scalarAll(MibDefinitions.CHECKBOX_STATE));
	}

	public final List getItems()
	{
		final List items = new ArrayList();
		// Each item pairs a formatted label with an editor and is unpinned, and the list order is
		// the order of the fields.
		items.add(new FieldSpec(Strings.checkBoxLabel.formatLabel(new String[0]), textWidget.getEditorComponent()).setPinned(false));
		items.add(new FieldSpec(Strings.comboLabel.formatLabel(new String[0]), secondWidget.getEditorComponent()).setPinned(false));
		items.add(new FieldSpec(Strings.numberLabel.formatLabel(new String[0]), thirdWidget.getEditorComponent()).setPinned(false));
		return items;
	}

	private ComponentGroupBinder firstWidget = new ComponentGroupBinder();
	private ComboWidget secondWidget = new ComboWidget();
	private final NumberFieldWidget thirdWidget = new NumberFieldWidget();
	private CheckBoxField textWidget = new CheckBoxField("", "");
	private final JComponent component;
}
