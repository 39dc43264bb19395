/*
 * Gathers the database names as compile-time string and int constants: the schema, and for each
 * table its sequence, primary and unique key names, column names and column sizes. Constants are
 * grouped per table and prefixed with its name. PRECISION values count digits of numeric columns,
 * and LENGTH values count characters.
 */
package br.com.valterel.framework.model.util.parameters;

public final class ConstantesTables {

	/**
	 * The constructor is private, so this holder of static constants cannot be instantiated from
	 * outside.
	 */
	private ConstantesTables() {
	}

	// Schema
	public static final String DB_SCHEMA_FRAMEWORK = "schema_perolafw";

	// Alias TABELA Application
	// TABLE
	public static final String TABLE_APPLICATION = "application";
	// SEQUENCE
	public static final String TABLE_APPLICATION_SEQUENCE = "sq_application";
	// PKs
	public static final String TABLE_APPLICATION_PRIMARY_KEY = "pk_application";
	// UKs
	public static final String TABLE_APPLICATION_UNIQUE_NAME = "uk_appl_name";
	// Fields
	public static final String TABLE_APPLICATION_FIELD_ID = "appl_id";
	/**
	 * A precision of 3 digits caps application ids at 999.
	 */
	public static final int TABLE_APPLICATION_FIELD_ID_PRECISION = 3;
	public static final String TABLE_APPLICATION_FIELD_NAME = "appl_name";
	public static final int TABLE_APPLICATION_FIELD_NAME_LENGTH = 100;
	public static final String TABLE_APPLICATION_FIELD_DESCRIPTION = "appl_description";
	public static final int TABLE_APPLICATION_FIELD_DESCRIPTION_LENGTH = 1000;

	// Alias TABLE Operation
	// TABLE
	public static final String TABLE_OPERATION = "operation";
	// SEQUENCE
	public static final String TABLE_OPERATION_SEQUENCE = "sq_operation";
	// PKs
	public static final String TABLE_OPERATION_PRIMARY_KEY = "pk_operation";
	// UKs
	public static final String TABLE_OPERATION_UNIQUE_APPLICATION_NAME = "uk_oper_appl_id_name";
	// Fields
	public static final String TABLE_OPERATION_FIELD_ID = "oper_id";
	/**
	 * Six digits let operation ids reach 999999, against 999 for applications and roles.
	 */
	public static final int TABLE_OPERATION_FIELD_ID_PRECISION = 6;
	public static final String TABLE_OPERATION_FIELD_NAME = "oper_name";
	public static final int TABLE_OPERATION_FIELD_NAME_LENGTH = 100;
	public static final String TABLE_OPERATION_FIELD_DESCRIPTION = "oper_description";
	public static final int TABLE_OPERATION_FIELD_DESCRIPTION_LENGTH = 1000;
	/**
	 * Declared without a size constant, like the foreign-key columns below.
	 */
	public static final String TABLE_OPERATION_FIELD_PARENT = "oper_parent";
	// FKs
	public static final String TABLE_OPERATION_FIELD_APPLICATION = "oper_appl_id";

	// Alias TABLE Role
	// TABLE
	public static final String TABLE_ROLE = "role";
	// SEQUENCE
	public static final String TABLE_ROLE_SEQUENCE = "sq_role";
	// PKs
	public static final String TABLE_ROLE_PRIMARY_KEY = "pk_role";
	// UKs
	public static final String TABLE_ROLE_UNIQUE_APPLICATION_NAME = "uk_role_appl_id_name";
	// Fields
	public static final String TABLE_ROLE_FIELD_ID = "role_id";
	/**
	 * Roles share the 3-digit id precision of applications.
	 */
	public static final int TABLE_ROLE_FIELD_ID_PRECISION = 3;
	public static final String TABLE_ROLE_FIELD_NAME = "role_name";
	/**
	 * Role names are limited to 10 characters, a tenth of the 100 allowed for application and
	 * operation names.
	 */
	public static final int TABLE_ROLE_FIELD_NAME_LENGTH = 10;
	public static final String TABLE_ROLE_FIELD_DESCRIPTION = "role_description";
	/**
	 * Role descriptions allow 4000 characters, four times the 1000 allowed for application and
	 * operation descriptions.
	 */
	public static final int TABLE_ROLE_FIELD_DESCRIPTION_LENGTH = 4000;
	// FKs
	public static final String TABLE_ROLE_FIELD_APPLICATION = "role_appl_id";

