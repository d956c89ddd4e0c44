/*
 * Tests the cartridge-status manager bean: statuses keyed by session id are created, updated,
 * searched and deleted. The two status reports are checked for their order and for which
 * cartridges count as deployed. Statuses are built by status() with a derived mc session id and a
 * fixed version, and every search assertion compares the session id lists that sessions()
 * produces.
 */
package oracle.communications.platform.persistence.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.NoSuchElementException;

import org.junit.Test;

import oracle.communications.platform.persistence.CartridgeStatusSearchCriteria;
import oracle.communications.platform.persistence.CriteriaItem;
import oracle.communications.platform.persistence.cartridgemanagement.entity.OperationStatus;
import oracle.communications.platform.persistence.cartridgemanagement.entity.OperationType;
import oracle.communications.platform.persistence.entity.CartridgeStatus;

public class CartridgeStatusManagerBeanTest extends PersistenceTestBase {

    private final CartridgeStatusManagerBean manager = new CartridgeStatusManagerBean();

    private CartridgeStatus status(String sessionId, String name, OperationType operation, OperationStatus outcome) throws Exception {
        CartridgeStatus status = manager.makeCartridgeStatus(CartridgeStatus.class);
        status.setSessionid(sessionId);
        // Derived from the session id so the stored value can be checked after reading back; for
        // example, s1 gives mc-s1.
        status.setMcsessionid("mc-" + sessionId);
        status.setName(name);
        status.setVersion("1.0");
        status.setOperationtype(operation);
        status.setStatus(outcome);
        return status;
    }

    /**
     * Records each status in a call of its own, so each has its own created date.
     */
    private void record(CartridgeStatus... statuses) throws Exception {
        for (CartridgeStatus status : statuses) {
            manager.createCartridgeStatus(Arrays.asList(status));
        }
    }

    private static List<String> sessions(Collection<CartridgeStatus> statuses) {
        List<String> sessions = new ArrayList<String>();
        for (CartridgeStatus status : statuses) {
            sessions.add(status.getSessionid());
        }
        return sessions;
    }

    /**
     * Builds criteria that match both a cartridge name and an operation status; the status value
     * goes into its item unchanged, here an OperationStatus constant.
     */
    private CartridgeStatusSearchCriteria criteria(String name, Object status) {
        CartridgeStatusSearchCriteria criteria = manager.makeCartridgeStatusSearchCriteria();
        CriteriaItem nameItem = criteria.makeCriteriaItem();
        nameItem.setValue(name);
        criteria.setName(nameItem);
        CriteriaItem statusItem = criteria.makeCriteriaItem();
        statusItem.setValue(status);
        criteria.setStatus(statusItem);
        return criteria;
    }

    @Test
    public void createsGetsUpdatesFindsAndDeletesStatuses() throws Exception {
        record(status("s1", "billing", OperationType.DEPLOY, OperationStatus.FAILED),
                status("s2", "routing", OperationType.DEPLOY, OperationStatus.COMPLETED),
                status("s3", "billing", OperationType.DEPLOY, OperationStatus.COMPLETED));
        commit();

        CartridgeStatus stored = manager.getCartridgeStatus("s1");
        assertEquals("mc-s1", stored.getMcsessionid());
        assertEquals(OperationStatus.FAILED, stored.getStatus());
        manager.updateCartridgeStatus(Arrays.asList(status("s1", "billing", OperationType.DEPLOY, OperationStatus.COMPLETED)));
        commit();
        assertEquals(OperationStatus.COMPLETED, manager.getCartridgeStatus("s1").getStatus());

        // After s1 was updated to COMPLETED, both billing statuses match; routing's s2 is excluded
        // by name.
        assertEquals(Arrays.asList("s1", "s3"), sessions(manager.findCartridgeStatus(criteria("billing", OperationStatus.COMPLETED))));
        // Fresh criteria with no items set return every stored status.
        assertEquals(Arrays.asList("s1", "s2", "s3"), sessions(manager.findCartridgeStatus(manager.makeCartridgeStatusSearchCriteria())));

        // Deletion is by session id; the operation type and outcome are left null in the argument.
        manager.deleteCartridgeStatus(Arrays.asList(status("s1", "billing", null, null)));
        commit();
        assertNull(manager.getCartridgeStatus("s1"));
        assertEquals(Arrays.asList("s2", "s3"), sessions(manager.findCartridgeStatus(manager.makeCartridgeStatusSearchCriteria())));
    }

    @Test
    public void refusesSecondStatusOfASessionMissingSessionIdAndUpdatingOrDeletingMissingStatus() throws Exception {
        record(status("s1", "billing", OperationType.DEPLOY, OperationStatus.COMPLETED));

        // A session may hold only one status: a second one for s1, even for another operation, is
        // expected to be refused.
        assertRefused(InstantiationException.class,
                () -> record(status("s1", "billing", OperationType.UNDEPLOY, OperationStatus.COMPLETED)));
        assertRefused(IllegalArgumentException.class,
                () -> record(status(null, "billing", OperationType.UNDEPLOY, OperationStatus.COMPLETED)));
        assertRefused(NoSuchElementException.class,
                () -> manager.updateCartridgeStatus(Arrays.asList(status("s9", "billing", OperationType.DEPLOY, OperationStatus.FAILED))));
        // Any exception is enough when deleting a missing status, unlike the
        // NoSuchElementException required on update.
        assertRefused(Exception.class, () -> manager.deleteCartridgeStatus(Arrays.asList(status("s9", "billing", null, null))));
        // The refused calls leave the stored s1 with its original DEPLOY operation.
        assertEquals(OperationType.DEPLOY, manager.getCartridgeStatus("s1").getOperationtype());
    }

    @Test
    public void reportsStatusesNewestFirstAndDeployedCartridges() throws Exception {
        record(status("s1", "billing", OperationType.DEPLOY, OperationStatus.COMPLETED),
                status("s2", "routing", OperationType.DEPLOY, OperationStatus.COMPLETED),
                status("s3", "rating", OperationType.DEPLOY, OperationStatus.FAILED),
                status("s4", "routing", OperationType.UNDEPLOY, OperationStatus.COMPLETED),
                status("s5", "billing", OperationType.UNDEPLOY, OperationStatus.FAILED));
        commit();

        // The report is newest first: the three DEPLOY statuses come back in reverse recording
        // order, s3 s2 s1, and the UNDEPLOY statuses s4 and s5 are left out.
        assertEquals(Arrays.asList("s3", "s2", "s1"), sessions(manager.findCartridgeStatusByStatus(OperationType.DEPLOY,
                Arrays.asList(OperationStatus.COMPLETED, OperationStatus.FAILED))));
        assertEquals(Arrays.asList("s4"), sessions(manager.findCartridgeStatusByStatus(OperationType.UNDEPLOY,
                Arrays.asList(OperationStatus.COMPLETED))));
        // Traced on the recorded data: routing drops out because its undeploy s4 completed,
        // billing stays because its undeploy s5 failed, and rating's deploy s3 failed, so only s1
        // matches COMPLETED.
        assertEquals(Arrays.asList("s1"), sessions(manager.findCartridgeDeploymentStatusByStatus(Arrays.asList(OperationStatus.COMPLETED))));
        // Adding FAILED brings in rating's failed deploy s3, placed ahead of s1 because it is
        // newer; routing is still excluded.
        assertEquals(Arrays.asList("s3", "s1"), sessions(manager.findCartridgeDeploymentStatusByStatus(
                Arrays.asList(OperationStatus.COMPLETED, OperationStatus.FAILED))));
    }
}
