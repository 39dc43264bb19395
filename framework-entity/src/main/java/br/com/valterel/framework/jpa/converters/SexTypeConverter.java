/*
 * Turns a sex value into its string id when JPA writes the column, and back through findById on
 * read; null writes null.
 */
package br.com.valterel.framework.jpa.converters;

import br.com.valterel.framework.entity.user.Sex;

import javax.persistence.AttributeConverter;

public class SexTypeConverter implements AttributeConverter<Sex, String> {

	@Override
	public String convertToDatabaseColumn(Sex attribute) {
		if(attribute!=null){
			return attribute.getId();
		}
		return null;
	}

	@Override
	public Sex convertToEntityAttribute(String dbData) {
		return Sex.findById(dbData);
	}

}
