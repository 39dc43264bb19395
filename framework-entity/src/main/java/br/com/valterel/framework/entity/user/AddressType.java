package br.com.valterel.framework.entity.user;

/**
 * Enumeration that represents the type of addresses for the user. Essentially one of three types: residential,
 * commercial or correspondence
 */
public enum AddressType {

    /**
     * The one-letter ids are the persisted values, so changing one leaves stored rows unresolvable
     * by findById. Ids must stay unique, since the lookup returns the first match.
     */
    RESIDENCIAL("R", "Residencial"), EMPRESARIAL("E", "Empresarial"), CORRESPONDENCIA("C", "Correspondência");

    /**
     * Attribute that represents the identifier id of this enumeration. Used in persistence operations.
     */
    private String id;

    /**
     * Attribute that represents the label of this enumeration. Used to show in views the type of addresses
     */
    private String label;

    /**
     * Constructor to create a new enumerator with the id and the label parameters
     *
     * @param id    Identifier id of this enumeration. Used in persistence operations.
     * @param label Label of this enumeration. Used to show in views the type of addresses
     */
    AddressType(String id, String label) {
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
     * Getter to obtain the label of this enumeration. Used to show in views the type of addresses
     *
     * @return Label of this enumeration. Used to show in views the type of addresses
     */
    public String getLabel() {
        return label;
    }

    /**
     * Method responsible for locating the address type by id
     *
     * @param id Identifier id of this enumeration. Used in persistence operations.
     * @return {@link AddressType} associated to this id, or null if none
     */
    public static AddressType findById(String id) {
        // Linear scan in declaration order. A null or unknown id does not throw; it falls through
        // and returns null.
        for (final AddressType enumTipo : values()) {
            if (enumTipo.getId().equals(id)) {
                return enumTipo;
            }
        }
        return null;
    }
}
