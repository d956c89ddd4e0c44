/*
 * Holds search criteria for application information entities. Each setter stamps the given
 * CriteriaItem with a fixed key and stores it through the inherited setCriteriaItem. Each getter
 * reads the item back by that same key through getCriteriaItem, so a getter finds only what the
 * matching setter stored. Alongside the keyed items the class keeps two plain fields, the entity
 * subclass to search for and an eager-fetch flag, and neither goes into the inherited item store.
 */
package oracle.communications.platform.persistence.impl;

import oracle.communications.platform.persistence.ApplicationInfoSearchCriteria;
import oracle.communications.platform.persistence.CriteriaItem;
import oracle.communications.platform.persistence.entity.ApplicationInformation;

/**
 * The Application Information module search criteria implementation.
 */
public class ApplicationInfoSearchCriteriaImpl extends SearchCriteriaImpl implements ApplicationInfoSearchCriteria
{
	/**
	 * Fixed keys: each setter renames the incoming item to one of these, overwriting any name the
	 * caller had already put on it.
	 */
	private final String NAME = "name";
	private final String VERSION = "version";
	private final String FILENAME = "fileName";
	private final String STATUS = "status";
	private final String STARTDATE = "startDate";
	private final String ENDDATE = "endDate";
	private final String TYPE = "type";
	
    /**
     * Stays null until setApplicationInfoClass is called, and the getter then returns null.
     */
    private Class<? extends ApplicationInformation> applicationInfoClass;
    /**
     * Defaults to false, so resources are not fetched eagerly unless a caller asks for it.
     */
    private boolean eagerFetchResources = false;

	public CriteriaItem getName() 
	{
	    return getCriteriaItem(NAME);
	}

	public void setName(CriteriaItem criteriaItem) 
	{
	    // A null item is rejected before setName would dereference it, with an
	    // IllegalArgumentException that carries no message.
	    if (criteriaItem == null) throw new IllegalArgumentException();
	    criteriaItem.setName(NAME);
	    // The item is named before it is stored so that getName can look it up by the NAME key.
	    setCriteriaItem(criteriaItem);
	}

    @Override
	public CriteriaItem getVersion()
	{
		return getCriteriaItem(VERSION);
	}

	@Override
	public void setVersion(CriteriaItem criteriaItem)
	{
		if (criteriaItem == null)
		{
			throw new IllegalArgumentException();
		}
		criteriaItem.setName(VERSION);
		setCriteriaItem(criteriaItem);
	}

	@Override
	public CriteriaItem getFileName() 
	{
	    return getCriteriaItem(FILENAME);
	}
	
	@Override
	public void setFileName(CriteriaItem criteriaItem) 
	{
	    if (criteriaItem == null) 
	    {
	    	throw new IllegalArgumentException();
	    }
	    criteriaItem.setName(FILENAME);
	    setCriteriaItem(criteriaItem);
	}

	@Override
	public CriteriaItem getStatus() 
	{
	    return getCriteriaItem(STATUS);
	}
	
	@Override
	public void setStatus(CriteriaItem criteriaItem) throws IllegalArgumentException 
	{
	    if (criteriaItem == null) 
	    {
	        throw new IllegalArgumentException();
	    }
	    criteriaItem.setName(STATUS);
	    setCriteriaItem(criteriaItem);
	}	

	@SuppressWarnings("unchecked")
	@Override
	public <E extends ApplicationInformation> Class<E> getApplicationInfoClass() 
	{
	    // The cast is unchecked: E is whatever the caller's context infers, and nothing checks it
	    // against the stored class.
	    return (Class<E>)applicationInfoClass;
	}
	
	@Override
	public <E extends ApplicationInformation> void setApplicationInfoClass(Class<E> applicationInfoClass) 
	{
	    this.applicationInfoClass = applicationInfoClass;
	}

	@Override
	public CriteriaItem getStartDate() 
	{
	    return getCriteriaItem(STARTDATE);
	}
	
	@Override
	public void setStartDate(CriteriaItem criteriaItem) throws IllegalArgumentException 
	{
	    // The same null guard and naming order as the other setters, here under the startDate key.
	    if (criteriaItem == null) throw new IllegalArgumentException();
	    criteriaItem.setName(STARTDATE);
	    setCriteriaItem(criteriaItem);
	}
	
	@Override
	public CriteriaItem getEndDate() 
	{
	    return getCriteriaItem(ENDDATE);
	}
	
	@Override
	public void setEndDate(CriteriaItem criteriaItem) throws IllegalArgumentException 
	{
	    if (criteriaItem == null) throw new IllegalArgumentException();
	    criteriaItem.setName(ENDDATE);
	    setCriteriaItem(criteriaItem);
	}

    @Override
    public boolean getEagerFetchResources() 
    {
        return eagerFetchResources;
    }

    @Override
    public void setEagerFetchResources(boolean eagerFetchResources)
    {
        this.eagerFetchResources = eagerFetchResources;
    }
	
    @Override
	public CriteriaItem getType() 
	{
	    return getCriteriaItem(TYPE);
	}
	
	@Override
	public void setType(CriteriaItem criteriaItem) 
	{
	    // The same rule as every other setter: a null item throws, and otherwise the item is
	    // renamed to TYPE and stored.
	    if (criteriaItem == null) 
	    {
	        throw new IllegalArgumentException();
	    }
	    else 
	    {
	        criteriaItem.setName(TYPE);
	        setCriteriaItem(criteriaItem);
	    }
	}
}
