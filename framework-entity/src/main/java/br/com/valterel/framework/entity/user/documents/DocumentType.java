package br.com.valterel.framework.entity.user.documents;

import br.com.valterel.framework.entity.user.UserType;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Enumeration that represents the type of document values for the system. Essentially one of three types:
 * CPF, RG or CNPJ
 */
public enum DocumentType {

    /**
     * Each id equals the discriminator value on its document subclass, so the two must be kept in
     * step. CPF and RG belong to persons, CNPJ to companies.
     */
    CPF("CPF", DocumentCPF.class, UserType.PERSON), RG("RG", DocumentRG.class, UserType.PERSON),
    CNPJ("CNPJ", DocumentCNPJ.class, UserType.COMPANY);

    /**
     * Attribute that represents the identifier id of this enumeration. Used in persistence operations.
     */
    private String id;

    /**
     * Attribute that represents the real entity type
     */
    private Class<? extends Document> clazzDocument;

    /**
     * The kind of user allowed to hold this document; findByUserType filters on it.
     */
    private UserType userType;

    /**
     * Constructor to create a new enumerator with the id, the clazzDocument and the userType parameters
     *
     * @param id            Identifier id of this enumeration. Used in persistence operations.
     * @param clazzDocument Real entity type of the document
     * @param userType      Type of user that owns this kind of document
     */
    DocumentType(String id, Class<? extends Document> clazzDocument, UserType userType) {
        this.id = id;
        this.clazzDocument = clazzDocument;
        this.userType = userType;
    }

    public String getId() {
        return id;
    }

    public UserType getUserType() {
        return userType;
    }

    /**
     * Getter to obtain the real entity type
     *
     * @return Real entity type
     */
    public Class<? extends Document> getClazzDocument() {
        return clazzDocument;
    }

    /**
     * Linear scan; a null or unknown id returns null instead of throwing.
     */
    public static DocumentType findById(String id) {
        for (final DocumentType documentType : values()) {
            if (documentType.getId().equals(id)) {
                return documentType;
            }
        }
        return null;
    }

    /**
     * Matches on exact class equality, so a subclass of a document class is not recognised and
     * yields null.
     */
    public static DocumentType findByDocument(Class<? extends Document> clazzDocument) {
        for (final DocumentType tipoDocumento : values()) {
            if (tipoDocumento.getClazzDocument().equals(clazzDocument)) {
                return tipoDocumento;
            }
        }
        return null;
    }

    /**
     * Includes a document type when its user class is a supertype of the given type's class.
     * PERSON yields at least CPF and RG. The result is never null and may be empty; a null
     * userType throws NullPointerException.
     */
    public static Collection<DocumentType> findByUserType(UserType userType) {
        final Collection<DocumentType> documents = new ArrayList<>();
        for (final DocumentType documentType : values()) {
            if (documentType.getUserType().getClazzUser().isAssignableFrom(userType.getClazzUser())) {
                documents.add(documentType);
            }
        }
        return documents;
    }
}
