/*
 * String configuration value for one key, starting at the default and updated whenever
 * applyProperties receives a property set.
 */
package wmt.common.app;

import java.util.Properties;

import unnamed.Checks;

final class StringSetting implements ConfigurationListener {
    private final String key;
    private final String defaultValue;
    private String value;

    StringSetting(String key, String defaultValue) {
        // Both the key and the default must be non-null.
        Checks.requireNonNull(key, defaultValue);
        this.key = key;
        this.defaultValue = defaultValue;
        this.value = this.defaultValue;
    }

    public final void applyProperties(Properties props) {
        String newValue;
        if (props == null)
            return;
        // A missing key prints a notice and resets to the default even after an earlier value; a
        // present empty string is kept as is.
        if ((newValue = props.getProperty(key)) == null) {
            System.out.println(new StringBuffer().append("Could not find property '").append(key)
                    .append("' in properties file! Defaulting to '").append(defaultValue).append(
                            "'").toString());
            this.value = defaultValue;
            return;
        }
        this.value = newValue;
    }

    public final String getValue() {
        return this.value;
    }
}
