package portal.ui.widgets;

/**
 * A warning row of a form: its label and icon are shown only while the bound condition holds
 * (bind(condition, panel, components), as ComponentGroupBinder does).
 */
public final class WarningRow extends ComponentGroupBinder {

	public WarningRow() {
		super();
	}
}
