package br.com.valterel.framework.entity.security;

import java.io.Serializable;
import java.security.Principal;
import java.util.Objects;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinTable;
import javax.persistence.ManyToMany;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;
import javax.validation.constraints.NotNull;
import javax.xml.bind.annotation.XmlRootElement;

import org.hibernate.validator.constraints.Length;

/**
 * Class responsible for representing credentials for access of users to the system.
 */
@XmlRootElement
@Entity
@Table(name = "credential", schema = "perola", uniqueConstraints = @UniqueConstraint(name = "credential_uk", columnNames = "login"))
public class Credential implements Serializable {

    /**
     * Attribute that represents the Serial version UID
     */
    private static final long serialVersionUID = 1L;

    /**
     * Attribute that represents the Login user to access the system and use several features
     */
    @Length(min = 5, max = 500)
    @NotNull
    @Id
    @Column(nullable = false, length = 500)
    private String login;

    /**
     * Attribute that represents the password of this user
     */
    @NotNull
    @Length(min = 4, max = 150)
    @Column(nullable = false, length = 150)
    private String password;

    /**
     * Attribute that represents the roles available for this user to use in the system.
     */
    @ManyToMany
    @JoinTable(name = "assignment", schema = "perola",
    		joinColumns = @JoinColumn(name = "credential_login", referencedColumnName = "login"),
    		inverseJoinColumns =
    				{
    		@JoinColumn(name = "role_abbreviation", referencedColumnName = "abbreviation"),
    		@JoinColumn(name = "role_application", referencedColumnName = "application")
    				})
    private Set<Role> roles;

    /**
     * Attribute that represents the workgroups associated to user of these credentials.
     */
    @ManyToMany
    @JoinTable(name = "assignment_workgroup", schema = "perola",
    joinColumns = @JoinColumn(name = "credential_login", referencedColumnName = "login"),
    inverseJoinColumns =
    {
    @JoinColumn(name = "work_abbreviation", referencedColumnName = "abbreviation"),
    @JoinColumn(name = "work_application", referencedColumnName = "application")
    })
    private Set<Workgroup> workgroups;

    /**
     * Empty constructor required by the persistence framework
     */
    public Credential() {
    }

    /**
     * Constructor to build a credential object using the container security principal
     * @param principal Object of {@link Principal} with user data to current session
     */
    public Credential(Principal principal) {
        // The principal's name becomes the login, which is the primary key; a null principal
        // throws NullPointerException. Password, roles and workgroups stay null.
        this.setLogin(principal.getName());
    }

    /**
     * Getter to get the login user to access the system
     * @return Login user to access the system
     */
    public String getLogin() {
        return login;
    }

    /**
     * Setter to set the login user to access the system
     * @param login Login user to access the system
     */
    public void setLogin(String login) {
        this.login = login;
    }

    /**
     * Getter to get the password user to access this user to the system
     * @return Password user to access this system
     */
    public String getPassword() {
        return password;
    }

    /**
     * Setter to set the password of this user
     * @param password Password of this user
     */
    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * Getter to get the roles available for this user to use in the system.
     * @return Roles available for this user to use in the system.
     */
    public Set<Role> getRoles() {
        return roles;
    }

    /**
     * Setter to set the roles available for this user to use in the system.
     * @param roles Roles available for this user to use in the system.
     */
    public void setRoles(Set<Role> roles) {
        this.roles = roles;
    }

    /**
     * Getter to get the workgroups associated to user of these credentials.
     * @return Workgroups associated to user of these credentials.
     */
    public Set<Workgroup> getWorkgroups() {
        return workgroups;
    }

    /**
     * Setter to set the workgroups associated to user of these credentials.
     * @param workgroups Workgroups associated to user of these credentials.
     */
    public void setWorkgroups(Set<Workgroup> workgroups) {
        this.workgroups = workgroups;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Subclasses of Credential are accepted. An argument with a null login never matches, so
        // two credentials without a login are equal only when they are the same instance.
        if ((obj == null) || !Credential.class.isAssignableFrom(obj.getClass()) || ((Credential) obj).getLogin() == null) {
            return false;
        }
        // Equality rests on the login alone, so credentials with different passwords, roles or
        // workgroups but the same login are equal.
        return Objects.equals(this.getLogin(), ((Credential) obj).getLogin());
    }

    /**
     * Hashes only the login, matching equals; a null login hashes to 0. The login must not change
     * while the credential sits in a hash-based set or map, or it can no longer be found there.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(this.getLogin());
    }
}
