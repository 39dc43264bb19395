/*
 * Checks the static lookups of the user enums: by id, by user class, by document class, and the
 * document types listed for each user type.
 */
package br.com.valterel.framework.entity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import br.com.valterel.framework.entity.user.documents.DocumentCNPJ;
import br.com.valterel.framework.entity.user.documents.DocumentType;

import java.util.Arrays;

import org.junit.Test;

public class UserTypeTest {

	@Test
	public void lookupsFindTypesByIdClassAndUserType() {
		assertEquals(UserType.COMPANY, UserType.findById("C"));
		// An unknown id yields null rather than an exception.
		assertNull(UserType.findById("X"));
		assertEquals(UserType.PERSON, UserType.findByUserClazz(Person.class));
		assertEquals(DocumentType.CNPJ, DocumentType.findByDocument(DocumentCNPJ.class));
		// The order is asserted too: CPF before RG.
		assertEquals(Arrays.asList(DocumentType.CPF, DocumentType.RG), DocumentType.findByUserType(UserType.PERSON));
		assertEquals(Arrays.asList(DocumentType.CNPJ), DocumentType.findByUserType(UserType.COMPANY));
		assertEquals(Sex.FEMALE, Sex.findById("F"));
	}
}
