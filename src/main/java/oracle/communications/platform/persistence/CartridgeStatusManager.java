/*
 * Declares persistence operations for CartridgeStatus records: building an unsaved instance of a
 * chosen class, batch create, update and delete over lists, a single lookup by reference id, and a
 * search driven by a CartridgeStatusSearchCriteria object.
 */
package oracle.communications.platform.persistence;

import java.util.List;

import oracle.communications.platform.persistence.entity.CartridgeStatus;

public interface CartridgeStatusManager extends PersistenceManager {

    public <E extends CartridgeStatus> E makeCartridgeStatus(
            Class<E> cartridgeStatusClass) throws InstantiationException,
            IllegalAccessException;

    public List<CartridgeStatus> createCartridgeStatus(
            List<CartridgeStatus> cartridgeStatuses)
            throws IllegalArgumentException, InstantiationException,
            IllegalAccessException, Exception;

    public CartridgeStatus getCartridgeStatus(String referenceId)
            throws InstantiationException, IllegalAccessException, Exception;

    public List<CartridgeStatus> updateCartridgeStatus(
            List<CartridgeStatus> cartridgeStatuses)
            throws IllegalArgumentException, InstantiationException,
            IllegalAccessException, Exception;

    public void deleteCartridgeStatus(List<CartridgeStatus> cartridgeStatuses)
            throws Exception;

    /**
     * Supplies the criteria object that findCartridgeStatus takes; callers set the criteria items
     * they want to filter on before passing it in.
     */
    public CartridgeStatusSearchCriteria makeCartridgeStatusSearchCriteria();

    public List<CartridgeStatus> findCartridgeStatus(
            CartridgeStatusSearchCriteria searchCriteria) throws Exception;
}
