package br.com.valterel.framework.entity.user;

/**
 * Enumeration that represents the type of phones for the user. Essentially one of four types: mobile, landline,
 * business or fax
 */
public enum PhoneType {

    /**
     * Ids are the persisted codes, so renaming a constant is harmless but changing an id breaks
     * rows that are already stored.
     */
    CELULAR("CEL", "enum.type.phone.mobile"), RESIDENCIAL("FIX", "enum.type.phone.landline"),
    COMERCIAL("COM", "enum.type.phone.business"), FAX("FAX", "enum.type.phone.fax");

    /**
     * Attribute that represents the identifier id of this enumeration. Used in persistence operations.
     */
    private String id;

    /**
     * Attribute that represents the label of this enumeration. Used to show in views the type of phones
     */
    private String label;

    /**
     * Constructor to create a new enumerator with the id and the label parameters
     *
     * @param id    Identifier id of this enumeration. Used in persistence operations.
     * @param label Label of this enumeration. Used to show in views the type of phones
     */
    PhoneType(String id, String label) {
        this.id = id;
        this.label = label;
    }

    /**
     * Getter to obtain the identifier id of this enumeration. Used in persistence operations.
     *
     * @return Identifier id of this enumeration. Used in persistence operations.
     */
    public String getId() {
        return id;
    }

    /**
     * Getter to obtain the label of this enumeration. Used to show in views the type of phones
     *
     * @return Label of this enumeration. Used to show in views the type of phones
     */
    public String getLabel() {
        return label;
    }

    /**
     * Method responsible for locating the phone type enumerator by id
     *
     * @param id Identifier of the type of phone to check
     * @return The {@link PhoneType} equivalent to id passed as a parameter, or null if none
     */
    public static PhoneType findById(String id) {
        // Linear scan over the four types. An unknown or null id returns null rather than
        // throwing.
        for (final PhoneType tipoTelefone : values()) {
            if (tipoTelefone.getId().equals(id)) {
                return tipoTelefone;
            }
        }
        return null;
    }
}
