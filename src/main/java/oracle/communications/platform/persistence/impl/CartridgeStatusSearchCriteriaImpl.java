/*
 * Holds CartridgeStatus search criteria as CriteriaItem objects, each stored in the inherited
 * criteria map under a fixed attribute name. Every setter rejects null with
 * IllegalArgumentException, then overwrites the item's name with its key before storing it. The
 * matching getter reads the item back under the same key. Two plain fields carry the result class
 * and an eager-fetch flag. CartridgeStatusManagerBean uses these getters to build its JPQL filter
 * and reads the result class to choose what the finder returns.
 */
package oracle.communications.platform.persistence.impl;

import oracle.communications.platform.persistence.CartridgeStatusSearchCriteria;
import oracle.communications.platform.persistence.CriteriaItem;
import oracle.communications.platform.persistence.entity.CartridgeStatus;

public class CartridgeStatusSearchCriteriaImpl extends SearchCriteriaImpl
        implements CartridgeStatusSearchCriteria {

    /**
     * Null by default; findCartridgeStatus then falls back to CartridgeStatus.class.
     */
    private Class<? extends CartridgeStatus> cartridgeStatusClass;

    /**
     * Each key becomes the CriteriaItem name, so it must match the entity attribute it filters.
     */
    final String PERSISTENCE_CARTRIDGE_NAME = "name";

    final String PERSISTENCE_CARTRIDGE_VERSION = "version";

    final String PERSISTENCE_CARTRIDGE_BUILDID = "buildid";

    final String PERSISTENCE_CARTRIDGE_TYPE = "type";

    final String PERSISTENCE_CARTRIDGE_SESSIONID = "sessionid";

    final String PERSISTENCE_CARTRIDGE_VENDOR = "vendor";

    final String PERSISTENCE_CARTRIDGE_OPERATIONTYPE = "operationtype";

    final String PERSISTENCE_CARTRIDGE_STATUS = "status";

    final String PERSISTENCE_CARTRIDGE_STATE = "state";

    /**
     * These two keys are camel case, while the other keys are lowercase; each is used exactly as
     * written.
     */
    final String PERSISTENCE_CARTRIDGE_STARTDATE = "startDate";

    final String PERSISTENCE_CARTRIDGE_ENDDATE = "endDate";
    
    final String PERSISTENCE_CARTRIDGE_MCSESSIONID = "mcsessionid";
    
    /**
     * False by default; it is only stored and returned here.
     */
    private boolean eagerFetchResources = false;

    public CartridgeStatusSearchCriteriaImpl() {
    }

    /** 
     * {@inheritDoc}
     */
    @Override
    public CriteriaItem getName() {
        return getCriteriaItem(PERSISTENCE_CARTRIDGE_NAME);
    }

    /** 
     * {@inheritDoc}
     */
    @Override
    public void setName(CriteriaItem criteriaItem) {
        if (criteriaItem == null) {
            throw new IllegalArgumentException();
        }
        // The caller's item object is renamed in place. If one item is passed to two setters, its
        // name ends as the key of the last setter called.
        criteriaItem.setName(PERSISTENCE_CARTRIDGE_NAME);

        setCriteriaItem(criteriaItem);
    }

    /** 
     * {@inheritDoc}
     */
    @Override
    public CriteriaItem getVersion() {
        return getCriteriaItem(PERSISTENCE_CARTRIDGE_VERSION);
    }

    /** 
     * {@inheritDoc}
     */
    @Override
    public void setVersion(CriteriaItem criteriaItem) {
        if (criteriaItem == null) {
            throw new IllegalArgumentException();
        }
        criteriaItem.setName(PERSISTENCE_CARTRIDGE_VERSION);

        setCriteriaItem(criteriaItem);
    }

    /** 
     * {@inheritDoc}
     */
    @Override
    public CriteriaItem getStatus() {
        return getCriteriaItem(PERSISTENCE_CARTRIDGE_STATUS);
    }

    /** 
     * {@inheritDoc}
     */
    @Override
    public void setStatus(CriteriaItem criteriaItem) {
        if (criteriaItem == null) {
            throw new IllegalArgumentException();
        }
        criteriaItem.setName(PERSISTENCE_CARTRIDGE_STATUS);
        setCriteriaItem(criteriaItem);
    }

    /** 
     * {@inheritDoc}
     */
    @Override
    public CriteriaItem getOperationType() {
        return getCriteriaItem(PERSISTENCE_CARTRIDGE_OPERATIONTYPE);
    }

    /** 
     * {@inheritDoc}
     */
    @Override
    public void setOperationType(CriteriaItem criteriaItem) {
        if (criteriaItem == null) {
            throw new IllegalArgumentException();
        }
        criteriaItem.setName(PERSISTENCE_CARTRIDGE_OPERATIONTYPE);
        setCriteriaItem(criteriaItem);

    }

    /** 
     * {@inheritDoc}
     */
    @Override
    public CriteriaItem getSessionId() {
        return getCriteriaItem(PERSISTENCE_CARTRIDGE_SESSIONID);
    }

    /** 
     * {@inheritDoc}
     */
    @Override
    public void setSessionId(CriteriaItem criteriaItem) {
        if (criteriaItem == null) {
            throw new IllegalArgumentException();
        }
        criteriaItem.setName(PERSISTENCE_CARTRIDGE_SESSIONID);
        setCriteriaItem(criteriaItem);

    }

    public CriteriaItem getBuildId() {
        return getCriteriaItem(PERSISTENCE_CARTRIDGE_BUILDID);
    }

    public void setBuildId(CriteriaItem criteriaItem) {
        if (criteriaItem == null) {
            throw new IllegalArgumentException();
        }
        criteriaItem.setName(PERSISTENCE_CARTRIDGE_BUILDID);
        setCriteriaItem(criteriaItem);

    }

    /** 
     * {@inheritDoc}
     */
    @SuppressWarnings("unchecked")
    @Override
    public <E extends CartridgeStatus> Class<E> getCartridgeStatusClass() {
        // The cast is unchecked, so a mismatched E fails only when used.
        return (Class<E>) cartridgeStatusClass;
    }

    /** 
     * {@inheritDoc}
     */
    @Override
    public <E extends CartridgeStatus> void setCartridgeStatusClass(
            Class<E> cartridgeStatusClass) {
        // No null check; setting null restores the default result class in findCartridgeStatus.
        this.cartridgeStatusClass = cartridgeStatusClass;
    }

    /** 
     * {@inheritDoc}
     */
    @Override
    public CriteriaItem getStartDate() {
        return getCriteriaItem(PERSISTENCE_CARTRIDGE_STARTDATE);
    }

    /** 
     * {@inheritDoc}
     */
    @Override
    public void setStartDate(CriteriaItem criteriaItem) {
        if (criteriaItem == null) {
            throw new IllegalArgumentException();
        }
        criteriaItem.setName(PERSISTENCE_CARTRIDGE_STARTDATE);
        setCriteriaItem(criteriaItem);
    }

    /** 
     * {@inheritDoc}
     */
    @Override
    public CriteriaItem getEndDate() {
        return getCriteriaItem(PERSISTENCE_CARTRIDGE_ENDDATE);
    }

    /** 
     * {@inheritDoc}
     */
    @Override
    public void setEndDate(CriteriaItem criteriaItem) {
        if (criteriaItem == null) {
            throw new IllegalArgumentException();
        }
        criteriaItem.setName(PERSISTENCE_CARTRIDGE_ENDDATE);
        setCriteriaItem(criteriaItem);
    }

    /** 
     * {@inheritDoc}
     */
    @Override
    public boolean getEagerFetchResources() {
        return this.eagerFetchResources;
    }

    /** 
     * {@inheritDoc}
     */
    @Override
    public void setEagerFetchResources(boolean eagerFetchResources) {
        this.eagerFetchResources = eagerFetchResources;
    }
    
    /** 
     * {@inheritDoc}
     */
    @Override
    public CriteriaItem getMcSessionId() {
        return getCriteriaItem(PERSISTENCE_CARTRIDGE_MCSESSIONID);
    }

    /** 
     * {@inheritDoc}
     */
    @Override
    public void setMcSessionId(CriteriaItem criteriaItem) {
        if (criteriaItem == null) {
            throw new IllegalArgumentException();
        }
        criteriaItem.setName(PERSISTENCE_CARTRIDGE_MCSESSIONID);
        setCriteriaItem(criteriaItem);

    }
}
