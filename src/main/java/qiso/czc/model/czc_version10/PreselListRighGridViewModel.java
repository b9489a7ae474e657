/*
 * Abstract base that requires subclasses to supply an id and a name, both as strings.
 */
package qiso.czc.model.czc_version10;

public abstract class PreselListRighGridViewModel {
	public abstract String getIdBase();
	public abstract String getNameBase();
}
