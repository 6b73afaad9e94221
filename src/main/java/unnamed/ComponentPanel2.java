/*
 * Wraps a titled filter panel in a border-layout panel and binds it to a combined availability
 * cell. The constructor only sets up the filter panel, so configure must run before getPanel has
 * content. configure stores the scope, builds the connection state, adds the filter panel, and
 * combines the scope's capability publisher with a constant taken from the user account's crypto
 * flag. It then populates the filter panel and binds the combined cell to both panels through the
 * group binder.
 */
package unnamed;

import java.awt.BorderLayout;

import javax.swing.JPanel;

import portal.publishers.ConstantBinding;
import portal.publishers.ValueCell;
import portal.ui.widgets.ComponentGroupBinder;
import portal.ui.widgets.FilterPanel;
import wmt.common.app.UserAccount;
import wmt.common.framework.MessageLevel;
import wmt.common.gui.utilities.PortalLookAndFeel;

public final class ComponentPanel2 implements PanelProvider {

	private final FilterPanel widgetHolder;
	static final Object placeholderA = new PrimarySentinel(), placeholderB = new SecondarySentinel();

	private Scope session;
	private ProtocolRouter connectionState;
	private final ComponentGroupBinder widgetFactory = new ComponentGroupBinder();
	private JPanel panel = new JPanel(new BorderLayout());

	public ComponentPanel2() {
		widgetHolder = new FilterPanel(new WidgetFactory(this));
		widgetHolder.getPanel().setBorder(PortalLookAndFeel.createTitledBorder(Strings.PANEL_TITLE.format(new String[0])));
	}

	public final void configure(Scope scope, MessageLevel messageLevel) {
		session = scope;
		connectionState = new PublisherRegistry().buildResult(session, messageLevel);
		panel.add(widgetHolder.getPanel());
		// crypto availability
		ConstantBinding capable = new ConstantBinding(DisplayFlags.box(UserAccount.create().hasCryptoFlag()), (byte) 0);
		ValueCell source = ServerSettingsPanel.capabilityPublisher(session);
		ValueCell combined = AllTrueCombiner.allOfTwo(source, capable);
		// populate is given the connection state built above, so it has to follow buildResult.
		widgetHolder.populate(scope, connectionState, messageLevel);
		widgetFactory.bind(combined, panel, widgetHolder.getPanel());
	}

	public final JPanel getPanel() {
		return panel;
	}

}
