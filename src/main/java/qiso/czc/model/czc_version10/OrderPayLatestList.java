/*
 * Holds a titled group of payment options. Both the group and each ListBean option extend
 * MultiItemEntity, so either can sit in a collection typed by that base class.
 */
package qiso.czc.model.czc_version10;

import java.util.List;

import qiso.czc.adapter.czc_version10.recyclerViewAdpterHelper.entity.MultiItemEntity;

public class OrderPayLatestList extends MultiItemEntity {

    public String title;
    public List<ListBean> list;

    public static class ListBean extends MultiItemEntity{
        
        public int banStatus;
        public String cardId;
        public String payId;
        public String payInfo;
        /**
         * promptMessageUrl, promptMessage and buttonMessage are typed Object, so readers must
         * check the runtime type before using them.
         */
        public Object promptMessageUrl;
        public Object promptMessage;
        public String payName;
        public int businessAllowed;
        public Object buttonMessage;
        public String payLogoUrl;
        public int buttonApplyGuaranteeStatus;
        public int prompt;
        /**
         * isChenck starts false on each new option.
         */
        public boolean isChenck = false;
    }
}
