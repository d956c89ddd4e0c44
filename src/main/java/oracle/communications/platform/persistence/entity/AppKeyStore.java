/*
 * Entity holding one component's key settings: the component name, the encryption algorithm, the
 * key length and the key, with the id, version and timestamps that PersistentEntity adds. None of
 * its fields carry mapping annotations, so JPA maps each one to a column by its default rules.
 */
package oracle.communications.platform.persistence.entity;

import javax.persistence.Entity;

/**
 * The key store of a component.
 */
@Entity
public class AppKeyStore extends PersistentEntity {

    private String component;
    private String encryptAlgorithm;
    private Integer keyLength;
    private String key;

    public String getComponent() {
        return component;
    }

    public void setComponent(String component) {
        this.component = component;
    }

    public String getEncryptAlgorithm() {
        return encryptAlgorithm;
    }

    public void setEncryptAlgorithm(String encryptAlgorithm) {
        this.encryptAlgorithm = encryptAlgorithm;
    }

    public Integer getKeyLength() {
        return keyLength;
    }

    public void setKeyLength(Integer keyLength) {
        this.keyLength = keyLength;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
