/*
 * Manages ApplicationInformation rows identified by name and version, using the inherited
 * makeEntity and createEntity. createApplicationInformation validates each entry, refuses any name
 * and version pair that getApplicationInformation already finds, and persists the rest one at a
 * time. getApplicationInformation does an exact lookup with a probe entity.
 * findApplicationInformation turns the criteria items that are set into a JPQL filter with named
 * parameters and returns the matches sorted by name. Each of these three methods opens a fresh
 * FinderBean and closes it in a finally block.
 */
package oracle.communications.platform.persistence.impl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import oracle.communications.platform.logging.Log;
import oracle.communications.platform.logging.LogFactory;
import oracle.communications.platform.persistence.ApplicationInfoManager;
import oracle.communications.platform.persistence.ApplicationInfoSearchCriteria;
import oracle.communications.platform.persistence.CriteriaItem;
import oracle.communications.platform.persistence.Finder;
import oracle.communications.platform.persistence.entity.ApplicationInformation;
import oracle.communications.platform.util.Utils;

public class ApplicationInfoManagerBean extends PersistenceManagerBean implements ApplicationInfoManager {

    private static Log log = LogFactory.getLog(ApplicationInfoManager.class);
    
    public ApplicationInfoManagerBean() {
    }
    
    /**
     * Only instantiates the requested class through makeEntity; per the interface, the instance is
     * not yet in the database.
     */
    @Override
    public <E extends ApplicationInformation> E makeApplicationInformation(Class<E> applicationInfoClass) throws InstantiationException, IllegalAccessException {
        return makeEntity(applicationInfoClass);
    }

    @Override
    public List<ApplicationInformation> createApplicationInformation(List<ApplicationInformation> applicationInformations) throws IllegalArgumentException, InstantiationException, IllegalAccessException, Exception {
        Utils.checkNull(applicationInformations, log, "", "applicationInformations == null");
        
        Finder finder = null;
        List<ApplicationInformation> list = new ArrayList<ApplicationInformation>(); 
        try {
            finder = makeFinder();
            // Entries are processed in list order, and each is persisted before the next is
            // checked. A duplicate later in the list throws after the earlier entries were
            // created, and no list is returned.
            for (ApplicationInformation applicationInformation : applicationInformations) {
                Utils.checkNull(applicationInformation, log, "", "applicationInformation == null");
                validateApplicationInformation(applicationInformation);
                
                // Uniqueness is by name plus version. For example, a new entry A/1.0 is refused
                // when a row A/1.0 exists, but A/2.0 goes ahead. If A/1.0 already has several
                // rows, the lookup itself throws.
                ApplicationInformation found = getApplicationInformation(applicationInformation.getName(), applicationInformation.getVersion());
                if (found != null) {
                    throw new InstantiationException("The ApplicationInformation for the Name: " + applicationInformation.getName() + " and Version: " + applicationInformation.getVersion() + " already exists.");
                }
                
                if (!validateApplicationInformation(applicationInformation)) {
                    list.add(applicationInformation);
                    continue;
                }
                
                // The object returned by createEntity replaces the caller's instance in the result
                // list.
                applicationInformation = (ApplicationInformation) createEntity(applicationInformation);
                list.add(applicationInformation);
            }
        }
        finally {
            if (finder != null) {
                finder.close();
            }
        }
        return list;
    }
    
    /**
     * Name and version must be non-null. An end date needs a start date, but a start date with no
     * end date is allowed.
     */
    private boolean validateApplicationInformation(ApplicationInformation applicationInformation) {
        boolean validated = true;

        Utils.checkNull(applicationInformation.getName(), log, "", "name cannot be null");
        Utils.checkNull(applicationInformation.getVersion(), log, "", "version cannot be null");
        
        // getValidFor() is dereferenced without a check, so each entry passed in must carry a
        // validity object.
        if (applicationInformation.getValidFor().getStartDate() != null && applicationInformation.getValidFor().getEndDate() != null) {
            // Equal instants are skipped because Date.before is false for equal times. With start
            // 10:00 and end 09:00 the error is logged, while start and end both at 10:00 pass.
            if (applicationInformation.getValidFor().getStartDate().getTime() != applicationInformation.getValidFor().getEndDate().getTime())  {
                if (!applicationInformation.getValidFor().getStartDate().before(applicationInformation.getValidFor().getEndDate())) {
                    log.exception("", new IllegalArgumentException(), "Start date must be before the end date: " + applicationInformation.getName());
                }
            }
        }
        
        if (applicationInformation.getValidFor().getEndDate() != null) {
            Utils.checkNull(applicationInformation.getValidFor().getStartDate(), log, "", "Start date can not be null if end date is populated");
        }

        return validated;
    }
    
