/*
 * Holds one identity record: id card text, a name, ids, two image paths, a status and several
 * times. The four time fields use the nested ServiceTime record, while beginTimes and endTimes
 * carry separate String values beside them. Nothing here converts between the two forms.
 */
package qiso.czc.model.czc_version10;

public class IdentityData {

    /**
     * name : 测试数据请以实际为准
     * id : 4
     * userId : 05566fd7431304d3014313628e100000
     * identityImgFace : /2016-09-23/9429729d-d221-4fb3-b984-5b2c3686c411.jpg
     * identityImgBack : /2016-09-23/159eec7a-85d8-4151-9e40-acff3be5c8cd.jpg
     * createTime : {"date":2,"day":5,"hours":0,"minutes":0,"month":11,"seconds":0,"time":1480608000000,"timezoneOffset":-480,"year":98}
     * updateTime : {"date":2,"day":5,"hours":14,"minutes":16,"month":11,"seconds":37,"time":1480656997039,"timezoneOffset":-480,"year":98}
     * status : 1
     * endTime : {"date":2,"day":5,"hours":0,"minutes":0,"month":11,"seconds":0,"time":1480608000000,"timezoneOffset":-480,"year":98}
     * beglongime : {"date":11,"day":1,"hours":0,"minutes":0,"month":8,"seconds":0,"time":1473523200000,"timezoneOffset":-480,"year":98}
     */

    public String identityCard;
    public String name;
    public String id;
    public String userId;
    public String identityImgFace;
    public String identityImgBack;
    public ServiceTime createTime;
    public ServiceTime updateTime;
    public String status;
    public String beginTimes;
    public String endTimes;
    public ServiceTime endTime;
    public ServiceTime beglongime;

    /**
     * The nine long fields share their names with the properties behind java.util.Date's getters
     * (getDate, getDay, getHours, getMonth, getYear, getTime and so on), where month counts from 0
     * and year from 1900. Since time alone is a millisecond count, new java.util.Date(time)
     * rebuilds the instant without reassembling the other fields. Each field is a primitive long
     * and reads 0 when never set.
     */
    public static class ServiceTime {
        /**
         * date : 2
         * day : 5
         * hours : 0
         * minutes : 0
         * month : 11
         * seconds : 0
         * time : 1480608000000
         * timezoneOffset : -480
         * year : 98
         */

        public long date;
        public long day;
        public long hours;
        public long minutes;
        public long month;
        public long seconds;
        public long time;
        public long timezoneOffset;
        public long year;
    }
}
