package br.com.valterel.framework.entity.user.documents;

import br.com.valterel.framework.entity.user.User;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.validation.constraints.NotNull;

/**
 * Class that represents a document of a user; each kind of document (see {@link DocumentType}) is a subclass
 */
@Entity
@Table(name = "document", schema = "perola")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "type", length = 10)
public abstract class Document implements Serializable {

    /**
     * Attribute that represents the Serial version UID
     */
    private static final long serialVersionUID = 1L;

    /**
     * Attribute that represents the generated identifier of the document
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;

    /**
     * Attribute that represents the number of the document
     */
    @NotNull
    @Column(nullable = false, length = 50)
    private String number;

    /**
     * Attribute that represents the user that owns this document
     */
    @ManyToOne
    @JoinColumn(name = "user_id", nullable = false)
    private User user;

    /**
     * Checks whether the number of this document is valid
     * @return True when the number is valid
     */
    public abstract Boolean isValid();

    /**
     * Getter to get the number of the document formatted to be shown
     * @return Number of the document formatted
     */
    public abstract String getFormatedNumber();

    /**
     * Getter to get the identifier of the document
     * @return Identifier of the document
     */
    public Long getId() {
        // Null until the entity is first persisted, because the IDENTITY strategy lets the
        // database assign the value on insert.
        return id;
    }

    /**
     * Setter to set the identifier of the document
     * @param id Identifier of the document
     */
    public void setId(Long id) {
        // The database assigns this value on insert under the IDENTITY strategy.
        this.id = id;
    }

    /**
     * Getter to get the number of the document
     * @return Number of the document
     */
    public String getNumber() {
        return number;
    }

    /**
     * Setter to set the number of the document
     * @param number Number of the document
     */
    public void setNumber(String number) {
        // Must not be null and fits a column of 50 characters; the subclass isValid and
        // getFormatedNumber work on this stored value.
        this.number = number;
    }

    /**
     * Getter to get the user that owns this document
     * @return User that owns this document
     */
    public User getUser() {
        // Required: the user_id column is not nullable, so a document cannot be inserted without
        // its owning user.
        return user;
    }

    /**
     * Setter to set the user that owns this document
     * @param user User that owns this document
     */
    public void setUser(User user) {
        // Set this before persisting, since user_id cannot be null.
        this.user = user;
    }
}
