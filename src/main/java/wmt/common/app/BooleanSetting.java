/*
 * Holds a boolean configuration value for one key, starting at the default and recomputed whenever
 * applyProperties receives a property set.
 */
package wmt.common.app;

import java.util.Properties;

import unnamed.Checks;

final class BooleanSetting implements ConfigurationListener {
    private final String key;
    private final boolean defaultValue;
    private boolean value;

    BooleanSetting(String key, boolean defaultValue) {
        Checks.requireNonNull(key);
        this.key = key;
        this.defaultValue = defaultValue;
        this.value = this.defaultValue;
    }

    public final void applyProperties(Properties props) {
        // A null property set leaves the current value unchanged.
        if (props == null)
            return;
        String text = props.getProperty(key);
        boolean newValue;
        // Comparison ignores case: "TRUE" gives true, while "yes" or a missing key gives the
        // default, not the previous value.
        if (text != null) {
            if (text.toLowerCase().equals("true")) {
                newValue = true;
            } else if (text.toLowerCase().equals("false")) {
                newValue = false;
            } else {
                newValue = defaultValue;
            }
        } else {
            newValue = defaultValue;
        }
        this.value = newValue;
    }

    public final boolean getValue() {
        return this.value;
    }

    public final String toString() {
        return new StringBuffer().append(key).append(" - ").append(value).toString();
    }
}
