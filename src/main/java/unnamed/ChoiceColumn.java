/*
 * Defines a table column whose cells hold one value picked from a list, shown through a combo
 * editor and a matching renderer that are built once per column. Choices come either from a fixed
 * array offered in every row, or from a live ValueCell wrapped in FilteredChoices, which then acts
 * as the per-cell row source. Every constructor chain ends in the nine-argument private
 * constructor. The static create helpers also call init so the renderer validates values.
 * getChoices adds any live cells to the superclass's list.
 */
package unnamed;

import java.awt.Component;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import javax.swing.ListCellRenderer;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import portal.publishers.Checkable;
import portal.publishers.ConstantBinding;
import portal.publishers.Subscribable;
import portal.publishers.ValueCell;

public class ChoiceColumn extends AbstractColumnDefinition {
	/**
	 * Built once in the constructor; createRenderer returns this same instance on every call, so
	 * all cells share it.
	 */
	private final CellEditorRenderer cellRenderer;

	/**
	 * Built once, and shared by every cell through createEditor.
	 */
	private final ComboCellEditor cellEditor;

	/**
	 * Extra subscribables for getChoices; stays empty for array-based columns and becomes
	 * {choices, filter} in the ValueCell constructors.
	 */
	private Subscribable[] choices = new Subscribable[] {};

	/**
	 * When non-null, convert returns it for every input; only the array constructors that call
	 * longestValue set it.
	 */
	private Object fixedValue;

	/**
	 * Per-cell source of allowed values, or null for array-only columns; isValidAt and
	 * isEditableAt treat null as no restriction.
	 */
	private final RowSource lookup;

	private ListCellRenderer listRenderer;

	public ChoiceColumn(String label, Checkable checkable, EnumRegistry registry) {
		this(label, checkable, registry.values());
	}

	public ChoiceColumn(String label, Checkable checkable, Object[] choices) {
		this(null, label, checkable, null, choices,
				ConstantBinding.TRUE);

		// Runs after the whole constructor chain, so the renderer and editor are already built
		// from choices; an element that is not an EnumBase leaves it null.
		this.fixedValue = longestValue(choices);
	}

	public ChoiceColumn(String label, Checkable checkable, Object[] choices,
			boolean b) {
		this(null, label, checkable, null, choices,
				ConstantBinding.TRUE, true, true);

		this.fixedValue = longestValue(choices);
	}

	public ChoiceColumn(String label, Checkable checkable, Object[] choices,
			ListCellRenderer listRenderer) {
		this(null, label, checkable, listRenderer, choices,
				ConstantBinding.TRUE);

		this.fixedValue = longestValue(choices);
	}

	/**
	 * Picks the EnumBase with the longest display name, keeping the first one on ties because the
	 * comparison is strict: names Off, Auto and Manual give Manual (6 characters). Returns null
	 * for an empty array, or as soon as any element is not an EnumBase.
	 */
	private static Object longestValue(Object[] choices) {
		EnumBase e = null;

		for (Object object : choices) {
			if (!(object instanceof EnumBase)) {
				return null;
			}

			if (e == null) {
				e = (EnumBase) object;
			} else if (e.getDisplayName().length() < ((EnumBase) object).getDisplayName().length()) {
				e = (EnumBase) object;
			}
		}

		return e;
	}

	@Override
	public final Object convert(Object value) {
		if (fixedValue != null) {
			return fixedValue;
		}

		return super.convert(value);
	}

	/**
	 * The varargs array becomes the fixed choice list, and fixedValue is set from it; init then
	 * turns on renderer validation.
	 */
	public static ChoiceColumn create(String label, Checkable checkable,
			Object... choices) {
		return new ChoiceColumn(label, checkable, choices).init();
	}

	/**
	 * Unlike the other array constructors, this one passes false for both renderer flags and
	 * leaves fixedValue unset, so convert defers to the superclass.
	 */
	public ChoiceColumn(String label, Checkable checkable, Object[] choices,
			boolean b1, boolean b2) {
		this(null, label, checkable, null, choices,
				ConstantBinding.TRUE, false, false);
	}

