/*
 * Mapped superclass that gives CartridgeInformation and CartridgeStatus five string attributes:
 * name, version, buildid, sessionid and vendor. It has no table of its own; each entity subclass
 * maps these fields in its own table, next to the id, version and timestamps from
 * PersistentEntity.
 */
package oracle.communications.platform.persistence.entity;

import javax.persistence.MappedSuperclass;

/**
 * What the cartridge entities share: the cartridge's name, version, build id and vendor, and the
 * session that handled it.
 */
@MappedSuperclass
public abstract class CartridgeEntity extends PersistentEntity {

    private String name;
    private String version;
    private String buildid;
    /**
     * Example sets this on status rows only, with a distinct session for each recorded operation.
     */
    private String sessionid;
    private String vendor;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getBuildid() {
        return buildid;
    }

    public void setBuildid(String buildid) {
        this.buildid = buildid;
    }

    public String getSessionid() {
        return sessionid;
    }

    public void setSessionid(String sessionid) {
        this.sessionid = sessionid;
    }

    public String getVendor() {
        return vendor;
    }

    public void setVendor(String vendor) {
        this.vendor = vendor;
    }
}
