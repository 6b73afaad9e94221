/*
 * Named enumeration with three options numbered 0 to 2, each built once in the static block with a
 * localized label; options 1 and 2 carry link status icons and option 0 has none. The registry is
 * created after the options, with a type label, this class and a ModeOptionLookup.
 */
package unnamed;

import javax.swing.Icon;

public final class ModeOption2 extends NamedEnumBase
{

	public static final EnumRegistry typeList;

	public static final ModeOption2 NONE_OPTION;
	public static final ModeOption2 FIRST_OPTION;
	public static final ModeOption2 SECOND_OPTION;

	private ModeOption2(String s, int i, Icon icon, byte b)
	{
		super(s, i, icon);
	}

	ModeOption2(String s, int i, Icon icon)
	{
		this(s, i, icon, (byte) 0);
	}

	static 
	{
		NONE_OPTION = new ModeOption2(Messages.NONE_LABEL.get(), 0, null, (byte) 0);
		FIRST_OPTION = new ModeOption2(Messages.FIRST_LABEL.get(), 1, wmt.common.framework.LinkStatusIcon.LINE_LOOPBACK.getImageIcon(), (byte) 0);
		SECOND_OPTION = new ModeOption2(Messages.SECOND_LABEL.get(), 2, wmt.common.framework.LinkStatusIcon.RADIO_LOOPBACK.getImageIcon(), (byte) 0);
        typeList = new EnumRegistry(
                    (Messages.TYPE_LABEL).get(), 
                    ModeOption2.class,
                    new ModeOptionLookup());
    
      
	}
}
