package br.com.valterel.framework.entity.security;

import br.com.valterel.framework.entity.application.Application;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.validation.constraints.NotNull;

import org.hibernate.validator.constraints.Length;

/**
 * Class that represents the key of a role, containing a reference to an application and its abbreviation
 */
@Embeddable
public class RolePK implements Serializable {

    /**
     * Attribute that represents the abbreviation of the role. From 3 to 10 characters
     */
    @NotNull
    @Length(min = 3, max = 10)
    @Column(nullable = false, length = 10)
    private String abbreviation;

    /**
     * Attribute that represents the {@link Application} of this role
     */
    @NotNull
    @ManyToOne
    @JoinColumn(name = "application")
    private Application application;

    /**
     * Getter to get the abbreviation of the role
     * @return Abbreviation of the role
     */
    public String getAbbreviation() {
        return abbreviation;
    }

    /**
     * Setter to set the abbreviation of the role
     * @param abbreviation Abbreviation of the role
     */
    public void setAbbreviation(String abbreviation) {
        this.abbreviation = abbreviation;
    }

    /**
     * Getter to get the application of the role
     * @return Application of the role
     */
    public Application getApplication() {
        return application;
    }

    /**
     * Setter to set the application of the role
     * @param application Application of the role
     */
    public void setApplication(Application application) {
        this.application = application;
    }

    /**
     * A null argument or any other type is unequal. Two keys with both fields null compare equal,
     * because Objects.equals treats two nulls as equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof RolePK)) {
            return false;
        }
        final RolePK compare = (RolePK) obj;
        // Application is compared with its own equals, so key equality depends on how Application
        // defines it.
        return Objects.equals(this.getApplication(), compare.getApplication())
                && Objects.equals(this.getAbbreviation(), compare.getAbbreviation());
    }

    /**
     * Built from the same two fields as equals, so equal keys always hash alike.
     */
    @Override
    public int hashCode() {
        return Objects.hash(this.getApplication(), this.getAbbreviation());
    }
}