	// Alias TABLE PERMISSION
	// TABLE
	public static final String TABLE_PERMISSION = "permission";
	// FKs
	public static final String TABLE_PERMISSION_FIELD_ROLE = "perm_role_id";
	/**
	 * Permission gets only these two foreign-key column names, one toward role and one toward
	 * operation, with no sequence or key constants of its own.
	 */
	public static final String TABLE_PERMISSION_FIELD_OPERATION = "perm_oper_id";

	// Alias of Table Credential
	// TABLE
	public static final String TABLE_CREDENTIAL = "credential";
	// PK
	public static final String TABLE_CREDENTIAL_PRIMARY_KEY = "pk_credential";
	// UK
	public static final String TABLE_CREDENTIAL_UNIQUE_LOGIN = "uk_cred_login";
	// Fields
	public static final String TABLE_CREDENTIAL_FIELD_LOGIN = "cred_login";
	/**
	 * Logins allow up to 200 characters and are covered by the unique login key declared above.
	 */
	public static final int TABLE_CREDENTIAL_FIELD_LOGIN_LENGTH = 200;
	public static final String TABLE_CREDENTIAL_FIELD_PASSWORD = "cred_password";
	/**
	 * The password length of 100 is half the login length.
	 */
	public static final int TABLE_CREDENTIAL_FIELD_PASSWORD_LENGTH = 100;

	// Alias of Table Configuration
	// TABLE
	public static final String TABLE_CONFIGURATION = "configuration";
	// PK
	public static final String TABLE_CONFIGURATION_PRIMARY_KEY = "pk_configuration";
	// Fields
	public static final String TABLE_CONFIGURATION_FIELD_SYSTEM = "conf_system";
	/**
	 * The system column gets no size constant, while key, value and description are bounded at
	 * 150, 500 and 4000 characters.
	 */
	public static final String TABLE_CONFIGURATION_FIELD_KEY = "conf_key";
	public static final int TABLE_CONFIGURATION_FIELD_KEY_LENGTH = 150;
	public static final String TABLE_CONFIGURATION_FIELD_VALUE = "conf_value";
	public static final int TABLE_CONFIGURATION_FIELD_VALUE_LENGTH = 500;
	public static final String TABLE_CONFIGURATION_FIELD_DESCRIPTION = "conf_description";
	public static final int TABLE_CONFIGURATION_FIELD_DESCRIPTION_LENGTH = 4000;

	// Alias of Table Person
	// TABLE
	public static final String TABLE_PERSON = "person";
	// SEQUENCE
	public static final String TABLE_PERSON_SEQUENCE = "sq_person";
	// PK
	public static final String TABLE_PERSON_PRIMARY_KEY = "pk_person";
	// Fields
	public static final String TABLE_PERSON_FIELD_ID = "pers_id";
	/**
	 * Eleven digits allow person ids up to 99999999999, beyond the 32-bit int maximum of
	 * 2147483647.
	 */
	public static final int TABLE_PERSON_FIELD_ID_PRECISION = 11;
	public static final String TABLE_PERSON_FIELD_NAME = "pers_name";
	/**
	 * Person names allow 500 characters, five times the limit for application names.
	 */
	public static final int TABLE_PERSON_FIELD_NAME_LENGTH = 500;

