/*
 * Wraps a list of courier entries, each with a short code, an id and a company name.
 */
package qiso.czc.model.czc_version10;

import java.io.Serializable;
import java.util.List;

public class ExpressInfoList implements Serializable {

    public List<ExpressInfo> expressInfos;

    /**
     * Serializable as well, so the outer list can be written out along with its elements.
     */
    public static class ExpressInfo implements Serializable {
        /**
         * abbreviation : SF
         * expressId : 11
         * expressCompany : 顺丰速运
         */

        //缩写简称
        public String abbreviation;
        //快递id
        public String expressId;
        //快递名字
        public String expressCompany;
    }
}
