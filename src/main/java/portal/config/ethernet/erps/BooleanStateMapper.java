/*
 * Converts between a ShaperMode and a boxed Boolean, true only for fifoMode; invoke maps true back
 * to fifoMode and false to disabledMode, so any other mode returns as disabledMode.
 */
package portal.config.ethernet.erps;

import portal.publishers.ValueConverter;

import unnamed.DisplayFlags;

public final class BooleanStateMapper implements ValueConverter
{
    @Override
    public Object convert(final Object value) {
    	final ShaperMode mode = (ShaperMode) value;
        return DisplayFlags.box(ShaperMode.fifoMode.equals(mode));
    }
    
    @Override
    public Object invoke(final Object value) {
        if ((Boolean) value) {
            return ShaperMode.fifoMode;
        }
        return ShaperMode.disabledMode;
    }
}