	// Alias of Table Address
	// TABLE
	public static final String TABLE_ADDRESS = "address";
	// SEQUENCE
	public static final String TABLE_ADDRESS_SEQUENCE = "sq_address";
	// PK
	public static final String TABLE_ADDRESS_PRIMARY_KEY = "pk_address";
	// Fields
	public static final String TABLE_ADDRESS_FIELD_ID = "addr_id";
	/**
	 * Address ids use the same 11-digit precision as person ids.
	 */
	public static final int TABLE_ADDRESS_FIELD_ID_PRECISION = 11;
	public static final String TABLE_ADDRESS_FIELD_ADDRESS_TYPE = "addr_address_type";
	/**
	 * A single-digit precision leaves room for at most ten address type codes, 0 through 9.
	 */
	public static final int TABLE_ADDRESS_FIELD_ADDRESS_TYPE_PRECISION = 1;
	public static final String TABLE_ADDRESS_FIELD_STREET = "addr_street";
	public static final int TABLE_ADDRESS_FIELD_STREET_LENGTH = 500;
	public static final String TABLE_ADDRESS_FIELD_NUMBER = "addr_number";
	public static final int TABLE_ADDRESS_FIELD_NUMBER_LENGTH = 10;
	public static final String TABLE_ADDRESS_FIELD_NEIGHBORHOOD = "addr_neighborhood";
	public static final int TABLE_ADDRESS_FIELD_NEIGHBORHOOD_LENGTH = 150;
	public static final String TABLE_ADDRESS_FIELD_CITY = "addr_city";
	public static final int TABLE_ADDRESS_FIELD_CITY_LENGTH = 150;
	public static final String TABLE_ADDRESS_FIELD_STATE = "addr_state";
	public static final int TABLE_ADDRESS_FIELD_STATE_LENGTH = 150;
	public static final String TABLE_ADDRESS_FIELD_COUNTRY = "addr_country";
	public static final int TABLE_ADDRESS_FIELD_COUNTRY_LENGTH = 150;
	public static final String TABLE_ADDRESS_FIELD_COMPLEMENT = "addr_complement";
	public static final int TABLE_ADDRESS_FIELD_COMPLEMENT_LENGTH = 300;
	public static final String TABLE_ADDRESS_FIELD_POSTAL_CODE = "addr_postal_code";
	/**
	 * Postal codes take at most 15 characters.
	 */
	public static final int TABLE_ADDRESS_FIELD_POSTAL_CODE_LENGTH = 15;
	//FK
	public static final String TABLE_ADDRESS_FIELD_PERSON = "addr_person_id";


	// Alias of Table Individual
	// TABLE
	public static final String TABLE_INDIVIDUAL = "individual";
	// PK
	public static final String TABLE_INDIVIDUAL_PRIMARY_KEY = "pk_individual";
	// Fields
	public static final String TABLE_INDIVIDUAL_FIELD_ID = "indv_id";
	/**
	 * Birth date has no size constant, since a date column needs none.
	 */
	public static final String TABLE_INDIVIDUAL_FIELD_BIRTH_DATE = "indv_birth_date";
	public static final String TABLE_INDIVIDUAL_FIELD_SEX = "indv_sex";
	/**
	 * Sex takes a single character.
	 */
	public static final int TABLE_INDIVIDUAL_FIELD_SEX_LENGTH = 1;

	// Alias of Table Company
	// TABLE
	public static final String TABLE_COMPANY = "company";
	// PK
	public static final String TABLE_COMPANY_PRIMARY_KEY = "pk_company";
	// Fields
	public static final String TABLE_COMPANY_FIELD_ID = "comp_id";
	/**
	 * The trade name shares the 500-character limit of person names.
	 */
	public static final String TABLE_COMPANY_FIELD_TRADE_NAME = "comp_trade_name";
	public static final int TABLE_COMPANY_FIELD_TRADE_NAME_LENGTH = 500;
	/**
	 * Like the individual birth date, the registration date gets no size constant.
	 */
	public static final String TABLE_COMPANY_FIELD_REGISTRATION_DATE_NAME = "comp_registration_date";

}
