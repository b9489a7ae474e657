/*
 * List item that extends MultiItemEntity. It carries a type name, a title, an int type and
 * full-offer text, plus a list of campaign entries. All fields are public and are set directly.
 */
package qiso.czc.model.czc_version10;

import java.util.List;

import qiso.czc.adapter.czc_version10.recyclerViewAdpterHelper.entity.MultiItemEntity;

public class TicketInGoodsInfo extends MultiItemEntity{

    /**
     * list : [{"totalTime":"","goodNum":0,"campaignActId":"","campaignActSurplusNum":0,"actType":0,"goodSurplusNum":0,"actGiveGoodNum":0,"start":"1970-01-01 08:00:00","actObject":0,"campaignActTitle":"","min":"1970-01-01 08:00:00","remainTime":"","campaignActName":"","end":"1970-01-01 08:00:00","actFullNum":0,"type":0,"id":"","actQuestMinNum":0}]
     * typeName :
     * title :
     * type : 0
     * actFullInfo :
     */

    public String typeName;
    public String title;
    public int type;
    public String actFullInfo;
    /**
     * Stays null until it is assigned. The sample above shows one entry with empty ids and zero
     * counts.
     */
    public List<Campaign_Act_lb> list;

}
