package wmt.radiodist.sensormodels;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Action listener that asks the model to connect
 */
final class ModelActionListener implements ActionListener {

	private StateMachineSensor model;

	ModelActionListener(StateMachineSensor model) {
		this.model = model;
	}

	/**
	 * Every action event is a timer tick for the model, whatever its source.
	 */
	public final void actionPerformed(ActionEvent event) {
		StateMachineSensor.onTimer(this.model);
	}

}
