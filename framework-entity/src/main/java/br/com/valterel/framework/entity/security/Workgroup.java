package br.com.valterel.framework.entity.security;

import br.com.valterel.framework.entity.application.Application;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;
import javax.validation.Valid;
import javax.validation.constraints.NotNull;
import javax.xml.bind.annotation.XmlRootElement;

import org.hibernate.validator.constraints.Length;

/**
 * Class that represents a workgroup or user team of an application.
 */
@XmlRootElement
@Entity
@Table(name = "workgroup", schema = "perola")
public class Workgroup implements Serializable {

    /**
     * Attribute that represents the Serial version UID
     */
    private static final long serialVersionUID = 1L;

    /**
     * Attribute that represents the key of the workgroup: its application and its abbreviation
     */
    @Valid
    @NotNull
    @EmbeddedId
    private WorkgroupPK id;

    /**
     * Attribute that represents the name of the workgroup
     */
    @NotNull
    @Length(max = 100)
    @Column(nullable = false, length = 100)
    private String name;

    /**
     * Empty constructor required by the persistence framework
     */
    public Workgroup() {
    }

    /**
     * Constructor that received an {@link Application} and an abbreviation {@link String}
     * @param application Application of this workgroup
     * @param workgroup Abbreviation naming this workgroup in this application
     */
    public Workgroup(Application application, String workgroup) {
        // Builds the composite key from the application and the abbreviation, so both are part of
        // the workgroup's identity.
        this.setId(new WorkgroupPK(application, workgroup));
    }

    /**
     * Getter to get the key of the workgroup
     * @return Key of the workgroup
     */
    public WorkgroupPK getId() {
        return id;
    }

    /**
     * Setter to set the key of the workgroup
     * @param id Key of the workgroup
     */
    public void setId(WorkgroupPK id) {
        this.id = id;
    }

    /**
     * Getter to get the name of the workgroup
     * @return Name of the workgroup
     */
    public String getName() {
        return name;
    }

    /**
     * Setter to set the name of the workgroup
     * @param name Name of the workgroup
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Equality is by the composite key only, so two workgroups with the same application and
     * abbreviation are equal whatever their names.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Workgroup)) {
            return false;
        }
        // Two instances whose keys are both null count as equal here.
        return Objects.equals(this.getId(), ((Workgroup) obj).getId());
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(this.getId());
    }
}
