package qiso.czc.model.czc_version10;

import java.util.ArrayList;
import java.util.List;

/**
 * Description ：供应商列表
 */

public class SupplierListScreen {

    /**
     * Both lists start empty, so they can be iterated on a fresh instance.
     */
    public List<areaData> area = new ArrayList<>();
    public List<typeData> type = new ArrayList<>();

    /**
     * areaData and typeData are inner, non-static classes, so each instance needs an enclosing
     * SupplierListScreen.
     */
    public class areaData {
        /**
         * dcreate : Oct 25, 2017 1:31:01 PM
         * cparentid : 0
         * dupdate : Oct 25, 2017 1:31:01 PM
         * areaId : 11000000
         * careaname : 北京
         */

        public String dcreate;
        public String cparentid;
        public String dupdate;
        public String areaId;
        public String careaname;
    }

    public class typeData {
        /**
         * key : top
         * value : 掌上一个
         */

        public String key;
        public String value;
    }
}
