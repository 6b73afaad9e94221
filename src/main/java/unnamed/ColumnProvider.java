package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import portal.publishers.Checkable;
import portal.publishers.NamedColumn;
import portal.publishers.RowValues;
import portal.publishers.Subscribable;
import portal.publishers.Table;
import portal.publishers.TableDefinition;
import wmt.common.framework.ContextId;

/**
 * Adds a derived text column after the source's columns, holding a display name for each row's
 * context.
 */
public final class ColumnProvider implements TableDefinition {
    public static final Checkable falseColumn = new NamedColumn(false);

	private final ComponentRegistry contextHandler;
	private final Table source;
	private Checkable[] columns;
	private final Checkable extraColumn;

    public ColumnProvider(Scope fk, Table source, Checkable extraColumn) {
		this.contextHandler = ComponentRegistry.forScope(fk);
		this.source = source;
        this.extraColumn = extraColumn;
		List list;
        list = new ArrayList(Arrays.asList(this.source.getColumns()));
        list.add(falseColumn);
		this.columns = (Checkable[])list.toArray(new Checkable[0]);
    }

	public final Checkable[] getColumns2() {
        return this.columns;
    }

	public final Subscribable[] getItems() {
        return new Subscribable[] {
				this.source,
				this.contextHandler
				};
    }

	public final List getRows2() {
		List list = new ArrayList();
		for (Iterator iterator = RowValues.rowsOf(this.source).iterator(); iterator.hasNext();) {
			RowValues ad2;
			ContextId ad3;
            String s;
            // Terminal or IDU rows get fixed text, ODU rows get "ODU" plus the slot number, and
            // other rows try the resolved view id, falling back to describe() if resolution
            // throws.
            if ((ad3 = (ContextId)(ad2 = (RowValues)iterator.next()).getValue2(extraColumn)).isTerminalOrIdu()) {
				s = Messages.terminalText.format(new String[0]);
            } else if (ad3.isOdu()) {
				s = "ODU" + ad3.getSlotNumber();
            } else {
				s = ad3.describe();
                try {
                    StatusPresenter m;
                	s = ((m = this.contextHandler.resolveContext(ad3)).createView()).getId();
                } catch (Exception e) {
                    // nothing
                }
            }

			list.add(ad2.withValue(falseColumn, s));
        }
		return list;
    }

	/**
	 * Refreshes each row from the source row at the same index, so the list must be in source
	 * order and no longer than the source.
	 */
	public final List filterRows(List list) {
        for (int i = 0; i < list.size(); i++) {
            RowValues ad1 = (RowValues)list.get(i);
            ad1.loadRow(source, i);
        }
        return list;
    }

	public final Integer getSize2() {
		return null;
	}
}
