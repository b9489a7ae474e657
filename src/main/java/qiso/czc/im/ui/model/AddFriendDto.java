/*
 * An empty model type with no fields or methods of its own.
 */
package qiso.czc.im.ui.model;

public class AddFriendDto {
}
