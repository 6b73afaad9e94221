/*
 * Fixed set of priorities, each pairing a NamedCode kind with an AlarmSeverity level. The static
 * instances cover two kinds across the severities. find looks one up by severity level and kind
 * code, compareTo orders by severity and then kind code, and the text methods join the kind's name
 * with a severity string. terminal is not in find's search list, so find never returns it.
 */
package wmt.common.framework;

import javax.swing.Icon;

import unnamed.Strings;

public final class ServicePriority
    implements NamedItem
{

    private ServicePriority(NamedCode code, AlarmSeverity severity)
    {
        kind = code;
        level = severity;
    }

    /**
     * Linear search over a fresh array of ten instances, comparing i with the severity level and j
     * with the kind code. The first match wins, and null means no match. For example, the WARNING
     * level together with textKindB's code yields high.
     */
    public static ServicePriority find(int i, int j)
    {
        ServicePriority priorities[] = (new ServicePriority[] {
            defaultPriority, high, medium, normal, lowPriority, unknownPriority, urgent, critical, emergency, fatal
        });
        for (int k = 0; k < priorities.length; k++)
        {
            ServicePriority priority = priorities[k];
            if (priority.level.getLevel() == i && priority.kind.getCode() == j)
                return priority;
        }

        return null;
    }

    public final String toString()
    {
        return kind.resolve(level);
    }

    public final int getLevel()
    {
        return level.getLevel();
    }

    public final int getKind()
    {
        return kind.getCode();
    }

    public final String getTitle()
    {
        return (new StringBuilder()).append(kind.getName()).append(" ").append(level.getTitle()).toString();
    }

    public final Icon getIcon()
    {
        return level.getImageIcon();
    }

    public final String getDescription()
    {
        return level.getDescription();
    }

    /**
     * Severity decides first. On a tie, such as high against urgent, which both use WARNING, the
     * difference of the kind codes decides.
     */
    public final int compareTo(Object obj)
    {
        ServicePriority that = (ServicePriority)obj;
        int i;
        if ((i = level.compareTo(that.level)) == 0)
            return kind.getCode() - that.kind.getCode();
        else
            return i;
    }

    public final String getText()
    {
        return (new StringBuilder()).append(kind.getName()).append(" ").append(level.getText()).toString();
    }

    /**
     * Declared above the instances because static fields initialize in textual order; declared
     * below them, every instance would get a null kind.
     */
    private static final NamedCode textKindA = new NameLabeler(Strings.priorityLabel.get(new String[0]), 1);
    private static final NamedCode textKindB = new NameWithSuffixLabeler(Strings.suffixLabel.get(new String[0]), 2);
    private final NamedCode kind;
    private final AlarmSeverity level;
    private static ServicePriority defaultPriority = new ServicePriority(textKindB, AlarmSeverity.INFORMATIONAL);
    public static final ServicePriority high = new ServicePriority(textKindB, AlarmSeverity.WARNING);
    public static final ServicePriority medium = new ServicePriority(textKindB, AlarmSeverity.MINOR);
    public static final ServicePriority normal = new ServicePriority(textKindB, AlarmSeverity.MAJOR);
    private static ServicePriority lowPriority = new ServicePriority(textKindB, AlarmSeverity.CRITICAL);
    private static ServicePriority unknownPriority = new ServicePriority(textKindA, AlarmSeverity.INFORMATIONAL);
    public static final ServicePriority urgent = new ServicePriority(textKindA, AlarmSeverity.WARNING);
    public static final ServicePriority critical = new ServicePriority(textKindA, AlarmSeverity.MINOR);
    public static final ServicePriority emergency = new ServicePriority(textKindA, AlarmSeverity.MAJOR);
    public static final ServicePriority fatal = new ServicePriority(textKindA, AlarmSeverity.CRITICAL);
    public static final ServicePriority terminal = new ServicePriority(textKindA, AlarmSeverity.UNKNOWN);

}
