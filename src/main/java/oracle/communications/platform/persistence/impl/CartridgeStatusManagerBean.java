/*
 * Creates, reads, updates, deletes and searches CartridgeStatus records whose identity is the
 * session id. Create and update look up each entry through getCartridgeStatus, which rejects a
 * session id with more than one row. Delete builds a session-id EQUALS criterion and runs it
 * through findCartridgeStatus. Create ends with flushTransaction, while update and delete end with
 * flushOnly, once after the whole list. Two native SQL searches put status and operation values
 * into the query text as quoted literals and return rows newest first.
 */
package oracle.communications.platform.persistence.impl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.NoSuchElementException;

import oracle.communications.platform.logging.Log;
import oracle.communications.platform.logging.LogFactory;
import oracle.communications.platform.persistence.CartridgeStatusManager;
import oracle.communications.platform.persistence.CartridgeStatusSearchCriteria;
import oracle.communications.platform.persistence.CriteriaItem;
import oracle.communications.platform.persistence.CriteriaOperator;
import oracle.communications.platform.persistence.Finder;
import oracle.communications.platform.persistence.cartridgemanagement.entity.OperationStatus;
import oracle.communications.platform.persistence.cartridgemanagement.entity.OperationType;
import oracle.communications.platform.persistence.entity.CartridgeStatus;
import oracle.communications.platform.util.Utils;

