package unnamed;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.text.Format;

import javax.swing.JComponent;
import javax.swing.JLabel;

import portal.publishers.Subscribable;
import portal.publishers.ValueCell;
import portal.ui.widgets.ComponentBinder;
import portal.ui.widgets.ValidationBorder;
import portal.ui.widgets.WidgetUpdateHelper;
import wmt.common.gui.utilities.Icons;
import wmt.common.gui.utilities.ImageLoader;
import wmt.common.gui.views.ToggleGroupPanel;

/**
 * Panel that edits a circuit's configuration.
 * It shows a circuit name field and an error label.
 */
public final class CircuitConfigPanel {

	/** The widgets shown by this panel. */
	final ToggleGroupPanel view = new ToggleGroupPanel(new FormLayout());
	
	/** Shows the most recent error text. */
	final JLabel errorLabel = new JLabel();
	
	/** The circuit name field. */
	final HighlightedTextPanel circuitNameField = new HighlightedTextPanel(null, "ConfEditCircuits");
	
	/** Updates the destination component when the status cells change. */
	private final WidgetUpdateHelper statusPanel = new WidgetUpdateHelper();
	
	/** Source for the error text. */
	private final ComponentBinder errorDisplay = new ComponentBinder(this.errorLabel);
	
	/** Binds validation of the name and validity cells to a component. */
	private final ValidationBorder validationHelper = new ValidationBorder();
	
	/** Whether bindStatus also binds validation; always true. */
	private final boolean enabled;
	
	/** The error icon. */
	static final ImageLoader errorIcon = Icons.ERROR;
		
	/** Creates a new CircuitConfigPanel. */
	public CircuitConfigPanel() {
		this(new PassThroughFormat(), true);
	}
	
	/** Creates a new CircuitConfigPanel; the format and flag are not used. */
	public CircuitConfigPanel(final Format nameFormat, final boolean enabled) {
		// The enabled argument is ignored, so validation is always bound in bindStatus.
		this.enabled = true;
		
		// This helper is created and discarded; the statusPanel field is the one used for
		// bindings.
		new WidgetUpdateHelper();
		{
			this.circuitNameField.highlight(Strings.CIRCUIT_NAME.get(), Strings.CIRCUIT_NAME.get());
			this.errorLabel.setName(Strings.ERROR_LABEL_NAME.get());
			// The name field sits in column 0 and the error label in column 1 of the same row.
			this.view.add(this.circuitNameField, new LayoutSpec(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(12, 6, 12, 3), 0, 0));
			this.view.add(this.errorLabel, new LayoutSpec(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 3, 0, 12), 0, 0));
			this.view.setOpaque(false);
		}
		// reset() runs last so the error label starts disabled with its icon and tooltip set.
		this.reset();
	}
	
	/**
	 * Binds validation of the name and validity cells to the given destination,
	 * and updates it through a ToolTipUpdater whenever progress, name or validity change.
	 */
	public final void bindStatus(final ValueCell name, final ValueCell valid, final ValueCell progress, final JComponent destination) {
		if (this.enabled) {
			this.validationHelper.bindValidation(destination, name, valid);
		}
		
		// The destination is refreshed whenever any of progress, name or validity changes.
		this.statusPanel.attachAll(new Subscribable[] {progress, name, valid}, destination, new ToolTipUpdater(this, name, valid, progress));
		

		TreeDebugWindow.showInspector(this.errorLabel, name, valid);
	}
	
	/** Sets the content of the error field to the given ValueCell's value. */
	public final void setError(final ValueCell value) {
		this.errorDisplay.bind(value);
	}

	/** Returns the panel to show this panel's contents. */
	public final JComponent getComponent() {
		return this.view;
	}
	
	/** Resets all fields to their defaults. */
	final void reset() {
		this.view.setComponentEnabled(this.errorLabel, false);
		this.errorLabel.setToolTipText("Error!");
		this.errorLabel.setIcon(errorIcon.loadIcon());
	}
}