    @Override
    public ApplicationInformation getApplicationInformation(String name, String version) throws InstantiationException, IllegalAccessException, Exception {
        Utils.checkNull(name, log, "", "name == null");
        Utils.checkNull(version, log, "", "version == null");
        
        Finder finder = null;
        ApplicationInformation result = null;
        try {
            finder = makeFinder();

            // The probe sets name and version and clears the validity period, file name and
            // status, so the example carries only the two identifying fields.
            ApplicationInformation probe = makeApplicationInformation(ApplicationInformation.class);
            probe.setName(name);
            probe.setVersion(version);
            probe.setValidFor(null);
            probe.setFilename(null);
            probe.setStatus(null);
            
            List<ApplicationInformation> found = (List<ApplicationInformation>) finder.findByEntity(probe, (String [])null);
            // Zero matches return null and one match is returned. More than one match throws
            // InstantiationException, because name plus version must pick out a single row.
            if (found.size() > 0) {
                if (found.size() != 1) {
                    throw new InstantiationException("The ApplicationInformation for the Name: " + name + " and Version: " + version + " already exists and there are multiple rows.");
                }
                result = found.get(0);
            }
        }
        finally {
            if (finder != null) {
                finder.close();
            }
        }
        
        return result;
    }
    
    @Override
    public List<ApplicationInformation> findApplicationInformation(ApplicationInfoSearchCriteria searchCriteria) throws Exception {
        // The result is a new list filled from findMatches, so a search that finds nothing returns
        // an empty list, not null.
        List<ApplicationInformation> result = new ArrayList<ApplicationInformation>();
        
        CriteriaItem name = null;
        CriteriaItem version = null;
        CriteriaItem startDate = null;
        CriteriaItem endDate = null;
        
        long[] range = null;

        // A null searchCriteria is accepted: every item stays null, the filter string stays empty
        // and the base class is queried. Only name, version, start date and end date are read from
        // the criteria; status, file name, type and the eager fetch flag are not applied here.
        if (searchCriteria != null) {
            name = searchCriteria.getName();
            version = searchCriteria.getVersion();
            startDate = searchCriteria.getStartDate();
            endDate = searchCriteria.getEndDate();
        }
        
        Finder finder = null;
        
        try {
            finder = makeFinder();
            
            StringBuilder filterStr = new StringBuilder();
            List<String> params = new ArrayList<String>();
            List<Object> values = new ArrayList<Object>();
            
            // The criteria may name a subclass of ApplicationInformation as the result type;
            // otherwise the base class is used.
            if (searchCriteria != null && searchCriteria.getApplicationInfoClass() != null) {
                finder.setResultClass(searchCriteria.getApplicationInfoClass());
            }
            else {
                finder.setResultClass(ApplicationInformation.class);
            }
            
            // An item adds to the query only when its value is set. extractCriteria gets the
            // shared parameter and value lists and the filter builder, and returns the builder for
            // the next item, so clauses are appended in the order name, version, start date, end
            // date.
            if (name != null) {
                if (name.isValueSet()) {
                    filterStr = name.extractCriteria(params, values, filterStr);
                }
            }
            
            if (version != null) {
                if (version.isValueSet()) {
                    filterStr = version.extractCriteria(params, values, filterStr);
                }
            }
            
            if (startDate != null) {
                if (startDate.isValueSet()) {
                    filterStr = startDate.extractCriteria(params, values, filterStr);
                }
            }
            
            if (endDate != null) {
                if (endDate.isValueSet()) {
                    filterStr = endDate.extractCriteria(params, values, filterStr);
                }
            }
            
            // The filter is set even when empty. Parameter names and values go in as parallel
            // arrays only when at least one parameter was collected.
            finder.setJPQLFilter(filterStr.toString());
            if (params.size() > 0) {
                finder.setParameters(params.toArray(new String[params.size()]), values.toArray(new Object[values.size()]));
            }
            
            // Results are always ordered by name, ascending.
            finder.addAscendingOrdering("name");
            
            if (range != null && range.length >= 2 && range[0] >= 0 && range[1] >= 0) {
                finder.setRange(range[0], range[1]);
            }
            
            // findMatches gives a raw Collection, which is copied into the typed list before the
            // finally block closes the finder.
            Collection applicationInformations = finder.findMatches();
            result.addAll(applicationInformations);
        }
        finally {
            if (finder != null) {
                finder.close();
            }
        }
        
        return result;
    }
    
    private boolean equals(Comparable val1, Comparable val2) {
        boolean result = false;
        if (val1 == null && val2 == null) {
            result = true;
        }
        else if (val1 != null && val2 == null) {
            result = false;
        }
        else if (val1 == null && val2 != null) {
            result = false;
        }
        else {
            result = (val1.compareTo(val2) == 0);
        }
        return result;
    }
    
    private boolean equals(Class val1, Class val2) {
        return equals(val1 == null ? "" : val1.toString(), val2 == null ? "" : val2.toString());
    }
    
    /**
     * A new FinderBean per call keeps finders separate. getApplicationInformation opens and closes
     * its own while the finder of createApplicationInformation is still open.
     */
    private Finder makeFinder() {
        return new FinderBean();
    }
    
    /**
     * Gives a new, empty criteria object each time, to be filled in and passed to
     * findApplicationInformation.
     */
    @Override
    public ApplicationInfoSearchCriteria makeApplicationInfoSearchCriteria() {
        return new ApplicationInfoSearchCriteriaImpl();
    }
}
