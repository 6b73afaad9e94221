/*
 * Three-valued enumeration: primary, secondary and prot, numbered 0 to 2.
 */
package wmt.common.gui.views;

import unnamed.AbstractEnum;

final class Level2 extends AbstractEnum {
    public static final Level2 primary = new Level2("primary", 0);
    public static final Level2 secondary = new Level2("secondary", 1);
    public static final Level2 prot = new Level2("prot", 2);
    private Level2(String name, int value) {
        super(name, value);
    }
    static {
        // Runs after the constant initializers above, so the registered array holds the three
        // created instances rather than nulls.
        Level2[] values = new Level2[] {
            primary, secondary, prot
        };
        AbstractEnum.register(values, Level2.class);
    }
}
