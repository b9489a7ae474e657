/*
 * Describes one page of a supplier list. It holds paging figures as strings, such as page size,
 * start index, total count and total pages, plus a list of Datas rows. Nothing here works out the
 * paging values; they are only stored.
 */
package qiso.czc.model.czc_version10;

import java.util.ArrayList;
import java.util.List;

/**
 * Description ：供应商列表
 */

public class SupplierList {

    public String pageCount;
    public String pageSize;
    public String numStart;
    public String offset;
    public String totalNum;
    public String totalPage;
    public String startIndex;
    /**
     * Starts as an empty ArrayList, so code that reads it before anything is added gets an empty
     * list, not null.
     */
    public List<Datas> objects = new ArrayList<>();

    /**
     * Declared static, so a row can be built without an enclosing SupplierList instance.
     */
    public static class Datas {

        /**
         * applyAuditTime : 1516602589
         * businessLicenseProvince : 1
         * brandCount : 0
         * saleCount : 2
         * businessLicenseCity : 2
         * insaleCount : 9
         * category : 1,2,3
         * type : top
         * isRecommend : 1
         * recommendOrder : 1
         * brandNames : LYZJ,alala,
         */

        public String applyAuditTime;
        public String businessLicenseProvince;
        public String loginphone;
        public String userId;
        public String brandCount;
        public String saleCount;
        public String businessLicenseCity;
        public String insaleCount;
        public String category;
        public String companyName;
        public String type;
        public String isRecommend;
        public String recommendOrder;
        public String brandNames;
        public String brandImg;
        public String companyId;
    }
}
