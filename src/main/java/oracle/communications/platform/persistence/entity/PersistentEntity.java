package oracle.communications.platform.persistence.entity;

import java.time.LocalDateTime;

import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.MappedSuperclass;
import javax.persistence.PrePersist;
import javax.persistence.PreUpdate;
import javax.persistence.Version;

/**
 * What every entity has: its generated id, its version, its class, and when it was created and
 * last modified.
 */
@MappedSuperclass
public abstract class PersistentEntity {

    @Id
    @GeneratedValue
    private Long entityId;

    /**
     * Raised by the provider on each update, so merging a stale copy fails with an optimistic lock
     * exception.
     */
    @Version
    private Long entityVersion;

    private String entityClass;

    private LocalDateTime createdDate;

    private LocalDateTime lastModifiedDate;

    @PrePersist
    protected void stampCreated() {
        // Records the concrete class, so each row shows which subclass wrote it.
        entityClass = getClass().getName();
        createdDate = LocalDateTime.now();
        // Same instant as createdDate, so a row never updated has equal dates.
        lastModifiedDate = createdDate;
    }

    @PreUpdate
    protected void stampModified() {
        lastModifiedDate = LocalDateTime.now();
    }
}
