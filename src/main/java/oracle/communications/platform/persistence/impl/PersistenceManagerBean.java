package oracle.communications.platform.persistence.impl;

import java.util.Collection;

import javax.persistence.EntityManager;

import oracle.communications.platform.persistence.PersistenceHelper;

/**
 * The base of the manager beans: entity operations on the thread's EntityManager, inside the
 * thread's transaction, which the caller commits.
 */
public class PersistenceManagerBean {

    /**
     * Makes a new instance of the entity class; it is not persisted.
     */
    protected <E> E makeEntity(Class<E> entityClass) {
        try {
            // Needs a no-argument constructor, which every JPA entity has.
            return entityClass.getDeclaredConstructor().newInstance();
        }
        catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot make an instance of " + entityClass, e);
        }
    }

    protected Object createEntity(Object entity) {
        // The argument itself becomes managed, so its generated id can be read from it once the
        // insert is flushed.
        PersistenceHelper.getEntityManager().persist(entity);
        return entity;
    }

    protected Object updateEntity(Object entity) {
        // merge returns the managed copy and leaves the argument detached, so callers must keep
        // the return value.
        return PersistenceHelper.getEntityManager().merge(entity);
    }

    /**
     * Removes the entity, or each entity of a collection.
     */
    protected void deleteEntity(Object entity) {
        if (entity instanceof Collection) {
            for (Object element : (Collection<?>) entity) {
                // Recurses, so a collection nested inside a collection is also removed element by
                // element.
                deleteEntity(element);
            }
            return;
        }
        EntityManager em = PersistenceHelper.getEntityManager();
        // remove accepts only managed instances, so a detached entity is merged first.
        em.remove(em.contains(entity) ? entity : em.merge(entity));
    }

    /**
     * Writes the pending changes; the commit is left to the caller.
     */
    protected void flushOnly() {
        PersistenceHelper.getEntityManager().flush();
    }

    /**
     * Writes the pending changes and commits the thread's transaction, so that other callers see
     * them.
     */
    protected void flushTransaction() {
        EntityManager em = PersistenceHelper.getEntityManager();
        em.flush();
        // After this commit, the next getEntityManager call begins a new transaction.
        em.getTransaction().commit();
    }
}
