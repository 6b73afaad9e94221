package wmt.common.app;

import unnamed.LabelFormatter;
import unnamed.ViewFactory;

/**
 * Data structure describing functional content for an application. A name and a ViewFactory are provided for each
 * piece of content, where the name is the descriptive title for the individual content, and the ViewFactory provides
 * the actual content. The content will be rendered separately by the application.
 */
public final class AppDefinition {
    /**
     * Fields are package-private so that classes in this package read them directly.
     */
    final String name;
    final ViewFactory factory;
    final boolean allowMultiple;

    /**
     * Public constructor, using the provided localizer to format the descriptive application name.
     * @param localizer Formatted application name
     * @param factory View factory for the application UI
     */
    public AppDefinition(LabelFormatter localizer, ViewFactory factory) {
        // The localizer text is fixed once, at construction.
        this(localizer.format(), factory, false);
    }

    /**
     * Public constructor, using the provided name for the name of the application.
     * @param name 
     * @param factory Provider of the application's UI implementation.
     */
    public AppDefinition(String name, ViewFactory factory) {
        this(name, factory, false);
    }

    /**
     * Private constructor. Assigns the name and factory fields with the provided values.
     * @param name 
     * @param factory Provider of the application's UI implementation.
     */
    private AppDefinition(String name, ViewFactory factory, boolean multiple) {
        this.name = name;
        this.factory = factory;
        // allowMultiple is always false; the multiple argument is ignored.
        this.allowMultiple = false;
    }
}
