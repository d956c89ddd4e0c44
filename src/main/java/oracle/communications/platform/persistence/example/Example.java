/*
 * Runs the cartridge beans end to end on the calling thread. Both beans and the finds work through
 * the one EntityManager and transaction that PersistenceHelper keeps for the thread, so nothing is
 * committed until the commit after the three records. A second commit ends the transaction that
 * the reads run in.
 */
package oracle.communications.platform.persistence.example;

import java.util.Arrays;

import oracle.communications.platform.persistence.PersistenceHelper;
import oracle.communications.platform.persistence.cartridgemanagement.entity.OperationStatus;
import oracle.communications.platform.persistence.cartridgemanagement.entity.OperationType;
import oracle.communications.platform.persistence.entity.CartridgeInformation;
import oracle.communications.platform.persistence.entity.CartridgeStatus;
import oracle.communications.platform.persistence.impl.CartridgeInfoManagerBean;
import oracle.communications.platform.persistence.impl.CartridgeStatusManagerBean;

/**
 * A caller of the library: stores two cartridges, records a deploy of each and an undeploy of
 * one, commits, and prints what the beans give back.
 */
public class Example {

    public static void main(String[] args) throws Exception {
        CartridgeInfoManagerBean infoManager = new CartridgeInfoManagerBean();
        CartridgeStatusManagerBean statusManager = new CartridgeStatusManagerBean();

        // Each cartridge goes in through its own create call with a one-item list; both share
        // version 1.0 and build b1 and differ only by name.
        for (String name : new String[] {"billing", "routing"}) {
            CartridgeInformation info = infoManager.makeCartridgeInformation(CartridgeInformation.class);
            info.setName(name);
            info.setVersion("1.0");
            info.setBuildid("b1");
            infoManager.createCartridgeInformation(Arrays.asList(info));
        }
        // Three operations in distinct sessions s1, s2 and s3, all marked COMPLETED, so routing
        // has both a deploy and an undeploy.
        record(statusManager, "s1", "billing", OperationType.DEPLOY);
        record(statusManager, "s2", "routing", OperationType.DEPLOY);
        record(statusManager, "s3", "routing", OperationType.UNDEPLOY);
        PersistenceHelper.getEntityManager().getTransaction().commit();

        for (CartridgeInformation info : infoManager.findCartridgeInformation(infoManager.makeCartridgeInfoSearchCriteria())) {
            System.out.println("cartridge: " + info.getName() + " " + info.getVersion() + " build " + info.getBuildid());
        }
        for (CartridgeStatus status : statusManager.findCartridgeDeploymentStatusByStatus(Arrays.asList(OperationStatus.COMPLETED))) {
            System.out.println("deployed: " + status.getName() + " " + status.getVersion() + " (session " + status.getSessionid() + ")");
        }
        // getEntityManager begins a transaction when none is active, so this commit always has one
        // to end, whether or not the finds began it.
        PersistenceHelper.getEntityManager().getTransaction().commit();
    }

    /**
     * Builds and creates one status row; its buildid and vendor stay null.
     */
    private static void record(CartridgeStatusManagerBean statusManager, String sessionId, String name, OperationType operation) throws Exception {
        CartridgeStatus status = statusManager.makeCartridgeStatus(CartridgeStatus.class);
        status.setSessionid(sessionId);
        status.setName(name);
        status.setVersion("1.0");
        status.setOperationtype(operation);
        status.setStatus(OperationStatus.COMPLETED);
        statusManager.createCartridgeStatus(Arrays.asList(status));
    }
}
