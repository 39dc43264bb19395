/*
 * Empty marker interface that ties a facade type to its Serializable entity type.
 */
package br.com.valterel.framework.facade;

import java.io.Serializable;

public interface FacadeIf<Entity extends Serializable> {
	
}
