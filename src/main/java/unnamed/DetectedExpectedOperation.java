/*
 * Returns, boxed through DisplayFlags, the isDetectedExpected flag of the ModuleComponentInfo that
 * the source cell currently holds, read on each call.
 */
package unnamed;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

final class DetectedExpectedOperation implements Operation2
{
    private ValueCell detectedSource;

    DetectedExpectedOperation(PortOperands operands, ValueCell detectedSource)
    {
        this.detectedSource = detectedSource;
    }

    @Override
	public Object operate()
    {
        return DisplayFlags.box(((ModuleComponentInfo)detectedSource.getValue()).isDetectedExpected());
    }
}
// vim: set ts=4 et sw=4:
