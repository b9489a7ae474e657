/*
 * Exposes a trade-type entry to its base type, reporting crossBorderType as the id and
 * crossBorderName as the name.
 */
package qiso.czc.model.czc_version10;

/**
 * 贸易类型检索获得类
 */

public class CrossBorderModel extends PreselListRighGridViewModel {

    public String crossBorderType;
    public String crossBorderName;


    @Override
    public String getIdBase() {
        return crossBorderType;
    }

    @Override
    public String getNameBase() {
        return crossBorderName;
    }
}