	/**
	 * Used by the DisplaySettings constructor: it forwards the caller's settings and sets both
	 * renderer flags to true.
	 */
	private ChoiceColumn(RowSource rowSource, String headerText,
			Checkable checkable, ListCellRenderer listRenderer,
			Object[] choices, ValueCell editable,
			DisplaySettings cellRendererSettings) {
		this(rowSource, headerText, checkable, listRenderer, choices,
				editable, true, true, cellRendererSettings);
	}

	/**
	 * Choices from the row source, shown with the default list renderer.
	 */
	public ChoiceColumn(RowSource lookup, String label, Checkable checkable,
			Object[] choices, ValueCell editable) {
		this(lookup, label, checkable, null, choices, editable);
	}

	public ChoiceColumn(RowSource lookup, String label, Checkable checkable,
			ListCellRenderer listRenderer, Object[] choices,
			ValueCell editable) {
		this(lookup, label, checkable, listRenderer, choices, editable, true,
				true);
	}

	public ChoiceColumn(RowSource lookup, String headerText,
			Checkable checkable, ListCellRenderer listRenderer,
			Object[] choices, ValueCell editable, boolean b1, boolean b2) {
		this(lookup, headerText, checkable, listRenderer, choices,
				editable, b1, b2, new DisplaySettings());
	}

	/**
	 * If the row source is ColumnAware, it learns its parent column before the renderer and editor
	 * exist. Both then receive the same lookup and choices. The editor's settings come from
	 * CommonFactories.defaultModel.withEntry, which pairs noneFilter with these display settings.
	 */
	private ChoiceColumn(RowSource lookup, String headerText,
			Checkable checkable, ListCellRenderer listRenderer,
			Object[] choices, ValueCell editable, boolean b1, boolean b2,
			DisplaySettings cellRendererSettings) {
		super(headerText, checkable, editable);

		if (lookup instanceof ColumnAware) {
			((ColumnAware) lookup).setParent(this);
		}

		this.lookup = lookup;

		this.cellRenderer = new CellEditorRenderer(listRenderer,
				cellRendererSettings.getLabel(), cellRendererSettings, b1, b2,
				lookup, choices);

		this.listRenderer = listRenderer;

		this.cellEditor = new ComboCellEditor(choices, listRenderer, false,
				new ComboBoxHolder());

		this.cellEditor.setSettings(CommonFactories.defaultModel.withEntry(
				CommonFactories.noneFilter, cellRendererSettings));

		// lookup is null for array-based columns and is handed over as it is.
		cellEditor.setValueProvider(lookup);
	}

	@Override
	public boolean isValidAt(Object value, int row, int column) {
		if (!super.isValidAt(value, row, column)) {
			return false;
		}

		if (lookup == null) {
			return true;
		}

		// valid only if the cell offers more than the current value
		Set set = new HashSet(Arrays.asList(lookup.getValuesAt(column, row)));
		// Adding the current value makes the set grow past one only when the cell offers some
		// other value. Offered {A, B} with current A gives size 2 and true. Offered {A} with
		// current A, or nothing offered, gives size 1 and false. The lookup is queried as (column,
		// row).
		set.add(value);

		if (set.size() > 1) {
			return true;
		}

		return false;
	}

	public static ChoiceColumn create(String label, Checkable checkable,
			ValueCell choices) {
		// Goes through the ValueCell constructor with no list renderer and an AlwaysAppliesFilter
		// wrapped in a ConstantBinding.
		return new ChoiceColumn(label, checkable, choices).init();
	}

	public static ChoiceColumn create(String label, Checkable checkable,
			ValueCell choices, ListCellRenderer listRenderer) {
		return create(label, checkable, choices, new AlwaysAppliesFilter(),
				listRenderer);
	}

