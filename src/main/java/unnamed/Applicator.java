/*
 * Contract for testing whether a value applies to something, and then applying it.
 */
package unnamed;

public interface Applicator extends PreferencesSaver
{
    public boolean applies(Object value);
    
    public void apply(Object value);
}
