// Small working replacement of the AndroidPicker library (cn.qqtheme.framework), written from this app's callers:
// a county.
package cn.qqtheme.framework.entity;

public class County extends Area {
}
