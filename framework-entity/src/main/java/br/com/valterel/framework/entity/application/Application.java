package br.com.valterel.framework.entity.application;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.validation.constraints.NotNull;
import javax.xml.bind.annotation.XmlRootElement;

import org.hibernate.validator.constraints.Length;

/**
 * Class that represents an application (system) whose roles, operations and workgroups are managed by Perola.
 */
@XmlRootElement
@Entity
@Table(name = "application", schema = "perola")
public class Application implements Serializable {

    /**
     * Attribute that represents the Serial version UID
     */
    private static final long serialVersionUID = 1L;

    /**
     * Attribute that represents the abbreviation identifying the application. From 3 to 10 characters
     */
    @NotNull
    @Length(min = 3, max = 10)
    @Id
    @Column(nullable = false, length = 10)
    private String abbreviation;

    /**
     * Attribute that represents the name of the application
     */
    @NotNull
    @Length(max = 100)
    @Column(nullable = false, length = 100)
    private String name;

    /**
     * Empty constructor required by the persistence framework
     */
    public Application() {
    }

    /**
     * Constructor that receives the abbreviation identifying the application
     * @param abbreviation Abbreviation identifying the application
     */
    public Application(String abbreviation) {
        // The abbreviation is the primary key and is assigned by hand, not generated, so it must
        // be set before persisting.
        this.setAbbreviation(abbreviation);
    }

    /**
     * Getter to get the abbreviation of the application
     * @return Abbreviation of the application
     */
    public String getAbbreviation() {
        return abbreviation;
    }

    /**
     * Setter to set the abbreviation of the application
     * @param abbreviation Abbreviation of the application
     */
    public void setAbbreviation(String abbreviation) {
        this.abbreviation = abbreviation;
    }

    /**
     * Getter to get the name of the application
     * @return Name of the application
     */
    public String getName() {
        return name;
    }

    /**
     * Setter to set the name of the application
     * @param name Name of the application
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Two applications are equal when their abbreviations are equal, which is consistent with the
     * key and with hashCode.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Application)) {
            return false;
        }
        // Two instances that both have a null abbreviation count as equal here.
        return Objects.equals(this.getAbbreviation(), ((Application) obj).getAbbreviation());
    }

    /**
     * Hashes only the abbreviation, so changing it while the object sits in a hash set makes the
     * object unreachable there.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(this.getAbbreviation());
    }
}
