/*
 * Declares an empty class with no fields, constructors or methods.
 */
package qiso.czc.utils.czc_version10;

public class EmptyPlaceholder {
}
