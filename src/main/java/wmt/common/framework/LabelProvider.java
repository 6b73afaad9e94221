package wmt.common.framework;

import unnamed.Strings;

/**
 * An object that can provide a label and/or name for a given <code>ContextId</code>.
 */
public interface LabelProvider extends ServiceModel
{
	/**
	 * Both keys are built once, when the interface is initialised, and passed no format arguments.
	 */
	public static final String labelKey = Strings.LABEL_KEY.format(new String[0]);
	public static final String titleKey = Strings.TITLE_KEY.format(new String[0]);
	
	/**
	 * Returns the label for a given context.
	 * 
	 * @param id the context identifier
	 * @return the actual label
	 */
	String getLabel(ContextId id);
}
