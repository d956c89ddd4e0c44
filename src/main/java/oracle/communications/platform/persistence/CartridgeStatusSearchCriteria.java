package oracle.communications.platform.persistence;

import oracle.communications.platform.persistence.entity.CartridgeStatus;

/**
 * Search criteria used when finding cartridge status records. Each CriteriaItem that is left null
 * or has no value set adds nothing to the filter.
 */
public interface CartridgeStatusSearchCriteria extends SearchCriteria {

    public CriteriaItem getName();

    public void setName(CriteriaItem name);

    public CriteriaItem getVersion();

    public void setVersion(CriteriaItem version);

    public CriteriaItem getStatus();

    public void setStatus(CriteriaItem status);

    public CriteriaItem getOperationType();

    public void setOperationType(CriteriaItem operationType);

    public CriteriaItem getSessionId();

    public void setSessionId(CriteriaItem sessionId);

    /**
     * This criterion is kept separate from the session id criterion above it.
     */
    public CriteriaItem getMcSessionId();

    public void setMcSessionId(CriteriaItem mcSessionId);

    public <E extends CartridgeStatus> Class<E> getCartridgeStatusClass();

    public <E extends CartridgeStatus> void setCartridgeStatusClass(
            Class<E> cartridgeStatusClass);
    
    /**
     * These are date bounds applied to the search. Leaving either one null means that side of the
     * range is open.
     */
    public CriteriaItem getStartDate();
    
    public void setStartDate(CriteriaItem startDate);
    
    public CriteriaItem getEndDate();
    
    public void setEndDate(CriteriaItem endDate);

    /* Returns the eagerFetchResources flag. If set to true, then resources 
     * should be fetched along with the parent CartridgeStatus. If false,
     * resources will be lazy fetched.
     */
    public boolean getEagerFetchResources();
    
    /* Sets the eagerFetchResources flag. If set to true, then resources 
     * should be fetched along with the parent CartridgeStatus. If false,
     * resources will be lazy fetched.
     */
    public void setEagerFetchResources(boolean eagerFetchResources);
}
