/*
 * Entity linking a task flow name to a user id; the named query findTaskFlowsByUserid returns
 * every row whose userid equals its :userid parameter, in no set order.
 */
package oracle.communications.platform.persistence.entity;

import javax.persistence.Entity;
import javax.persistence.NamedQuery;

/**
 * A task flow object that a user used recently.
 */
@Entity
@NamedQuery(name = "findTaskFlowsByUserid", query = "SELECT o FROM TaskFlowObject o WHERE o.userid = :userid")
public class TaskFlowObject extends PersistentEntity {

    private String userid;
    private String name;

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
