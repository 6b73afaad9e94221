package unnamed;

import java.util.Arrays;

import portal.publishers.ReflectiveInvoker;
import syviza.definition.PriorityMode;

/** Maps a value to whether it is in the allowed list.
 * 
 */
final class AllowedValueFilter implements ReflectiveInvoker {

    /**Allowed values.*/
    private PriorityMode[] allowed;


    /** Create a new AllowedValueFilter.
     * @param enclosing ties the outer context to inner type
     * @param values the allowed values
     */
    AllowedValueFilter(final SettingsPanel4 enclosing,
            final PriorityMode[] values) {
        
        this.allowed = values;
    }
    

    public Object invoke(final Object value) {

        final PriorityMode request = (PriorityMode) value;
        // A linear search of the allowed list returns a boxed boolean.
        return DisplayFlags.box(Arrays.asList(
                this.allowed).contains(request));
    }
}
