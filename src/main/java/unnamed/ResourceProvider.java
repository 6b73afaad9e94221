/*
 * Lookup of ViewContract objects by name, plus the list of names.
 */
package unnamed;

public interface ResourceProvider {
    
    ViewContract find(String name);

    String[] getNames();
}
