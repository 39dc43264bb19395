package br.com.valterel.framework.entity.user;

import javax.persistence.Entity;
import javax.persistence.Table;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Class that represents a user that is a company
 */
@XmlRootElement
@Entity
@Table(name = "company", schema = "perola")
public class Company extends User {

    /**
     * Attribute that represents the Serial version UID
     */
    private static final long serialVersionUID = 1L;
}
