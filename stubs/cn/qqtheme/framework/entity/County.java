// Small working replacement of the AndroidPicker library (cn.qqtheme.framework), written from this app's callers:
// a county and the city it belongs to.
package cn.qqtheme.framework.entity;

public class County extends Area {
    private String cityId;

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }
}
