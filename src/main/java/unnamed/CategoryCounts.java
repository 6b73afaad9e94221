package unnamed;

import portal.publishers.ValueCell;
import syviza.definition.ObjectDef;

/**
 * The category of one scope's unit, as the cells that tell which category it is: six, eleven,
 * eighteen, or another one.
 */
public final class CategoryCounts {
    private static final ObjectDef UNIT_CATEGORY = ObjectDefinitions.getInstance().getObject("UNIT_CATEGORY");

    private final ValueCell category;

    public CategoryCounts(Scope scope) {
        this.category = scope.scalarAll(UNIT_CATEGORY);
    }

    private ValueCell isCategory(int number) {
        return AllEqualCondition.matchesConstant(new Decimal((double) number), this.category);
    }

    public final ValueCell categorySix() {
        return isCategory(6);
    }

    public final ValueCell categoryEleven() {
        return isCategory(11);
    }

    public final ValueCell categoryEighteen() {
        return isCategory(18);
    }

    /**
     * True while the category is none of six, eleven and eighteen.
     */
    public final ValueCell otherCategory() {
        return NegationOperator.negate(FirstElement.ofArray(new ValueCell[] {categorySix(), categoryEleven(), categoryEighteen()}));
    }
}
