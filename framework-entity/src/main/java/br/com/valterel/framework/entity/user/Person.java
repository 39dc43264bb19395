package br.com.valterel.framework.entity.user;

import br.com.valterel.framework.jpa.converters.SexTypeConverter;

import javax.persistence.Column;
import javax.persistence.Convert;
import javax.persistence.Entity;
import javax.persistence.Table;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Class that represents a user that is a person
 */
@XmlRootElement
@Entity
@Table(name = "person", schema = "perola")
public class Person extends User {

    /**
     * Attribute that represents the Serial version UID
     */
    private static final long serialVersionUID = 1L;

    /**
     * Attribute that represents the sex of the person
     */
    @Convert(converter = SexTypeConverter.class)
    @Column(length = 1)
    private Sex sex;

    /**
     * Getter to get the sex of the person
     * @return Sex of the person
     */
    public Sex getSex() {
        // May be null. The column holds one character, which fits the one-letter ids of Sex.
        return sex;
    }

    /**
     * Setter to set the sex of the person
     * @param sex Sex of the person
     */
    public void setSex(Sex sex) {
        this.sex = sex;
    }
}
