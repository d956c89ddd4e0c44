/*
 * Entity that stores only an application name, appname, beside the generated id, version and
 * timestamps every PersistentEntity carries.
 */
package oracle.communications.platform.persistence.entity;

import javax.persistence.Entity;

/**
 * The cancel counter of an application.
 */
@Entity
public class CartridgeCancelCounter extends PersistentEntity {

    private String appname;

    public String getAppname() {
        return appname;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }
}
