/*
 * Entity describing one cartridge. On top of the name, version, build id, session and vendor from
 * CartridgeEntity, it keeps the cartridge's type, state, deployables name and type, deploy mode,
 * file name, last modifying user and build date. All of these are plain strings except buildDate,
 * none is checked here, and any of them may stay null.
 */
package oracle.communications.platform.persistence.entity;

import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * A cartridge, identified by its name, version and build id.
 */
@Entity
public class CartridgeInformation extends CartridgeEntity {

    private String type;
    /**
     * A free string rather than an enum, so whatever value a caller stores is kept as it is.
     */
    private String state;
    private String deployablesname;
    private String deployablestype;
    private String deploymode;
    private String filename;
    private String lastModifiedUser;

    /**
     * TIMESTAMP keeps the time of day as well as the date when the Date is written.
     */
    @Temporal(TemporalType.TIMESTAMP)
    private Date buildDate;

    public void setType(String type) {
        this.type = type;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getDeployablesname() {
        return deployablesname;
    }

    public void setDeployablesname(String deployablesname) {
        this.deployablesname = deployablesname;
    }

    public String getDeployablestype() {
        return deployablestype;
    }

    public void setDeployablestype(String deployablestype) {
        this.deployablestype = deployablestype;
    }

    public String getDeploymode() {
        return deploymode;
    }

    public void setDeploymode(String deploymode) {
        this.deploymode = deploymode;
    }

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public String getLastModifiedUser() {
        return lastModifiedUser;
    }

    public void setLastModifiedUser(String lastModifiedUser) {
        this.lastModifiedUser = lastModifiedUser;
    }

    public Date getBuildDate() {
        return buildDate;
    }

    public void setBuildDate(Date buildDate) {
        this.buildDate = buildDate;
    }
}
