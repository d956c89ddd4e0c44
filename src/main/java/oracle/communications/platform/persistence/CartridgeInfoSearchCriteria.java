package oracle.communications.platform.persistence;

import oracle.communications.platform.persistence.entity.CartridgeInformation;

/**
 * Search criteria used when finding cartridge information. Each CriteriaItem that is left null or
 * has no value set adds nothing to the filter.
 */
public interface CartridgeInfoSearchCriteria extends SearchCriteria {

    public CriteriaItem getName();

    public void setName(CriteriaItem name);

    public CriteriaItem getVersion();

    public void setVersion(CriteriaItem version);

    public CriteriaItem getState();

    public void setState(CriteriaItem state);

    public CriteriaItem getType();

    public void setType(CriteriaItem type);

    public CriteriaItem getSessionId();

    public void setSessionId(CriteriaItem sessionId);

    public CriteriaItem getBuildId();

    public void setBuildId(CriteriaItem buildId);

    public CriteriaItem getVendor();

    public void setVendor(CriteriaItem vendor);

    /**
     * This sets the entity class the finder returns. Subclasses of CartridgeInformation may be
     * requested.
     */
    public <E extends CartridgeInformation> Class<E> getCartridgeInfoClass();

    public <E extends CartridgeInformation> void setCartridgeInfoClass(Class<E> cartridgeInfoClass);
    
    /**
     * These are date bounds applied to the search. Leaving either one null means that side of the
     * range is open.
     */
    public CriteriaItem getStartDate();
    
    public void setStartDate(CriteriaItem startDate);
    
    public CriteriaItem getEndDate();
    
    public void setEndDate(CriteriaItem endDate);

    /* Returns the eagerFetchResources flag. If set to true, then resources 
     * should be fetched along with the parent CartridgeInformation. If false,
     * resources will be lazy fetched.
     */
    public boolean getEagerFetchResources();
    
    /* Sets the eagerFetchResources flag. If set to true, then resources 
     * should be fetched along with the parent CartridgeInformation. If false,
     * resources will be lazy fetched.
     */
    public void setEagerFetchResources(boolean eagerFetchResources);
}
