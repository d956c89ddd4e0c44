package oracle.communications.platform.persistence;

import java.util.List;

/**
 * Builds and runs a query on the thread's EntityManager. The filter is a JPQL condition on the
 * alias o of the result class.
 */
public interface Finder {

    public void setResultClass(Class<?> resultClass);

    public void setJPQLFilter(String filter);

    /**
     * Names and values pair by index. FinderBean reads values[i] for each name, so values must be
     * at least as long as names.
     */
    public void setParameters(String[] names, Object[] values);

    public void addParameter(String name, Object value);

    /**
     * Adds a query hint, such as EclipseLink's pessimistic lock, JDBC timeout or cache usage.
     */
    public void addHint(String name, Object value);

    public void addAscendingOrdering(String... attributes);

    /**
     * In FinderBean first is inclusive and last exclusive. A negative first, or a last below
     * first, leaves the range unset.
     */
    public void setRange(long first, long last);

    public List findMatches();

    /**
     * Query by example: finds the entities of the probe's class whose attributes equal the
     * probe's non-null attributes, ordered by the given attributes. An empty list when nothing
     * matches.
     */
    public List findByEntity(Object probe, String... orderBy);

    public List findByNamedQuery(String queryName);

    public <T> List<T> findByNativeSQL(Class<T> resultClass, String sql);

    public <T> T get(Class<T> entityClass, Object id);

    /**
     * Ends the use of this finder; the thread's EntityManager stays open.
     */
    public void close();
}
