/*
 * Supplies the sensor descriptors of one sensor set, each getter building a new object on every
 * call. Most getters wrap a single field of a sensor model in a WeightedSumOperator; two also pass
 * a factor of 0.008, and one sums seven fields in a single operator. Getters A, C, D and V return
 * null, E returns a new CalendarFactory and B a SecondsConverter built over this set.
 */
package unnamed;

public final class SensorModelFactory
    implements SensorSet
{

  
    public final CalendarProvider getSensorE()
    {
        return new CalendarFactory();
    }

    
    public final ValueDescriptor getSensorF() {
        // Uses the 0.008 factor, as getSensorR does; the other single-field getters use the
        // one-argument constructor.
        return  new WeightedSumOperator(wmt.common.sensormodels.ProtocolStatusModel.descriptor4, 0.008);
       
    }

    public final ValueDescriptor getSensorG() {
        return new WeightedSumOperator(wmt.common.sensormodels.ProtocolStatusModel.descriptor1);
    }

    public final ValueDescriptor getSensorH() {
        return  new WeightedSumOperator(wmt.common.sensormodels.ProtocolStatusModel.descriptor3);
       
    }

    public final ValueDescriptor getSensorI() {
        return new WeightedSumOperator(wmt.common.sensormodels.ProtocolStatusModel.descriptor2);
    }

    public final ValueDescriptor getSensorJ() {
        return new WeightedSumOperator(wmt.common.sensormodels.ProtocolStatusModel.descriptor5);
    }

    /**
     * K, L and M read fields of SensorModelOne, N, O and P read FrameCounterModel descriptors.
     */
    public final ValueDescriptor getSensorK() {
        return new WeightedSumOperator(wmt.common.sensormodels.SensorModelOne.fieldThree);
    }

    public final ValueDescriptor getSensorL() {
        return new WeightedSumOperator(wmt.common.sensormodels.SensorModelOne.fieldTen);
    }

    public final ValueDescriptor getSensorM() {
        return new WeightedSumOperator(wmt.common.sensormodels.SensorModelOne.fieldTwo);
    }

    public final ValueDescriptor getSensorN() {
        return new WeightedSumOperator(wmt.common.sensormodels.FrameCounterModel.descriptor4);
    }

    public final ValueDescriptor getSensorO() {
        return new WeightedSumOperator(wmt.common.sensormodels.FrameCounterModel.descriptor2);
    }

    public final ValueDescriptor getSensorP() {
        return new WeightedSumOperator(wmt.common.sensormodels.FrameCounterModel.descriptor6);
    }

    public final ValueDescriptor getSensorQ() {
        // Combines the fields used by K, L and M and the descriptors used by N, O and P, plus
        // descriptor1 of the frame counter model, in one operator.
        return new WeightedSumOperator(new Object[] { 
        	wmt.common.sensormodels.SensorModelOne.fieldThree, 
        	wmt.common.sensormodels.SensorModelOne.fieldTen, 
        	wmt.common.sensormodels.SensorModelOne.fieldTwo,
        	wmt.common.sensormodels.FrameCounterModel.descriptor4,
            wmt.common.sensormodels.FrameCounterModel.descriptor2,
            wmt.common.sensormodels.FrameCounterModel.descriptor6, wmt.common.sensormodels.FrameCounterModel.descriptor1
            
           });
    }

    public final ValueDescriptor getSensorR() {
        return new WeightedSumOperator(wmt.common.sensormodels.ProtocolStatusModel.descriptor9, 0.008);
    }

    public final ValueDescriptor getSensorS() {
        return new WeightedSumOperator(wmt.common.sensormodels.ProtocolStatusModel.descriptor6);
    }

    public final ValueDescriptor getSensorT() {
        return new WeightedSumOperator(wmt.common.sensormodels.ProtocolStatusModel.descriptor8);
    }

    public final ValueDescriptor getSensorU() {
        return new WeightedSumOperator(wmt.common.sensormodels.ProtocolStatusModel.descriptor7);
    }

    public final ValueDescriptor getSensorV() {
       // Callers get null here, as from getSensorA, getSensorC and getSensorD.
       return null;
    }

    public final ValueDescriptor getSensorW() {
        // Passes fieldNineteen in a one-element array, while getSensorX passes it directly.
        return new WeightedSumOperator(new Object[] 
        { wmt.common.sensormodels.SensorModelOne.fieldNineteen });
    }

    public final ValueDescriptor getSensorX() {
        return new WeightedSumOperator(wmt.common.sensormodels.SensorModelOne.fieldNineteen);
    }

    public final wmt.common.components.PlotRenderer getSensorA() {
        return null;
    }

    /**
     * The time axis of this set's sensors, in seconds.
     */
    public final ValueDescriptor getSensorB() {
        return new SecondsConverter(this);
    }

    public final ValueDescriptor getSensorC() {
        return null;
    }

    public final ValueDescriptor getSensorD() {
        return null;
    }


   
}
