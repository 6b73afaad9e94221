/*
 * On each action, builds a new AnalysisTask from the panel's context and shows it over the panel's
 * content through Operations.showOverComponent.
 */
package wmt.common.gui.views;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import portal.publishers.Operations;
import unnamed.AnalysisTask;

final class SubmitActionListener implements ActionListener {
	private ConfigurationPanel panel;

	public final void actionPerformed(ActionEvent event) {
		Operations.showOverComponent(panel.content, new AnalysisTask(panel.context), false);
	}

	SubmitActionListener(ConfigurationPanel panel) {
		this.panel = panel;
	}
}
