package oracle.communications.platform.persistence.impl;

import oracle.communications.platform.persistence.CartridgeInfoSearchCriteria;
import oracle.communications.platform.persistence.CriteriaItem;
import oracle.communications.platform.persistence.entity.CartridgeInformation;

/**
 * The Cartridge Information Search Criteria implementation.
 */
public class CartridgeInfoSearchCriteriaImpl extends SearchCriteriaImpl implements CartridgeInfoSearchCriteria 
{

	/**
	 * This class field is separate from cartridgeInfoClass below; findCartridgeInformation reads
	 * only cartridgeInfoClass.
	 */
	private Class<? extends CartridgeInformation> cartridgeInformationClass;
	final String PERSISTENCE_CARTRIDGE_NAME = "name";
	final String PERSISTENCE_CARTRIDGE_VERSION = "version";
	/**
	 * The build id key is lowercase "buildid", unlike the mixed-case startDate and endDate keys.
	 */
	final String PERSISTENCE_CARTRIDGE_BUILDID = "buildid";
	final String PERSISTENCE_CARTRIDGE_TYPE = "type";
	final String PERSISTENCE_CARTRIDGE_SESSIONID = "sessionid";
	final String PERSISTENCE_CARTRIDGE_VENDOR = "vendor";
	/**
	 * The operationtype and status keys have no accessor here.
	 */
	final String PERSISTENCE_CARTRIDGE_OPERATIONTYPE = "operationtype";
	final String PERSISTENCE_CARTRIDGE_STATUS = "status";
	final String PERSISTENCE_CARTRIDGE_STATE = "state";
	final String PERSISTENCE_CARTRIDGE_STARTDATE = "startDate";
	final String PERSISTENCE_CARTRIDGE_ENDDATE = "endDate";
	
	/**
	 * method returns the criteriaItem for the name
     * @return criteriaItem for name 
	 */
	public CriteriaItem getName() 
	{
		return getCriteriaItem(PERSISTENCE_CARTRIDGE_NAME);
	}
	
	/**
	 * method sets the criteriaItem for name
	 * @param criteriaItem to set for name
	 */
	public void setName(CriteriaItem criteriaItem) 
	{
	    if (criteriaItem == null) throw new IllegalArgumentException();
	    criteriaItem.setName(PERSISTENCE_CARTRIDGE_NAME);
	    setCriteriaItem(criteriaItem);
	}
	
	/**
	 * method gets the criteriaItem for version
     * @return criteriaItem for version 
	 */
	 public CriteriaItem getVersion() 
	 {
		return getCriteriaItem(PERSISTENCE_CARTRIDGE_VERSION);
	 }
	 
	 /**
	  * method sets the criteriaItem for version
	  * @param criteriaItem for version
	  */
	 public void setVersion(CriteriaItem criteriaItem) 
	 {
		    if (criteriaItem == null) 
		    {
				throw new IllegalArgumentException();
		    }
		    criteriaItem.setName(PERSISTENCE_CARTRIDGE_VERSION);
		    setCriteriaItem(criteriaItem);			   
	 }
	 
		/**
		 * method to get the criteria Item for the vendor 
		 * @return criteriaItem for the vendor
		 */
	 	public CriteriaItem getVendor() 
		{
			return getCriteriaItem(PERSISTENCE_CARTRIDGE_VENDOR);
		}
		
		/**
		 * method sets the criteriaItem for the vendor 
		 * @param criteriaItem for the vendor
		 */
		public void setVendor(CriteriaItem criteriaItem) 
		{
		    if (criteriaItem == null) 
		    {
		        throw new IllegalArgumentException();
		    }
		    criteriaItem.setName(PERSISTENCE_CARTRIDGE_VENDOR);
		    setCriteriaItem(criteriaItem);		    
		}
		
		/**
		 * method to get criteriaItem for the state.
		 * @return the criteria item for the state.
		 */
		public CriteriaItem getState() 
		{
			return getCriteriaItem(PERSISTENCE_CARTRIDGE_STATE);
		}
		
		/**
		 * method to set the criteriaItem for the state.
		 * @param criteriaItem criteria item to be set for the state.
		 */
		public void setState(CriteriaItem criteriaItem) 
		{
		    if (criteriaItem == null) 
		    {
		        throw new IllegalArgumentException();
		    }
		    criteriaItem.setName(PERSISTENCE_CARTRIDGE_STATE);
		    setCriteriaItem(criteriaItem);
		}
		
		/**
		 * method to get the criteria item for the type
		 * @return criteriaItem the type is returned.
		 */
		public CriteriaItem getType() 
		{
			return getCriteriaItem(PERSISTENCE_CARTRIDGE_TYPE);
		}
		
