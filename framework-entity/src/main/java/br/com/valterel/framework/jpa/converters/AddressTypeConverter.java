/*
 * Turns an address type into its string id when JPA writes the column, and back through findById
 * when JPA reads it; a null type writes null.
 */
package br.com.valterel.framework.jpa.converters;

import br.com.valterel.framework.entity.user.AddressType;

import javax.persistence.AttributeConverter;

public class AddressTypeConverter implements AttributeConverter<AddressType, String> {

	@Override
	public String convertToDatabaseColumn(AddressType attribute) {
		if(attribute!=null){
 			return attribute.getId();}
		return null;
	}

	@Override
	public AddressType convertToEntityAttribute(String dbData) {
		return AddressType.findById(dbData);
	}

}
