package wmt.common.gui.utilities;

/**
 * A component whose status and painting go through a <code>DisablingPainter</code>.
 */
public interface DisablingPaintable extends OverlayTarget
{
}
