/*
 * Defines a table column edited through a numeric combo box. ItemLimitProvider limits the values,
 * working from the given choices cell and an IndexResolver built over the context. The integer
 * formatter and the numeric editor share the selection holder, which starts at 0. getChoices adds
 * the choices cell to the superclass's list.
 */
package unnamed;

import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import portal.publishers.Checkable;
import portal.publishers.Subscribable;
import portal.publishers.ValueCell;

public final class ListCellControl extends AbstractColumnDefinition {
	public ListCellControl(String headerText,
			Checkable checkable, ValueCell choices, boolean b,
			IndexProvider context) {
		super(headerText, checkable, true);
		IndexResolver resolver = new IndexResolver(this, context);
		this.renderer = new ComboCellRenderer(resolver, true);
		// selection is already set here, because field initializers and the instance block run
		// before the constructor body, even though they appear below it.
		this.editor = new ComboCellEditor(CommonFactories.defaultModel.withEntry(
				CommonFactories.trueFilter, DisplayFlags.box(true)),
				new ComboEditorCommitter(), new NumericComboEditor(
						new IntegerFormatter(selection), new ComboBoxHolder(),
						selection));
		this.editor
				.setValueProvider(new ItemLimitProvider(this, choices, resolver));
		// Replaces the empty array set in the initializer block.
		this.defaults = new Subscribable[] { choices };
	}

	final ValueHolder5 selection;

	private final ComboCellEditor editor;

	private final ComboCellRenderer renderer;

	private Subscribable[] defaults;

	{
		this.selection = new ValueHolder5(NumberUtil.boxInt(0));
		this.defaults = new Subscribable[0];
	}

	@Override
	public final TableCellRenderer createRenderer() {
		return this.renderer;
	}

	@Override
	public final TableCellEditor createEditor() {
		return this.editor;
	}

	@Override
	public final Subscribable[] getChoices() {
		return (Subscribable[]) CollectionUtils.concatArrays(
				super.getChoices(), this.defaults);
	}
}
