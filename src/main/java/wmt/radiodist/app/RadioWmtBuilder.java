package wmt.radiodist.app;

import java.lang.reflect.InvocationTargetException;

import wmt.common.app.CommandLineArgumentAcceptor;

/** Entry point for the RadioWMT client application. Loads
 *  RadioWmtBuilderInternal by name and forwards every call to it.
 */
public class RadioWmtBuilder implements Runnable, CommandLineArgumentAcceptor {
  /** Calls the main method of the loaded implementation class.
   * @param argv Command line args
   */
  public static void main(String[] argv) throws IllegalAccessException,
                                                NoSuchMethodException,
                                                InvocationTargetException {
    // Forwards to the loaded class's main; the launcher is set up by the static block before any
    // call can reach here.
    launcher.callMain(argv);
  }
   
  public void addCommandLineArgument(String argName, String argValue) {
    launcher.addArgument(delegate, argName, argValue);
  }
   
  public void setArgs(String[] argv) {
    launcher.setArguments(delegate, argv);
  }
   
  public boolean equals(Object obj) {
    if (obj instanceof RadioWmtBuilder) {
      obj = ((RadioWmtBuilder) obj).delegate;
    }
    return delegate.equals(obj);
  }

  public int hashCode() {
    return delegate.hashCode();
  }
   
  public void run() {
    launcher.invokeRun(delegate);
  }
   
  /**
   * Each wrapper instance creates its own delegate when constructed, so every forwarded call acts
   * on that one object.
   */
  private Object delegate = launcher.newInstance();
   
  private static ExtractedAppLoader launcher;
  static {
    StringBuffer buf = new StringBuffer();
    // The implementation class is named by string and lives in the same package as this class, so
    // renaming or moving either breaks loading.
    buf.append(RadioWmtBuilder.class.getPackage().getName()).append(".RadioWmtBuilderInternal");
    launcher = new ExtractedAppLoader(buf.toString());
  }
}
