package br.com.valterel.framework.entity.application;

import br.com.valterel.framework.components.annotationfilter.annotation.ParameterFilter;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;
import javax.validation.constraints.NotNull;
import javax.xml.bind.annotation.XmlRootElement;

import org.hibernate.validator.constraints.Length;

/**
 * Class that represents an operation of an application, granted to roles through permissions.
 * It is also its own filter: the application and the name, when given, restrict the search.
 */
@XmlRootElement
@Entity
@Table(name = "operation", schema = "perola", uniqueConstraints = @UniqueConstraint(name = "operation_uk", columnNames = {
        "application", "name" }))
public class Operation implements Serializable {

    /**
     * Attribute that represents the Serial version UID
     */
    private static final long serialVersionUID = 1L;

    /**
     * Attribute that represents the generated identifier of the operation
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;

    /**
     * Attribute that represents the {@link Application} of this operation
     */
    @ParameterFilter
    @NotNull
    @ManyToOne
    @JoinColumn(name = "application", nullable = false)
    private Application application;

    /**
     * Attribute that represents the name of the operation, unique within its application
     */
    @ParameterFilter
    @NotNull
    @Length(min = 1, max = 100)
    @Column(nullable = false, length = 100)
    private String name;

    /**
     * Getter to get the identifier of the operation
     * @return Identifier of the operation
     */
    public Long getId() {
        return id;
    }

    /**
     * Setter to set the identifier of the operation
     * @param id Identifier of the operation
     */
    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Getter to get the application of the operation
     * @return Application of the operation
     */
    public Application getApplication() {
        return application;
    }

    /**
     * Setter to set the application of the operation
     * @param application Application of the operation
     */
    public void setApplication(Application application) {
        this.application = application;
    }

    /**
     * Getter to get the name of the operation
     * @return Name of the operation
     */
    public String getName() {
        return name;
    }

    /**
     * Setter to set the name of the operation
     * @param name Name of the operation
     */
    public void setName(String name) {
        this.name = name;
    }

    // Equality is by the generated id only. Application and name play no part, despite their
    // unique constraint.
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Operation)) {
            return false;
        }
        // While the id is null (not yet inserted), this instance is equal to no instance at all,
        // itself included.
        return this.getId() != null && Objects.equals(this.getId(), ((Operation) obj).getId());
    }

    // The hash changes once the IDENTITY id is assigned on insert, so an unsaved operation should
    // not be kept in a hash set across persisting.
    @Override
    public int hashCode() {
        return Objects.hashCode(this.getId());
    }
}
