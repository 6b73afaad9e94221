/*
 * Panel with a title, two radio options and a content view that lists items from event chart data.
 * The constructor wires both buttons so that choosing one calls refreshView, and it attaches to
 * the source cell so that buildView runs on each change. buildView builds the content only once,
 * after the source has settled. refreshView makes new chart data for the current context and
 * option; once that data settles, its result goes into the list model and the view is reset.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import portal.publishers.ValueCell;
import portal.ui.widgets.WidgetUpdateHelper;
import wmt.common.gui.views.ToggleGroupPanel;

public final class OptionsView implements PanelProvider {
	final ToggleGroupPanel panel = new ToggleGroupPanel(new BorderLayout());
	private JRadioButton firstOption;
	private JRadioButton secondOption;
	JComponent optionsPanel;
	
	public OptionsView(Scope context, ValueCell source) {
		this.firstOption = new JRadioButton(Messages.FIRST_OPTION.format());
		this.secondOption = new JRadioButton(Messages.SECOND_OPTION.format());
		this.bindings = new MnemonicRegistry();
		this.layoutHelper = new WidgetUpdateHelper();
		// The button group makes the two options mutually exclusive.
		ButtonGroup group;
		(group = new ButtonGroup()).add(this.firstOption);
		group.add(this.secondOption);
		this.context = context;
		this.source = source;
		this.titleLabel = new JLabel(Messages.OPTIONS_TITLE.format());
		this.titleLabel.setIcon(wmt.common.gui.utilities.Icons.OPTIONS_ICON.getIcon());
		this.panel.add(this.titleLabel, "North");
		this.optionsPanel = PeriodSelectionPanel.createRadioPanel(this.firstOption, this.secondOption, new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				OptionsView.this.refreshView();
			}
		});
		this.bindings.setRadioButtonMnemonic(this.firstOption, 77);
		this.bindings.setRadioButtonMnemonic(this.secondOption, 76);
		this.buildView();
		(new WidgetUpdateHelper()).attach(source, this.panel, new Refreshable2() {
			public void refresh() {
				OptionsView.this.buildView();
			}
		});
	}
	
	final void buildView() {
		// The null check makes this a one-time build. Adding the title label to the header moves
		// it out of the panel's North slot, since a Swing component has only one parent.
		if (this.view == null && this.source.isSettled()) {
			JPanel header = new JPanel(new BorderLayout());
			header.add(this.titleLabel, "North");
			header.add(this.optionsPanel, "South");
			this.panel.add(header, "North");
			AdTree viewContext = this.getContext();
			this.model = new ItemListModel();
			// The second argument is true only when the current context has children.
			this.view = new GuiPanelHolder(this.model, viewContext.getChildren().length > 0);
			this.contentView = this.view.getView();
			this.panel.add(this.contentView, "Center");
			this.refreshView();
		}
	}
	
	final void refreshView() {
		// Until buildView has run there is no model or view, so option clicks before then are
		// ignored.
		if (this.view == null) {
			return;
		}
		AdTree viewContext = this.getContext();
		final EventChartData chartData;
		Scope resolver = this.context.withScope(viewContext);
		// The first option's selected state is passed in, so switching options produces different
		// chart data.
		chartData = new EventChartData(resolver, this.firstOption.isSelected());
		this.layoutHelper.attach(chartData, this.panel, new Refreshable2() {
			public void refresh() {
				// The view reads the model it was built with, so the new rows go into that model.
				if (!chartData.isSettled()) {
					return;
				}
				OptionsView.this.model.setItems(chartData.getResult());
				OptionsView.this.view.reset();
			}
		});
	}
	
	private AdTree getContext() {
		// The source must hold an AdTree, or this cast throws.
		return (AdTree)this.source.getValue();
	}
	
	public final JPanel getPanel() {
		return this.panel;
	}
	
	private final WidgetUpdateHelper layoutHelper;
	private final MnemonicRegistry bindings;
	GuiPanelHolder view;
	private final Scope context;
	private final ValueCell source;
	ItemListModel model;
	JLabel titleLabel;
	JComponent contentView;
}
