package oracle.communications.platform.persistence;

/**
 * The common type of the search criteria.
 */
public interface SearchCriteria {

    /**
     * The new item has EQUALS as its operator, and no name or value.
     */
    public CriteriaItem makeCriteriaItem();
}
