/*
 * Empty root interface of the DAO types, fixing only their entity type.
 */
package br.com.valterel.framework.persistence;

import java.io.Serializable;

public interface DAOIf<Entity extends Serializable>
{
}
