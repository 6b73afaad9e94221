package wmt.common.components;

/**
 * A period's low, high and average values, as a timeline draws them.
 */
public interface TimelineHighLowValueInterface
{
    double getLow();

    double getHigh();

    double getAverage();
}
