package unnamed;

/**
 * Factory whose components are always LineSeriesPainter instances built from the given bundle.
 */
final class ComponentCreator implements ComponentFactory3
{
public final wmt.common.components.PlotRenderer createComponent(ViewBundle bundle)
   {
   return (new LineSeriesPainter( bundle ));
   }
}
