package br.com.valterel.framework.view.managedbean;

import br.com.valterel.framework.facade.CrudFacadeIf;

import java.io.Serializable;
import java.util.List;

import javax.faces.model.DataModel;

/**
 * Base dos managed beans de CRUD: o modelo de dados da listagem e as entidades selecionadas nela.
 *
 * @param <Entity> Entidade do CRUD.
 */
public abstract class AbstractCrudManagedBean<Entity extends Serializable> implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Model behind the listing; null until something sets it.
	 */
	private DataModel<Entity> dataModel;

	/**
	 * Rows selected in the listing; may be null when nothing was selected.
	 */
	private List<Entity> entitySelected;

	/**
	 * Facade que executa as operações da entidade.
	 */
	public abstract CrudFacadeIf<Entity> getFacade();

	public DataModel<Entity> getDataModel() {
		return dataModel;
	}

	public void setDataModel(DataModel<Entity> dataModel) {
		this.dataModel = dataModel;
	}

	public List<Entity> getEntitySelected() {
		return entitySelected;
	}

	public void setEntitySelected(List<Entity> entitySelected) {
		this.entitySelected = entitySelected;
	}

}