public class CartridgeStatusManagerBean extends PersistenceManagerBean
        implements CartridgeStatusManager {
    /**
     * Passed to every Utils.checkNull call in this class.
     */
    private static Log logger = LogFactory
            .getLog(CartridgeStatusManagerBean.class);
    /**
     * Entity attribute name used for the ascending sort in findCartridgeStatus; the native SQL
     * queries sort on the createddate column instead.
     */
    final String PERSISTENCE_CARTRIDGE_CREATEDDATE = "createdDate";

    /** 
     * {@inheritDoc}
     */
    @Override
    public <E extends CartridgeStatus> E makeCartridgeStatus(
            Class<E> cartridgeStatusClass) throws InstantiationException,
            IllegalAccessException {

        return makeEntity(cartridgeStatusClass);
    }

    /** 
     * {@inheritDoc}
     */
    @Override
    public List<CartridgeStatus> createCartridgeStatus(
            List<CartridgeStatus> cartridgeStatuses)
            throws IllegalArgumentException, InstantiationException,
            IllegalAccessException, Exception {

        // The list itself must be non-null, and each element is checked again inside the loop.
        Utils.checkNull(cartridgeStatuses, logger, "", new Object[] { "CartridgeStatuss == null" });

        Finder finder = null;

        List<CartridgeStatus> list = new ArrayList<CartridgeStatus>();

        try {
            finder = makeFinder();

            for (CartridgeStatus cartridgeStatus : cartridgeStatuses) {
                Utils.checkNull(cartridgeStatus, logger, "", new Object[] { "CartridgeStatus == null" });
                // Validation checks that the session id is set, which getCartridgeStatus also
                // needs.
                validateCartridgeStatus(cartridgeStatus);

                // A session id may have one status only.
                CartridgeStatus found = getCartridgeStatus(cartridgeStatus.getSessionid());
                // The duplicate check is by session id, but the message reports the entry's name
                // and version. An earlier entry already passed to createEntity stays created in
                // the session, since flushTransaction below is not reached.
                if (found != null) {
                    throw new InstantiationException(
                            "The CartridgeStatus for the Name: "
                                    + cartridgeStatus.getName()
                                    + " and Version: "
                                    + cartridgeStatus.getVersion()
                                    + " already exists.");
                }

                if (!validateCartridgeStatus(cartridgeStatus)) {
                    continue;

                } else {
                    // The list holds the references returned by createEntity, which replace the
                    // input references.
                    cartridgeStatus = (CartridgeStatus) createEntity(cartridgeStatus);
                    list.add(cartridgeStatus);
                }
            }
            // A single flush covers every entry created in the loop.
            flushTransaction();
        } finally {
            if (null != finder) {
                finder.close();
            }
        }

        return list;
    }

    /** 
     * {@inheritDoc}
     */
    @Override
    public CartridgeStatus getCartridgeStatus(String sessionId)
            throws InstantiationException, IllegalAccessException, Exception {

        Utils.checkNull(sessionId, logger, "", new Object[] { "sessionId == null" });

        Finder finder = null;

        CartridgeStatus result = null;

        try {

            finder = makeFinder();
            // The probe carries only the session id, so findByEntity matches on that field.
            CartridgeStatus probe = makeCartridgeStatus(CartridgeStatus.class);

            probe.setSessionid(sessionId);

            List<CartridgeStatus> found = (List<CartridgeStatus>) finder.findByEntity(probe);

            // Zero rows gives null and exactly one row gives that row. Two or more rows throw
            // InstantiationException instead of picking one.
            if (found.size() > 0) {

                if (found.size() != 1) {
                    throw new InstantiationException(
                            "The CartridgeStatus for the Session ID: "
                                    + sessionId
                                    + " already exists and there are multiple rows.");
                }

                result = found.get(0);

            }

            return result;

        } finally {
            if (null != finder) {
                finder.close();
            }
        }
    }

    /** 
     * {@inheritDoc}
     */
    @Override
    public List<CartridgeStatus> updateCartridgeStatus(
            List<CartridgeStatus> cartridgeStatuses)
            throws IllegalArgumentException, InstantiationException,
            IllegalAccessException, Exception {

        Utils.checkNull(cartridgeStatuses, logger, "", new Object[] { "CartridgeStatuss == null" });

        List<CartridgeStatus> list = new ArrayList<CartridgeStatus>();

        try {
            for (CartridgeStatus cartridgeStatus : cartridgeStatuses) {
                Utils.checkNull(cartridgeStatus, logger, "", new Object[]{"CartridgeStatus == null"});
                if (true == validateCartridgeStatus(cartridgeStatus)) {

                    // The stored row is found by session id; an unknown session id stops the whole
                    // update with NoSuchElementException.
                    CartridgeStatus stored = getCartridgeStatus(cartridgeStatus
                            .getSessionid());
                    if (stored == null) {
                        throw new NoSuchElementException("No such element exist to update");
                    }

                    // Exactly nine fields are copied onto the stored entity. The session id and
                    // every field not set here keep their stored values.
                    stored.setOperationtype(cartridgeStatus.getOperationtype());
                    stored.setFailurereason(cartridgeStatus.getFailurereason());
                    stored.setLog(cartridgeStatus.getLog());
                    stored.setStatus(cartridgeStatus.getStatus());
                    stored.setMcsessionid(cartridgeStatus.getMcsessionid());
                    stored.setName(cartridgeStatus.getName());
                    stored.setVersion(cartridgeStatus.getVersion());
                    stored.setCreatedUser(cartridgeStatus.getCreatedUser());
                    stored.setBuildid(cartridgeStatus.getBuildid());
                    cartridgeStatus = (CartridgeStatus) updateEntity(stored);
                    list.add(cartridgeStatus);
                }
            }
            // Called once after the loop, so a failure partway leaves earlier entries updated in
            // the session but not flushed by this call.
            flushOnly();

        } catch (Throwable e) {
            // Any Throwable is rethrown unchanged, with no wrapping or logging.
            throw e;
        }
        return list;
    }
    
    /** 
     * {@inheritDoc}
     */
    @Override
    public void deleteCartridgeStatus(List<CartridgeStatus> cartridgeStatuses)
            throws Exception 
    {   Utils.checkNull(cartridgeStatuses, logger, "", new Object[] {"CartridgeStatuss == null"});
        try 
        { 
            for( CartridgeStatus cartridgeStatus : cartridgeStatuses)
          {  Utils.checkNull(cartridgeStatus, logger, "", new Object[] { "CartridgeStatus == null" });
                    // Name and version must be non-null, although only the session id is used to
                    // find the rows.
                    Utils.checkNull(cartridgeStatus.getName(), logger, "", new Object[]{"name == null"});
                    Utils.checkNull(cartridgeStatus.getVersion(), logger, "", new Object[]{"version == null"});

                    CartridgeStatusSearchCriteria criteria = makeCartridgeStatusSearchCriteria();
                    CriteriaItem sessionCriteriaItem = criteria
                            .makeCriteriaItem();
                    sessionCriteriaItem.setValue(cartridgeStatus
                            .getSessionid());
                    sessionCriteriaItem.setOperator(CriteriaOperator.EQUALS);
                    criteria.setSessionId(sessionCriteriaItem);
                    // Every row found for the session id is deleted together by passing the whole
                    // list to deleteEntity. An entry with no rows throws, and entries already
                    // handled stay deleted in the session without the flushOnly below.
                    List<CartridgeStatus> infos = findCartridgeStatus(criteria);

                    if (null != infos && !infos.isEmpty()) {
                        deleteEntity(infos);
                    } else {
                        throw new Exception("No such element exist to delete");
                    }

          }
            flushOnly();

        } catch (Throwable e) {
            throw e;
        }
    }
    
    /**
     * statuses must be non-null, since isEmpty is called on it first. A null operation goes into
     * the query as String.valueOf(null), the text "null".
     */
    public Collection<CartridgeStatus> findCartridgeStatusByStatus(OperationType operation, List<OperationStatus> statuses){
        StringBuilder stats = new StringBuilder();
        int i=0;
        char sep =',';
        // Builds a quoted, comma-separated list, e.g. [A, B] gives "'A','B' ". An empty list
        // matches no row.
        if (statuses.isEmpty()) {
            return new ArrayList<CartridgeStatus>();
        }
        for(OperationStatus status : statuses) {
        	i++;
        	stats.append("'").append(String.valueOf(status)).append("'");
        	// sep changes to a space only on the last element, so the list ends in a space, not a
        	// trailing comma. A single status X gives "'X' ".
        	if(i>=statuses.size()) {
        		sep = ' ';
        	}    
        	stats.append(sep);
        }
		// With operation DEPLOY and one status COMPLETED, the text is "... WHERE status IN  (
		// 'COMPLETED'  ) and operationtype='DEPLOY' ORDER BY createddate DESC".
		String sql="SELECT entityid,entityversion, "
	   			+ "entityclass, sessionid, "
	   			+ "name, version, buildid, status ,operationtype, createddate, lastmodifieddate"
	   			+ " FROM CartridgeStatus  WHERE status"
	   			+ " IN  ( " + stats.toString() + " )"
	   			+ " and operationtype='" + String.valueOf(operation) + "' "
	   			+ "ORDER BY createddate DESC";
	
	   // findByNativeSQL maps the selected columns onto CartridgeStatus. The finder is closed in
	   // finally, even when the query fails.
	   Finder finder = makeFinder();
	   try {
	       return finder.findByNativeSQL(CartridgeStatus.class, sql);
	   } finally {
	       finder.close();
	   }
    }
    
    /** 
     * Finds deployed cartridges in the given statuses that have not been
     * undeployed since.
     */
    public Collection<CartridgeStatus> findCartridgeDeploymentStatusByStatus(List<OperationStatus> statuses){
        StringBuilder stats = new StringBuilder();
        // Returns early before any counters are set up; statuses must be non-null here too.
        if (statuses.isEmpty()) {
            return new ArrayList<CartridgeStatus>();
        }
        int i=0;
        char sep =',';
        for(OperationStatus status : statuses) {
        	i++;
        	stats.append("'").append(String.valueOf(status)).append("'");
        	if(i>=statuses.size()) {
        		sep = ' ';
        	}    
        	stats.append(sep);
        }
		// Keeps DEPLOY rows whose name and version are not in an UNDEPLOY row whose created date
		// equals the newest completed created date of that same name and version.
		String sql=new StringBuilder()
				.append("SELECT entityid, entityversion, ")
	   			.append("entityclass, sessionid, ")
	   			.append("name, version, buildid, status ,operationtype, createddate, lastmodifieddate, vendor, copyright, license, manifest FROM CartridgeStatus ")
	   			.append(" WHERE status IN ( ").append(stats.toString()).append(" ) ")
	   			.append("AND operationtype='DEPLOY'  AND (name, version) ")
	   			.append(" NOT IN ").append("(SELECT u.name, u.version FROM CartridgeStatus u ").append("WHERE u.operationtype ='UNDEPLOY' and u.createddate ")
	   			.append(" IN ").append(" (SELECT MAX(c.createddate) FROM CartridgeStatus c where c.status ='COMPLETED' AND c.name = u.name AND c.version = u.version)) ")
	   			.append(" ORDER BY createddate DESC ")
	   			.toString();
	
	   // Example: name A version 1 has a COMPLETED DEPLOY at t1 and a COMPLETED UNDEPLOY at t2
	   // later than t1. The newest COMPLETED date for A 1 is t2, which equals the undeploy date,
	   // so A 1 is excluded. After a COMPLETED redeploy at t3, the newest date is t3, so the
	   // undeploy no longer matches, and the DEPLOY rows at t1 and t3 come back if their status is
	   // in the list.
	   Finder finder = makeFinder();
	   try {
	       return finder.findByNativeSQL(CartridgeStatus.class, sql);
	   } finally {
	       finder.close();
	   }
    }

    /** 
     * {@inheritDoc}
     */
    @Override
    public List<CartridgeStatus> findCartridgeStatus(
            CartridgeStatusSearchCriteria criteria) throws Exception {

        // Returned even when no row matches, so callers get an empty list, never null.
        List<CartridgeStatus> result = new ArrayList<CartridgeStatus>();

        Utils.checkNull(criteria, logger, "", new Object[] { "CartridgeStatusSearchCriteria == null" });

        CriteriaItem name = criteria.getName();
        CriteriaItem version = criteria.getVersion();
        CriteriaItem sessionId = criteria.getSessionId();
        CriteriaItem mcSessionId = criteria.getMcSessionId();
        CriteriaItem status = criteria.getStatus();
        CriteriaItem operationType = criteria.getOperationType();

        Finder finder = null;

        try {
            finder = makeFinder();

            StringBuilder filterStr = new StringBuilder();

            List<String> params = new ArrayList<String>();
            List<Object> values = new ArrayList<Object>();

            // A subclass set on the criteria becomes the result type; otherwise the plain
            // CartridgeStatus class is used.
            if (criteria.getCartridgeStatusClass() != null) {
                finder.setResultClass(criteria.getCartridgeStatusClass());
            } else {
                finder.setResultClass(CartridgeStatus.class);
            }

            // Items are applied in a fixed order: name, version, session id, mc session id,
            // status, operation type. An item is used only when it is non-null and has a value.
            // Each extractCriteria call extends the filter and appends its parameter names and
            // values in step.
            if (name != null) {
                if (name.isValueSet()) {
                    filterStr = name.extractCriteria(params, values, filterStr);
                }
            }
            if (version != null) {
                if (version.isValueSet()) {
                    filterStr = version
                            .extractCriteria(params, values, filterStr);
                }
            }
            if (sessionId != null) {
                if (sessionId.isValueSet()) {
                    filterStr = sessionId.extractCriteria(params, values,
                            filterStr);
                }
            }
            if (mcSessionId != null) {
                if (mcSessionId.isValueSet()) {
                    filterStr = mcSessionId.extractCriteria(params, values,
                            filterStr);
                }
            }
            if (status != null) {
                if (status.isValueSet()) {
                    filterStr = status.extractCriteria(params, values,
                            filterStr);
                }
            }
            if (operationType != null) {
                if (operationType.isValueSet()) {
                    filterStr = operationType.extractCriteria(params, values,
                            filterStr);
                }
            }

            finder.setJPQLFilter(filterStr.toString());
            // Parameters are bound only when at least one item added one; names and values stay
            // paired by index.
            if (params.size() > 0) {
                finder.setParameters(params.toArray(new String[params.size()]),
                        values.toArray(new Object[values.size()]));
            }

            finder.addAscendingOrdering(new String[] { PERSISTENCE_CARTRIDGE_CREATEDDATE });
            Collection<CartridgeStatus> cartridgeStatuses = finder.findMatches();

            // The rows are copied into the result list before the finder is closed in finally.
            result.addAll(cartridgeStatuses);

        } finally {
            if (null != finder) {
                finder.close();
            }

        }
        return result;
    }

    /**
     * The session-id null check is the only test; the method returns true whenever that call
     * returns.
     */
    private boolean validateCartridgeStatus(CartridgeStatus cartridgeStatus) {
        boolean validated = true;
        Utils.checkNull(cartridgeStatus.getSessionid(), logger, "", new Object[] {"sessionid cannot be null"});
        return validated;
    }

    /**
     * Two nulls are equal and exactly one null is unequal. Otherwise compareTo decides, so values
     * that compare as 0 count as equal even if equals would differ.
     */
    @SuppressWarnings({ "unchecked" })
    private boolean equals(Comparable c1, Comparable c2) {
        boolean result = false;
        if (c1 == null && c2 == null) {
            result = true;
        } else if (c1 != null && c2 == null) {
            result = false;
        } else if (c1 == null && c2 != null) {
            result = false;
        } else {
            result = c1.compareTo(c2) == 0;
        }
        return result;
    }

    /**
     * Classes are compared by their toString text, with null treated as the empty string. So null
     * against String.class compares "" with "class java.lang.String" and gives false.
     */
    private boolean equals(Class c1, Class c2) {
        return equals(c1 == null ? "" : c1.toString(), c2 == null ? "" : c2
                .toString());
    }

    /**
     * Every call makes a new FinderBean, and each caller here closes it in finally.
     */
    private Finder makeFinder() {
        return new FinderBean();
    }

    /** 
     * {@inheritDoc}
     */
    @Override
    public CartridgeStatusSearchCriteria makeCartridgeStatusSearchCriteria() {
        // A new, empty criteria object is returned on every call.
        return new CartridgeStatusSearchCriteriaImpl();
    }
}
