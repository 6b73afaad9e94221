/*
 * Runnable that asks the shared ActionManager to dispatch the "ConfEditPlugins" action for the
 * Gev3Screens.MAIN screen of the stored context, passing itself as the last argument; the task
 * given to the constructor is not kept.
 */
package wmt.common.app;

import portal.config.ethernet.erps.Gev3Screens;

import unnamed.ActionManager;

import wmt.common.framework.ContextId;
import wmt.common.gui.views.ScreenPath;

final class ConfEditLauncher implements Runnable {
	private ContextId listener;

	ConfEditLauncher(final EthernetSummaryTask task, final ContextId focus) { listener = focus; }

	public final void run() {
		ActionManager.getInstance().dispatchAction(
				"ConfEditPlugins", new ScreenPath(this.listener, Gev3Screens.MAIN),
				                   this);
	}
}
