/*
 * A panel that shows a text-and-icon label in its first grid cell, hidden while a refresh runs and
 * shown once the panel reports it has finished. It declares no model identifiers, and its
 * subscription callbacks do nothing, so the label's visibility depends only on the onRefresh and
 * onFinished calls.
 */
package wmt.common.gui.views;

import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

import unnamed.ConfigurablePanel;
import unnamed.EmptyPanel;
import unnamed.FormLayout;
import unnamed.LayoutSpec;
import unnamed.ModelIdentifier;
import unnamed.ModelRegistry;
import unnamed.Publisher;

import wmt.common.framework.AttributeEvent;
import wmt.common.framework.ModelChangeNotifier;
import wmt.common.gui.utilities.ImageLoader;

public final class IconPanel extends ConfigurablePanel
	implements Publisher
{

	private final JLabel iconLabel = new JLabel();
	private final EmptyPanel filler = new EmptyPanel();

	public IconPanel(String text, ImageLoader icon)
	{
		iconLabel.setText(text);
		iconLabel.setIcon(icon.loadIconFor(this, false));
		iconLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
		// The label starts hidden, and onFinished is the only place that reveals it.
		iconLabel.setVisible(false);
		setLayout(new FormLayout());
		add(iconLabel, new LayoutSpec(0, 0, 1, 1, 0.0D, 0.0D, 18, 0, new Insets(0, 0, 0, 0), 0, 0));
		add(filler, new LayoutSpec(1, 1, 1, 1, 1.0D, 1.0D, 18, 1, new Insets(0, 0, 0, 0), 0, 0));
	}

	protected final ModelIdentifier[] createComponents()
	{
		return new ModelIdentifier[0];
	}

	public final void unsubscribe(ModelRegistry registry)
	{
	}

	public final void onItemChanged(ModelChangeNotifier notifier, AttributeEvent event)
	{
	}

	public final void onFinished()
	{
		super.onFinished();
		iconLabel.setVisible(true);
	}

	public final void onRefresh()
	{
		// The label is hidden before the superclass refresh runs, the reverse of the order in
		// onFinished, so it stays hidden for the whole refresh.
		iconLabel.setVisible(false);
		super.onRefresh();
	}
}
