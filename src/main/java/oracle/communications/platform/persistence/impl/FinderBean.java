/*
 * Collects a result class, filter, named parameters, hints, ordering and range, then builds SELECT
 * o FROM entity o with an optional WHERE and ORDER BY and runs it on the thread's EntityManager.
 * findByEntity turns a probe's non-null attributes into that filter. The JPQL, named and native
 * paths all go through run, which applies every collected parameter and hint. The collections only
 * grow, so what one query set carries into the next run on the same finder.
 */
package oracle.communications.platform.persistence.impl;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.persistence.EntityManager;
import javax.persistence.Query;
import javax.persistence.metamodel.SingularAttribute;

import oracle.communications.platform.persistence.Finder;
import oracle.communications.platform.persistence.PersistenceHelper;

/**
 * Runs JPQL, named and native queries on the thread's EntityManager, with the parameters and hints
 * set on it.
 */
public class FinderBean implements Finder {

    private Class<?> resultClass;
    private String filter;
    private final Map<String, Object> parameters = new LinkedHashMap<String, Object>();
    private final Map<String, Object> hints = new LinkedHashMap<String, Object>();
    private final List<String> ordering = new ArrayList<String>();
    /**
     * -1 marks no range; a limit applies only once start is at least 0 and end is at least start.
     */
    private long rangeStart = -1;
    private long rangeEnd = -1;

    @Override
    public void setResultClass(Class<?> resultClass) {
        this.resultClass = resultClass;
    }

    @Override
    public void setJPQLFilter(String filter) {
        this.filter = filter;
    }

    @Override
    public void setParameters(String[] names, Object[] values) {
        // Names and values pair by index; a values array shorter than names throws
        // ArrayIndexOutOfBoundsException, and extra values are ignored.
        for (int i = 0; i < names.length; i++) {
            addParameter(names[i], values[i]);
        }
    }

    @Override
    public void addParameter(String name, Object value) {
        // A repeated name replaces the earlier value; the LinkedHashMap keeps the order of first
        // insertion.
        parameters.put(name, value);
    }

    @Override
    public void addHint(String name, Object value) {
        hints.put(name, value);
    }

    @Override
    public void addAscendingOrdering(String... attributes) {
        for (String attribute : attributes) {
            ordering.add(attribute);
        }
    }

    /**
     * Returns the matches from index start up to, not including, index end.
     */
    @Override
    public void setRange(long start, long end) {
        this.rangeStart = start;
        this.rangeEnd = end;
    }

    @Override
    public List findMatches() {
        EntityManager em = PersistenceHelper.getEntityManager();
        StringBuilder jpql = new StringBuilder("SELECT o FROM ")
                .append(em.getMetamodel().entity(resultClass).getName()).append(" o");
        if (filter != null && filter.length() > 0) {
            jpql.append(" WHERE ").append(filter);
        }
        for (int i = 0; i < ordering.size(); i++) {
            // For the ordering name, version this appends ORDER BY o.name, o.version; every
            // attribute sorts ascending.
            jpql.append(i == 0 ? " ORDER BY o." : ", o.").append(ordering.get(i));
        }
        Query query = em.createQuery(jpql.toString());
        // Start 10 and end 20 give first result 10 and at most 10 rows, that is rows 10 to 19.
        if (rangeStart >= 0 && rangeEnd >= rangeStart) {
            query.setFirstResult((int) rangeStart);
            query.setMaxResults((int) (rangeEnd - rangeStart));
        }
        return run(query);
    }

    @Override
    public List findByEntity(Object probe, String... orderBy) {
        setResultClass(probe.getClass());
        StringBuilder probeFilter = new StringBuilder();
        // getSingularAttributes includes inherited attributes, so a probe with entityId or
        // entityVersion set also filters on them. The cast to Field holds only while entities use
        // field access, which the field-level Id in PersistentEntity gives.
        for (SingularAttribute<?, ?> attribute : PersistenceHelper.getEntityManager().getMetamodel()
                .entity(probe.getClass()).getSingularAttributes()) {
            Object value = valueOf(probe, (Field) attribute.getJavaMember());
            if (value != null) {
                // A probe with name portal and version 2.0 gives o.name = :name AND o.version =
                // :version, with both values bound.
                probeFilter.append(probeFilter.length() > 0 ? " AND o." : "o.").append(attribute.getName())
                        .append(" = :").append(attribute.getName());
                addParameter(attribute.getName(), value);
            }
        }
        setJPQLFilter(probeFilter.toString());
        if (orderBy != null) {
            addAscendingOrdering(orderBy);
        }
        return findMatches();
    }

    @Override
    public List findByNamedQuery(String queryName) {
        // The named query must declare every parameter collected on this finder, since run sets
        // each of them by name.
        return run(PersistenceHelper.getEntityManager().createNamedQuery(queryName));
    }

    @Override
    public <T> List<T> findByNativeSQL(Class<T> resultClass, String sql) {
        return run(PersistenceHelper.getEntityManager().createNativeQuery(sql, resultClass));
    }

    @Override
    public <T> T get(Class<T> entityClass, Object id) {
        // Looks up by primary key and returns null when no row has that id; the collected
        // parameters and hints play no part.
        return PersistenceHelper.getEntityManager().find(entityClass, id);
    }

    /**
     * Nothing to release: the EntityManager is the thread's, and the caller's commit or rollback
     * ends its work.
     */
    @Override
    public void close() {
    }

    private List run(Query query) {
        parameters.forEach(query::setParameter);
        hints.forEach(query::setHint);
        return query.getResultList();
    }

    private static Object valueOf(Object probe, Field field) {
        try {
            // Entity fields are private, so access has to be opened before they can be read.
            field.setAccessible(true);
            return field.get(probe);
        }
        catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
