package oracle.communications.platform.persistence.entity;

import javax.persistence.Entity;

/**
 * The lock row of an application; lockRecord holds it for the caller's transaction.
 */
@Entity
public class CartridgeLock extends PersistentEntity {

    /**
     * The application this lock row stands for. lockRecord holds the row until the caller's
     * transaction ends.
     */
    private String appname;

    public String getAppname() {
        return appname;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }
}
