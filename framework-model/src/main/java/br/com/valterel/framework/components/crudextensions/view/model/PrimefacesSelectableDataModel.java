/*
 * Exposes a page of entities as a PrimeFaces selectable model. Each entity is mapped to the string
 * form of its JPA key, so a selected row can be found again from that key.
 */
package br.com.valterel.framework.components.crudextensions.view.model;

import br.com.valterel.framework.components.annotationfilter.paginator.PagedResult;
import br.com.valterel.framework.components.crudextensions.view.managedbean.PagedListDataModel;
import br.com.valterel.framework.util.JPAUtil;

import java.util.HashMap;
import java.util.Map;

import org.primefaces.model.SelectableDataModel;

public class PrimefacesSelectableDataModel<Entity> extends PagedListDataModel<Entity> implements SelectableDataModel<Entity> {
	
	/** Modelo de dados de cache */
	private Map<String, Entity> mapKey = new HashMap<String, Entity>(); 

	/**
	 * Construtor com a página
	 * @param pagedResult Página
	 */
	public PrimefacesSelectableDataModel(PagedResult<Entity> pagedResult) {
		super(pagedResult.getPage(), pagedResult.getEntities());
		
	}

	@Override
	public Object getRowKey(Entity entity) {
		String stringKey = JPAUtil.getKeyEntity(entity).toString();
		// Keys are cached only here, so getRowData returns null for a key this instance has not
		// produced. A repeated key string replaces the earlier entity.
		mapKey.put(stringKey, entity);
		return stringKey;
	}

	@Override
	public Entity getRowData(String rowKey) {
		return mapKey.get(rowKey);
	}
}
