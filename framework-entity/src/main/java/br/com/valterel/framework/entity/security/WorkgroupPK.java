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
 * Class that represents the key of a workgroup or user team, containing a reference to an application and its abbreviation
 */
@Embeddable
public class WorkgroupPK implements Serializable {

    /**
     * Attribute that represents the abbreviation of the workgroup. From 3 to 15 characters
     */
    @NotNull
    @Length(min = 3, max = 15)
    @Column(nullable = false, length = 15)
    private String abbreviation;

    /**
     * Attribute that represents the {@link Application} of this workgroup
     */
    @NotNull
    @ManyToOne
    @JoinColumn(name = "application")
    private Application application;

    /**
     * Empty constructor required by the persistence framework
     */
    public WorkgroupPK() {
    }

    /**
     * Constructor that received an {@link Application} and an abbreviation {@link String}
     * @param application Application of this workgroup
     * @param workgroup Abbreviation naming this workgroup in this application
     */
    public WorkgroupPK(Application application, String workgroup) {
        // Values are stored as given. The not-null rule and the 3 to 15 character length are
        // checked only by bean validation, not by this constructor, so an invalid key can be built
        // here.
        this.setApplication(application);
        this.setAbbreviation(workgroup);
    }

    /**
     * Getter to get the abbreviation of the workgroup
     * @return Abbreviation of the workgroup
     */
    public String getAbbreviation() {
        return abbreviation;
    }

    /**
     * Setter to set the abbreviation of the workgroup
     * @param abbreviation Abbreviation of the workgroup
     */
    public void setAbbreviation(String abbreviation) {
        this.abbreviation = abbreviation;
    }

    /**
     * Getter to get the application of the workgroup
     * @return Application of the workgroup
     */
    public Application getApplication() {
        return application;
    }

    /**
     * Setter to set the application of the workgroup
     * @param application Application of the workgroup
     */
    public void setApplication(Application application) {
        this.application = application;
    }

    @Override
    public boolean equals(Object obj) {
        // A null argument or any other type is unequal. Two keys with both fields null compare
        // equal.
        if (!(obj instanceof WorkgroupPK)) {
            return false;
        }
        final WorkgroupPK compare = (WorkgroupPK) obj;
        // Application is compared with its own equals, so key equality depends on how Application
        // defines it.
        return Objects.equals(this.getApplication(), compare.getApplication())
                && Objects.equals(this.getAbbreviation(), compare.getAbbreviation());
    }

    @Override
    public int hashCode() {
        // Built from the same two fields as equals, so equal keys always hash alike.
        return Objects.hash(this.getApplication(), this.getAbbreviation());
    }
}
