package br.com.valterel.framework.entity.user;

import br.com.valterel.framework.entity.security.Credential;
import br.com.valterel.framework.entity.user.documents.Document;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.validation.constraints.NotNull;
import javax.xml.bind.annotation.XmlRootElement;

import org.hibernate.validator.constraints.Length;

/**
 * Class that represents a user of the system: a person or a company (see {@link UserType})
 */
@XmlRootElement
@Entity
@Table(name = "users", schema = "perola")
@Inheritance(strategy = InheritanceType.JOINED)
public abstract class User implements Serializable {

    /**
     * Attribute that represents the Serial version UID
     */
    private static final long serialVersionUID = 1L;

    /**
     * Attribute that represents the generated identifier of the user
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;

    /**
     * Attribute that represents the name of the user
     */
    @NotNull
    @Length(max = 500)
    @Column(nullable = false, length = 500)
    private String name;

    /**
     * Attribute that represents the credential of this user to access the system
     */
    @ManyToOne
    @JoinColumn(name = "credential")
    private Credential credential;

    /**
     * Attribute that represents the documents of this user
     */
    @OneToMany(mappedBy = "user", cascade = CascadeType.ALL, orphanRemoval = true, fetch = FetchType.EAGER)
    private List<Document> documents;

    /**
     * Getter to get the identifier of the user
     * @return Identifier of the user
     */
    public Long getId() {
        // Null until the IDENTITY column assigns it on insert. With JOINED inheritance, the person
        // or company row shares this same id.
        return id;
    }

    /**
     * Setter to set the identifier of the user
     * @param id Identifier of the user
     */
    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Getter to get the name of the user
     * @return Name of the user
     */
    public String getName() {
        return name;
    }

    /**
     * Setter to set the name of the user
     * @param name Name of the user
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Getter to get the credential of this user
     * @return Credential of this user
     */
    public Credential getCredential() {
        return credential;
    }

    /**
     * Setter to set the credential of this user
     * @param credential Credential of this user
     */
    public void setCredential(Credential credential) {
        this.credential = credential;
    }

    /**
     * Getter to get the documents of this user
     * @return Documents of this user
     */
    public List<Document> getDocuments() {
        return documents;
    }

    /**
     * Setter to set the documents of this user
     * @param documents Documents of this user
     */
    public void setDocuments(List<Document> documents) {
        this.documents = documents;
    }

    /**
     * Equality is by the generated id only, and any subclass of User is accepted, so a Person and
     * a Company with the same id compare as equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof User)) {
            return false;
        }
        // While the id is null (not yet inserted), this user is equal to no instance, itself
        // included.
        return this.getId() != null && Objects.equals(this.getId(), ((User) obj).getId());
    }

    /**
     * The hash changes when the id is assigned on insert. Do not keep an unsaved user in a hash
     * set across persisting.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(this.getId());
    }
}
