package oracle.communications.platform.persistence;

import oracle.communications.platform.persistence.entity.ApplicationInformation;

/**
 *  Search criteria to be used when finding application information.
 */
public interface ApplicationInfoSearchCriteria extends SearchCriteria {

    /**
     * Each getter returns null when no criterion has been set for that field. Each setter replaces
     * any criterion set before.
     */
    public CriteriaItem getName();

    public void setName(CriteriaItem name);

    public CriteriaItem getVersion();

    public void setVersion(CriteriaItem version);

    public CriteriaItem getFileName();

    public void setFileName(CriteriaItem fileName);

    public CriteriaItem getStatus();

    public void setStatus(CriteriaItem status);   
    
    public void setType(CriteriaItem type);
    
    public CriteriaItem getType();
    
    /**
     * When this is null, the search falls back to ApplicationInformation itself as the result
     * class.
     */
    public <E extends ApplicationInformation> Class<E> getApplicationInfoClass();

    public <E extends ApplicationInformation> void setApplicationInfoClass(Class<E> applicationInfoClass);
    
    /**
     * The start and end date criteria are added to the filter in the same way as name and version.
     */
    public CriteriaItem getStartDate();
    
    public void setStartDate(CriteriaItem startDate);
    
    public CriteriaItem getEndDate();
    
    public void setEndDate(CriteriaItem endDate);

    /* Returns the eagerFetchResources flag. If set to true, then resources 
     * should be fetched along with the parent ApplicationInformation. If false,
     * resources will be lazy fetched.
     */
    public boolean getEagerFetchResources();
    
    /* Sets the eagerFetchResources flag. If set to true, then resources 
     * should be fetched along with the parent ApplicationInformation. If false,
     * resources will be lazy fetched.
     */
    public void setEagerFetchResources(boolean eagerFetchResources);
}
