/*
 * Declares an empty interface that carries no methods for implementers to provide.
 */
package wmt.common.sensormodels;

public interface BackgroundBlockErrorsRatioValueInterface
{
}
