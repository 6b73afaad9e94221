/*
 * Fixed set of media types, each a display label tied to a DisplayOption and ChoiceType pair,
 * looked up by that pair through a static registry. Each constructor call registers its instance,
 * so the two unnamed instances in the static block can be reached only through find. Pairs that
 * are not registered resolve to DEFAULT.
 */
package wmt.common.components;

import java.util.HashMap;

import unnamed.ChoiceType;
import unnamed.DisplayOption;
import unnamed.Pair;
import unnamed.Strings;

public final class MediaType
{
    private static final HashMap registry;
    public static final MediaType DEFAULT;
    public static final MediaType ALTERNATE;
    public static final MediaType TAGGED;
    public static final MediaType UNSPECIFIED;
    private final String label;
    private final DisplayOption mediaClass;
    private final ChoiceType mediaKind;
    
    static {
        // Must be created first, because each constructor call below writes into it.
        registry = new HashMap();
        DEFAULT = new MediaType(Strings.DEFAULT_MEDIA.format(new String[0]), DisplayOption.FIRST_OPTION, ChoiceType.FIRST);
        ALTERNATE = new MediaType(Strings.ALTERNATE_MEDIA.format(new String[0]), DisplayOption.FOURTH_OPTION, ChoiceType.THIRD);
        // This is the only label given as a literal rather than as a formatted string.
        TAGGED = new MediaType("802.1Q", DisplayOption.THIRD_OPTION, ChoiceType.SECOND);
        final String label = Strings.ALTERNATE_FIRST_MEDIA.format(new String[0]);
        new MediaType(label, DisplayOption.FOURTH_OPTION, ChoiceType.FIRST);
        new MediaType(Strings.TAGGED_THIRD_MEDIA.format(new String[0]), DisplayOption.THIRD_OPTION, ChoiceType.THIRD);
        UNSPECIFIED = new MediaType(Strings.UNSPECIFIED_MEDIA.format(new String[0]), DisplayOption.SECOND_OPTION, ChoiceType.FIRST);
    }
    
    private MediaType(final String label, final DisplayOption mediaClass, final ChoiceType mediaKind) {
        this.label = label;
        this.mediaClass = mediaClass;
        this.mediaKind = mediaKind;
        // A later instance with the same pair would replace the earlier one; the six pairs built
        // here are all distinct.
        MediaType.registry.put(new Pair(this.mediaClass, this.mediaKind), this);
    }
    
    @Override
    public final String toString() {
        return this.label;
    }
    
    public final DisplayOption getMediaClass() {
        return this.mediaClass;
    }
    
    public final ChoiceType getMediaKind() {
        return this.mediaKind;
    }
    
    /**
     * A new Pair is built on each call, so a match needs Pair to compare by its parts. Example:
     * (SECOND_OPTION, THIRD) is not registered and gives DEFAULT.
     */
    public static MediaType find(final DisplayOption kind, final ChoiceType subtype) {
        final Pair key = new Pair(kind, subtype);
        if (!MediaType.registry.containsKey(key)) {
            return MediaType.DEFAULT;
        }
        return (MediaType) MediaType.registry.get(key);
    }
}
