package br.com.valterel.framework.entity.user;

/**
 * Enumeration that represents the type of users for the system. Essentially one of two types: person or company
 */
public enum UserType {

    /**
     * Ids are persisted and must stay unique. Each constant names the concrete User class it
     * stands for, and findByUserClazz relies on that class.
     */
    PERSON("P", "enum.type.user.person", Person.class), COMPANY("C", "enum.type.user.company", Company.class);

    /**
     * Attribute that represents the identifier id of this enumeration. Used in persistence operations.
     */
    private String id;

    /**
     * Attribute that represents the label of this enumeration. Used to show in views the user type
     */
    private String label;

    /**
     * Attribute that represents the real entity type
     */
    private Class<? extends User> clazzUser;

    /**
     * Constructor to create a new enumerator with the id, the label and the entity type parameters
     *
     * @param id        Identifier id of this enumeration. Used in persistence operations.
     * @param label     Label of this enumeration. Used to show in views the user type
     * @param clazzUser Real entity type
     */
    UserType(String id, String label, Class<? extends User> clazzUser) {
        this.id = id;
        this.label = label;
        this.clazzUser = clazzUser;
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
     * Getter to obtain the label of this enumeration. Used to show in views the user type
     *
     * @return Label of this enumeration. Used to show in views the user type
     */
    public String getLabel() {
        return label;
    }

    /**
     * Getter to obtain the real entity type
     *
     * @return Real entity type
     */
    public Class<? extends User> getClazzUser() {
        return clazzUser;
    }

    /**
     * Method responsible for locating the user type enumerator by id
     *
     * @param id Identifier of the user type
     * @return {@link UserType} equivalent to the identifier passed as a parameter, or null if none
     */
    public static UserType findById(String id) {
        // Linear scan in declaration order. A null or unknown id returns null instead of throwing.
        for (final UserType tipoPessoa : values()) {
            if (tipoPessoa.getId().equals(id)) {
                return tipoPessoa;
            }
        }
        return null;
    }

    /**
     * Method responsible for finding the type of {@link User} by its implementation class
     *
     * @param userClazz Class of an implementation of User
     * @return The {@link UserType} of the class passed as the parameter, or null if none
     */
    public static UserType findByUserClazz(Class<? extends User> userClazz) {
        // isAssignableFrom also matches subclasses of Person or Company, so they map to the same
        // type. Passing User itself or an unrelated class yields null, and a null class throws
        // NullPointerException.
        for (final UserType tipoPessoa : values()) {
            if (tipoPessoa.getClazzUser().isAssignableFrom(userClazz)) {
                return tipoPessoa;
            }
        }
        return null;
    }
}
