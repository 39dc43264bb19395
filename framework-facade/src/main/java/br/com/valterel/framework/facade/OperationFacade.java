/*
 * Declares the CRUD facade for Operation, with Operation itself serving as the query filter.
 */
package br.com.valterel.framework.facade;

import br.com.valterel.framework.components.crudextensions.facade.ExtensionCrudFacadeIf;
import br.com.valterel.framework.entity.application.Operation;

public interface OperationFacade extends ExtensionCrudFacadeIf<Operation, Operation>{

}