		/**
		 * method to set the criteriaItem for the type.
		 * @param criteriaItem to set for the type.
		 */
		public void setType(CriteriaItem criteriaItem) 
		{
		    if (criteriaItem == null) 
		    {
		        throw new IllegalArgumentException();
		    }
		    criteriaItem.setName(PERSISTENCE_CARTRIDGE_TYPE);
		    setCriteriaItem(criteriaItem);
		}
		
		/**
		 * method to get the criteriaItem for sessionId
		 * @return criteriaItem for sessionId
		 */
		public CriteriaItem getSessionId() 
		{
			return getCriteriaItem(PERSISTENCE_CARTRIDGE_SESSIONID);
		}
		
		/**
		 * method to set the criteriaItem for sessionId
		 * @param criteriaItem
		 */
		public void setSessionId(CriteriaItem criteriaItem) 
		{
		    if (criteriaItem == null) 
		    {
		        throw new IllegalArgumentException();
		    }
		    criteriaItem.setName(PERSISTENCE_CARTRIDGE_SESSIONID);
		    setCriteriaItem(criteriaItem);
		}
		
		/**
		 * method to get the criteriaItem for the build id.
		 * @return criteriaItem for the build id.
		 */
		public CriteriaItem getBuildId() 
		{
			return getCriteriaItem(PERSISTENCE_CARTRIDGE_BUILDID);
		}
		
		/**
		 * method to set the criteriaItem for the build id.
		 * @param criteriaItem for the build id. 
		 */
		public void setBuildId(CriteriaItem criteriaItem) 
		{
		    if (criteriaItem == null) 
		    {
		        throw new IllegalArgumentException();
		    }
		    criteriaItem.setName(PERSISTENCE_CARTRIDGE_BUILDID);
		    setCriteriaItem(criteriaItem);
		}		
		/**
		 * Unchecked cast; it returns null until setCartridgeInformationClass is called.
		 */
		public <E extends CartridgeInformation> Class<E> getCartridgeInformationClass() 
		{
			return (Class<E>)cartridgeInformationClass;
		}
		
		public <E extends CartridgeInformation> void setCartridgeInformationClass(Class<E> cartridgeInformationClass) 
		{
			this.cartridgeInformationClass = cartridgeInformationClass;
		}
		
		/**
		 * method to get the criteria Item for the start date
		 * @return criteriaItem for the start date
		 */
		@Override
		public CriteriaItem getStartDate() 
		{
			return getCriteriaItem(PERSISTENCE_CARTRIDGE_STARTDATE);
		}
		
		/**
		 * method to set the criteria item for the start date
		 * @param criteriaItem for the start date
		 */
		@Override
		public void setStartDate(CriteriaItem criteriaItem) 
		{
			if (criteriaItem == null) throw new IllegalArgumentException();
			criteriaItem.setName(PERSISTENCE_CARTRIDGE_STARTDATE);
			setCriteriaItem(criteriaItem);
		}
		
		/**
		 * method to get the criteria Item for the end date
		 * @return criteriaItem for the end date
		 */
		@Override
		public CriteriaItem getEndDate() 
		{
			return getCriteriaItem(PERSISTENCE_CARTRIDGE_ENDDATE);
		}
		
		/**
		 * method to set the criteria item for the end date
		 * @param criteriaItem for the end date 
		 */
		@Override
		public void setEndDate(CriteriaItem criteriaItem) 
		{
			if (criteriaItem == null) throw new IllegalArgumentException();
			criteriaItem.setName(PERSISTENCE_CARTRIDGE_ENDDATE);
			setCriteriaItem(criteriaItem);
		}
		/**
		 * Defaults to false; no code shown here reads it.
		 */
		private boolean eagerFetchResources = false;
		public boolean getEagerFetchResources() 
		{
	        return eagerFetchResources;
	    }
	 
	    public void setEagerFetchResources(boolean eagerFetchResources)
	    {
	        this.eagerFetchResources = eagerFetchResources;
	    }
	    
		private Class<? extends CartridgeInformation> cartridgeInfoClass;
		
		/**
		 * returns the cartridge information entity class to search for
		 */
		public <E extends CartridgeInformation> Class<E> getCartridgeInfoClass() 
		{
	        return (Class<E>)cartridgeInfoClass;
		}
		
		/**
		 * sets the cartridge information entity class to search for
		 */
		public <E extends CartridgeInformation> void setCartridgeInfoClass(Class<E> cartridgeInfoClass) 
		{
		    this.cartridgeInfoClass = cartridgeInfoClass;
		}	 
}
