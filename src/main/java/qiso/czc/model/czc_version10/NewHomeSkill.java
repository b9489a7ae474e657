/*
 * Empty class with no fields or methods, so its instances carry no data.
 */
package qiso.czc.model.czc_version10;

public class NewHomeSkill {

}
