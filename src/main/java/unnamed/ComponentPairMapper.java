/*
 * Maps a Pair whose _y is a LiveLabel to a list of two value labels, one for its label and one for
 * its editor. The text is first fitted to seven digits.
 */
package unnamed;

import java.util.Arrays;

import javax.swing.JComponent;

import portal.ui.widgets.LiveLabel;

final class ComponentPairMapper
	implements Mapper
{
	ComponentPairMapper(Host host)
	{
	}

	public final Object map(Object source)
	{
		Pair pair = (Pair) source;
        ((LiveLabel) pair._y).fitText("0000000");
		return Arrays.asList(new JComponent[] {
            PanelFactory.createValueLabel(((LiveLabel) pair._y).getLabel()),
            PanelFactory.createValueLabel(((LiveLabel) pair._y).getEditorComponent())
		});
	}
}
