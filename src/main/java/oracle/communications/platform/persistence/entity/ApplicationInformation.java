package oracle.communications.platform.persistence.entity;

import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

/**
 * An application, identified by its name and version, and the period it is valid for.
 */
@Entity
public class ApplicationInformation extends PersistentEntity {

    /**
     * The manager keeps name and version unique together. A second entity with both equal is
     * refused.
     */
    private String name;
    private String version;
    private String filename;
    private String status;

    @Temporal(TemporalType.TIMESTAMP)
    private Date startDate;

    /**
     * The manager refuses an end date when no start date is set.
     */
    @Temporal(TemporalType.TIMESTAMP)
    private Date endDate;

    /**
     * Not mapped: it only reads and writes startDate and endDate, which are the persisted columns.
     */
    @Transient
    private final ValidFor validFor = new ValidFor();

    /**
     * The start and end dates of the application, read and written through it.
     */
    public class ValidFor {

        public Date getStartDate() {
            return startDate;
        }

        public void setStartDate(Date date) {
            startDate = date;
        }

        public Date getEndDate() {
            return endDate;
        }

        public void setEndDate(Date date) {
            endDate = date;
        }
    }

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

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public ValidFor getValidFor() {
        return validFor;
    }

    /**
     * Takes the dates of the given period; null clears both.
     */
    public void setValidFor(ValidFor period) {
        // Copies the dates instead of keeping the given period, so validFor keeps reading this
        // entity's own fields.
        startDate = period == null ? null : period.getStartDate();
        endDate = period == null ? null : period.getEndDate();
    }
}
