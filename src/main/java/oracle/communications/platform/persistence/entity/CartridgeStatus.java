/*
 * Entity recording one deploy or undeploy of a cartridge in a session: the operation, its outcome,
 * the failure reason, the log text and the creating user, beside the name, version and session
 * from CartridgeEntity. Example fills it with a session id, name, version, operation and a
 * COMPLETED outcome.
 */
package oracle.communications.platform.persistence.entity;

import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Lob;

import oracle.communications.platform.persistence.cartridgemanagement.entity.OperationStatus;
import oracle.communications.platform.persistence.cartridgemanagement.entity.OperationType;

/**
 * The status of a deploy or undeploy operation of a cartridge in a session.
 */
@Entity
public class CartridgeStatus extends CartridgeEntity {

    private String mcsessionid;

    /**
     * STRING stores the constant's name, such as COMPLETED, so adding or reordering constants
     * leaves stored rows readable, while renaming one does not.
     */
    @Enumerated(EnumType.STRING)
    private OperationStatus status;

    @Enumerated(EnumType.STRING)
    private OperationType operationtype;

    private String failurereason;

    /**
     * Lob maps the text to a large object column rather than a regular string column, so the log
     * text is not held to a string column's size.
     */
    @Lob
    private String log;

    private String createdUser;

    /**
     * Columns of the table that the deployment report selects.
     */
    private String copyright;
    private String license;
    private String manifest;

    public String getMcsessionid() {
        return mcsessionid;
    }

    public void setMcsessionid(String mcsessionid) {
        this.mcsessionid = mcsessionid;
    }

    public OperationStatus getStatus() {
        return status;
    }

    public void setStatus(OperationStatus status) {
        this.status = status;
    }

    public OperationType getOperationtype() {
        return operationtype;
    }

    public void setOperationtype(OperationType operationtype) {
        this.operationtype = operationtype;
    }

    public String getFailurereason() {
        return failurereason;
    }

    public void setFailurereason(String failurereason) {
        this.failurereason = failurereason;
    }

    public String getLog() {
        return log;
    }

    public void setLog(String log) {
        this.log = log;
    }

    public String getCreatedUser() {
        return createdUser;
    }

    public void setCreatedUser(String createdUser) {
        this.createdUser = createdUser;
    }
}
