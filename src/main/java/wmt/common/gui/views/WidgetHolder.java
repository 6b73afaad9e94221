/*
 * Creates together the widgets and the composite publisher that a panel built on the element
 * definition uses: two group binders, an update helper, a combo and a title bar.
 */
package wmt.common.gui.views;

import portal.publishers.CompositePublisher2;
import portal.ui.widgets.ComboWidget;
import portal.ui.widgets.ComponentGroupBinder;
import portal.ui.widgets.DefinitionWidget;
import portal.ui.widgets.WidgetUpdateHelper;

import unnamed.DisplayFlags;
import unnamed.Strings;

import syviza.definition.MibDefinitions;

final class WidgetHolder {
	/**
	 * The publisher is created with a display flag boxed as false.
	 */
	final CompositePublisher2 publisher = new CompositePublisher2(DisplayFlags.box(false));
	final ComponentGroupBinder filterField = new ComponentGroupBinder();
	final ComponentGroupBinder searchField = new ComponentGroupBinder();
	final WidgetUpdateHelper checkBox = new WidgetUpdateHelper();
	final ComboWidget comboBox = new ComboWidget(Strings.comboLabel.format(new String[]{}));
	final DefinitionWidget titleBar = new DefinitionWidget(MibDefinitions.elementDefinition, Strings.fieldLabel.format(new String[]{}));
	

	public WidgetHolder() {
		// Sizes the title bar's editor to the shared DualSectionPanel.panelSize.
		titleBar.getEditorComponent().setPreferredSize(DualSectionPanel.panelSize);
	}
}