	public static ChoiceColumn create(String label, Checkable checkable,
			ValueCell choices, Filter filter) {
		return new ChoiceColumn(label, checkable, choices, null, filter)
				.init();
	}

	public static ChoiceColumn create(String label, Checkable checkable,
			ValueCell choices, ValueCell filter, ListCellRenderer listRenderer) {
		return new ChoiceColumn(label, checkable, choices, listRenderer, filter)
				.init();
	}

	public static ChoiceColumn create(String label, Checkable checkable,
			ValueCell choices, ValueCell filter, ListCellRenderer listRenderer,
			DisplaySettings settings) {
		return new ChoiceColumn(label, checkable, choices, listRenderer,
				filter, settings).init();
	}

	public static ChoiceColumn create(String label, Checkable checkable,
			ValueCell choices, Filter filter, ListCellRenderer listRenderer) {
		return new ChoiceColumn(label, checkable, choices, listRenderer, filter)
				.init();
	}

	/**
	 * Enables renderer validation and returns this for chaining. Each static create calls it, but
	 * constructors do not, so direct constructor callers get validation only by calling it.
	 */
	public final ChoiceColumn init() {
		cellRenderer.enableValidation();
		return this;
	}

	public ChoiceColumn(String label, Checkable check, ValueCell choices) {
		this(label, check, choices, null);
	}

	public ChoiceColumn(String label, Checkable check, ValueCell choices,
			ListCellRenderer listRenderer) {
		this(label, check, choices, listRenderer,
				new ConstantBinding(new AlwaysAppliesFilter()));
	}

	public ChoiceColumn(String label, Checkable check, ValueCell choices,
			ListCellRenderer listRenderer, Filter filter) {
		this(label, check, choices, listRenderer, new ConstantBinding(filter));
	}

	public ChoiceColumn(String label, Checkable check, ValueCell choices,
			ListCellRenderer listRenderer, ValueCell filter,
			DisplaySettings cellRendererSettings) {
		// FilteredChoices wraps the live choices and filter and becomes the row source. The fixed
		// array is empty, so the editor and renderer start with no static choices.
		this(new FilteredChoices(choices, cellRendererSettings.isExpanded(),
				filter), label, check, listRenderer, new Object[0],
				ConstantBinding.TRUE, cellRendererSettings);
		((FilteredChoices) lookup).context = this;
		this.choices = new Subscribable[] { choices, filter };
	}

	public ChoiceColumn(String label, Checkable check, ValueCell choices,
			ListCellRenderer listRenderer, ValueCell filter) {
		// Same as the DisplaySettings version, but with the expanded flag false and default
		// display settings.
		this(new FilteredChoices(choices, false, filter), label, check,
				listRenderer, new Object[0], ConstantBinding.TRUE);
		((FilteredChoices) lookup).context = this;
		this.choices = new Subscribable[] { choices, filter };
	}

	@Override
	public final TableCellRenderer createRenderer() {
		return cellRenderer;
	}

	@Override
	public final TableCellEditor createEditor() {
		return cellEditor;
	}

	@Override
	public final Subscribable[] getChoices() {
		return (Subscribable[]) CollectionUtils.concatArrays(
				super.getChoices(), this.choices);
	}

	/**
	 * Calls enableRowOffset on the editor and enableIndent on the renderer, then returns this for
	 * chaining. No constructor calls it.
	 */
	public final ChoiceColumn reset() {
		this.cellEditor.enableRowOffset();
		this.cellRenderer.enableIndent();
		return this;
	}

	public final Component getEditorComponent() {
		return cellEditor.getComponent();
	}

	public final boolean isEditableAt(Object u, int row, int column) {
		if (lookup != null) {
			// A cell is editable only when u is among the values the row source offers for it,
			// looked up as (column, row). Without a row source every cell is editable.
			return Arrays.asList(lookup.getValuesAt(column, row)).contains(u);
		}

		return true;
	}
}
