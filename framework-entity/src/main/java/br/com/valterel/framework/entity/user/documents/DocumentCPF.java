package br.com.valterel.framework.entity.user.documents;

import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Class that represents the personal document "CPF"
 */
@XmlRootElement
@Entity
@DiscriminatorValue("CPF")
public class DocumentCPF extends Document {

    /**
     * Attribute that represents the Serial version UID
     */
    private static final long serialVersionUID = 1L;

    @Override
    public Boolean isValid() {
        return true;
    }

    /**
     * Returns the stored number unchanged, so the formatted and raw forms are always identical for
     * CPF.
     */
    @Override
    public String getFormatedNumber() {
        return this.getNumber();
    }
}
