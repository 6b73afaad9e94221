/*
 * Builds a stepper from a minus button, a JProgressBar and a plus button, all driven by five
 * ValueCells. configure stores the cells in package-private fields, passes them to the
 * ValidationBorder and registers a ProgressUpdateTask with the shared WidgetUpdateHelper. That
 * task redraws the bar and the buttons from the cells. The button listeners move the current cell
 * by one step.
 */
package portal.ui.widgets;

import java.awt.BorderLayout;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JProgressBar;

import portal.publishers.ConstantBinding;
import portal.publishers.ValueCell;
import unnamed.TreeDebugWindow;
import wmt.common.gui.views.ToggleGroupPanel;

public final class ProgressSpinner implements ComponentHolder {
	final ToggleGroupPanel mainPanel;
	private final JLabel label;
	final JProgressBar progressBar;
	final JButton incrementButton;
	final JButton decrementButton;

	/**
	 * Named spinnerModel but a WidgetUpdateHelper; ProgressUpdateTask reads its allEnabled to
	 * choose between the live and the indeterminate display.
	 */
	final WidgetUpdateHelper spinnerModel;
	private final ValidationBorder validationBorder;
	ValueCell minValue;
	ValueCell maxValue;
	ValueCell stepValue;
	ValueCell currentValue;
	ValueCell tooltipSource;

	public ProgressSpinner() {
		this.spinnerModel = new WidgetUpdateHelper();
		this.mainPanel = new ToggleGroupPanel(new BorderLayout());
		// The label is created but not added to mainPanel; getLabel hands it out.
		this.label = new JLabel();
		this.decrementButton = new JButton("-");
		this.progressBar = new JProgressBar();
		this.incrementButton = new JButton("+");
		this.validationBorder = new ValidationBorder(true);
		this.label.setEnabled(true);
		this.mainPanel.add(this.decrementButton, "West");
		this.mainPanel.add(this.progressBar, "Center");
		this.mainPanel.add(this.incrementButton, "East");
		// These listeners read currentValue and stepValue, which stay null until configure runs,
		// so configure must come before any click.
		this.decrementButton.addActionListener(new DecrementListener(this));
		this.decrementButton.setMargin(new Insets(0, 0, 0, 0));
		this.incrementButton.addActionListener(new IncrementListener(this));
		this.incrementButton.setMargin(new Insets(0, 0, 0, 0));
	}

	public final void configure(ValueCell minVal, ValueCell maxVal, ValueCell stepVal,
	    ValueCell currentVal, ValueCell tooltip) {
		this.minValue = minVal;
		this.maxValue = maxVal;
		this.tooltipSource = tooltip;

		// A null step falls back to ConstantBinding.ONE; the other four cells are stored as given.
		this.stepValue = stepVal == null ? ConstantBinding.ONE : stepVal;
		this.currentValue = currentVal;

		ValueCell[] observed = new ValueCell[] { this.minValue, this.maxValue, this.stepValue,
		    this.currentValue, this.tooltipSource };

		this.validationBorder.bindValidation(this.mainPanel, observed);
		this.spinnerModel.attachAll(observed, this.progressBar, new ProgressUpdateTask(this));
		TreeDebugWindow.showInspector(progressBar, currentVal, minVal, maxVal, stepValue);
	}

	public final JComponent getEditorComponent() {
		return this.mainPanel;
	}

	public final JLabel getLabel() {
		return this.label;
	}

}
