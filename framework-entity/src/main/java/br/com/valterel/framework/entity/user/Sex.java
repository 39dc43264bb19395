package br.com.valterel.framework.entity.user;

/**
 * Enumeration that represents the sex of a person. Essentially one of two types: male or female
 */
public enum Sex {

    /**
     * "M" and "F" are the persisted codes. Changing them breaks rows that are already stored,
     * while renaming the constants does not.
     */
    MALE("M", "enum.sex.male"), FEMALE("F", "enum.sex.female");

    /**
     * Attribute that represents the identifier id of this enumeration. Used in persistence operations.
     */
    private String id;

    /**
     * Attribute that represents the label of this enumeration. Used to show in views the sex
     */
    private String label;

    /**
     * Constructor to create a new enumerator with the id and the label parameters
     *
     * @param id    Identifier id of this enumeration. Used in persistence operations.
     * @param label Label of this enumeration. Used to show in views the sex
     */
    Sex(String id, String label) {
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
     * Getter to obtain the label of this enumeration. Used to show in views the sex
     *
     * @return Label of this enumeration. Used to show in views the sex
     */
    public String getLabel() {
        return label;
    }

    /**
     * Method responsible for locating the sex enumerator by id
     *
     * @param id Identifier of the sex to check
     * @return The {@link Sex} equivalent to id passed as a parameter, or null if none
     */
    public static Sex findById(String id) {
        // An unknown or null id returns null. The comparison is case-sensitive, so "m" does not
        // match MALE.
        for (final Sex sex : values()) {
            if (sex.getId().equals(id)) {
                return sex;
            }
        }
        return null;
    }
}
