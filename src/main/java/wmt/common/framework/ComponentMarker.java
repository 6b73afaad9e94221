package wmt.common.framework;

/**
 * The model of the physical components, which a commit waits on before it writes.
 */
public interface ComponentMarker
    extends ServiceModel
{
}
