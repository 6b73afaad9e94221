/*
 * An accessor interface for 24 sensor entries lettered A to X.
 */
package unnamed;

public interface SensorSet {

  /**
   * Only A and E have their own return types, PlotRenderer and CalendarProvider. Every other
   * accessor returns a ValueDescriptor.
   */
  public wmt.common.components.PlotRenderer getSensorA();
  public ValueDescriptor getSensorB();
  public ValueDescriptor getSensorC();
  public ValueDescriptor getSensorD();

  public CalendarProvider getSensorE();
  public ValueDescriptor getSensorF();
  public ValueDescriptor getSensorG();
  public ValueDescriptor getSensorH();

  public ValueDescriptor getSensorI();
  public ValueDescriptor getSensorJ();
  public ValueDescriptor getSensorK();
  public ValueDescriptor getSensorL();

  public ValueDescriptor getSensorM();
  public ValueDescriptor getSensorN();
  public ValueDescriptor getSensorO();
  public ValueDescriptor getSensorP();
  public ValueDescriptor getSensorQ();
  public ValueDescriptor getSensorR();
  public ValueDescriptor getSensorS();
  public ValueDescriptor getSensorT();
  public ValueDescriptor getSensorU();
  public ValueDescriptor getSensorV();
  public ValueDescriptor getSensorW();
  public ValueDescriptor getSensorX();
}
