/*
 * Turns a phone type into its string id when JPA writes the column, and back through findById when
 * JPA reads it; a null type writes null.
 */
package br.com.valterel.framework.jpa.converters;

import br.com.valterel.framework.entity.user.PhoneType;

import javax.persistence.AttributeConverter;

public class PhoneTypeConverter implements AttributeConverter<PhoneType, String> {

	@Override
	public String convertToDatabaseColumn(PhoneType attribute) {
		if(attribute!=null){
			return attribute.getId();
		}
		return null;
	}

	@Override
	public PhoneType convertToEntityAttribute(String dbData) {
		return PhoneType.findById(dbData);
	}

}
