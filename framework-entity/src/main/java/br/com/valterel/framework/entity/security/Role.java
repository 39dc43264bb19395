package br.com.valterel.framework.entity.security;

import br.com.valterel.framework.entity.application.Operation;

import java.io.Serializable;
import java.util.Objects;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.JoinTable;
import javax.persistence.ManyToMany;
import javax.persistence.Table;
import javax.validation.Valid;
import javax.validation.constraints.NotNull;
import javax.xml.bind.annotation.XmlRootElement;

import org.hibernate.validator.constraints.Length;

/**
 * Class that represents a role (profile) of an application, that grants its operations to the credentials assigned to it.
 */
@XmlRootElement
@Entity
@Table(name = "role", schema = "perola")
public class Role implements Serializable {

    /**
     * Attribute that represents the Serial version UID
     */
    private static final long serialVersionUID = 1L;

    /**
     * Attribute that represents the key of the role: its application and its abbreviation
     */
    @Valid
    @NotNull
    @EmbeddedId
    private RolePK id;

    /**
     * Attribute that represents the name of the role
     */
    @NotNull
    @Length(max = 100)
    @Column(nullable = false, length = 100)
    private String name;

    /**
     * Attribute that represents the operations permitted to this role
     */
    @ManyToMany(fetch = FetchType.EAGER)
    @JoinTable(name = "permission", schema = "perola",
            joinColumns = {
            @JoinColumn(name = "role_abbreviation", referencedColumnName = "abbreviation"),
            @JoinColumn(name = "role_application", referencedColumnName = "application")
            },
            inverseJoinColumns = @JoinColumn(name = "operation", referencedColumnName = "id"))
    private Set<Operation> operations;

    /**
     * Getter to get the key of the role
     * @return Key of the role
     */
    public RolePK getId() {
        return id;
    }

    /**
     * Setter to set the key of the role
     * @param id Key of the role
     */
    public void setId(RolePK id) {
        this.id = id;
    }

    /**
     * Getter to get the name of the role
     * @return Name of the role
     */
    public String getName() {
        return name;
    }

    /**
     * Setter to set the name of the role
     * @param name Name of the role
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Getter to get the operations permitted to this role
     * @return Operations permitted to this role
     */
    public Set<Operation> getOperations() {
        return operations;
    }

    /**
     * Setter to set the operations permitted to this role
     * @param operations Operations permitted to this role
     */
    public void setOperations(Set<Operation> operations) {
        this.operations = operations;
    }

    /**
     * Equality is by the composite key (application and abbreviation). The name and operations are
     * ignored.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Role)) {
            return false;
        }
        // Two roles whose keys are both null count as equal. Otherwise RolePK's own equals
        // decides.
        return Objects.equals(this.getId(), ((Role) obj).getId());
    }

    /**
     * Uses the same key as equals. Since operations are held in a Set, changing the key of a role
     * stored in a hash set breaks lookups.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(this.getId());
    }
}
