/*
 * Groups the data for one flash-sale detail view: a single seckill entry, a list of activity
 * entries and a single sample entry, each an inner class with public fields. The outer class and
 * all three inner classes implement Serializable. toString nests each part's own toString, so one
 * call prints the whole tree.
 */
package qiso.czc.model.czc_version10;

import java.io.Serializable;
import java.util.List;

//该类为秒杀详情页面的秒杀和sample展示样品的bean类
public class SecondsBookingActivityBooking implements Serializable{
    /**
     * These fields share the names of their lowercase inner types. Java keeps type and variable
     * names apart, so seckill seckill compiles, and the type resolves to the inner class.
     */
    public seckill seckill;
    public List<activity> activity;
    public sample sample;

    public seckill getSeckill() {
        return seckill;
    }

    public void setSeckill(seckill seckill) {
        this.seckill = seckill;
    }

    public List<activity> getActivity() {
        return activity;
    }

    public void setActivity(List<activity> activity) {
        this.activity = activity;
    }

    public sample getSample() {
        return sample;
    }

    public void setSample(sample sample) {
        this.sample = sample;
    }

    @Override
    public String toString() {
        // Each part is printed through its own toString; a null part or list prints as null.
        return "SecondsBookingActivityBooking{" +
                "seckill=" + seckill +
                ", activity=" + activity +
                ", sample=" + sample +
                '}';
    }

    /**
     * Like activity and sample, a non-static inner class. Each instance holds a hidden reference
     * to its enclosing SecondsBookingActivityBooking, so serializing one also serializes that
     * outer object.
     */
    public class seckill implements Serializable{
        /**
         * Integer rather than int, so an absent type stays null; unboxing it into an int would
         * throw NullPointerException.
         */
        public Integer type;
        public String typeName;//秒杀类型的名称
        public String secSystemTime;//秒杀开始时间
        public String secCreateTime;//秒杀结束时间
        public String img;//秒杀商品图片
        public String title;//商品名称
        public String  merit;//秒杀的价格

        @Override
        public String toString() {
            return "seckill{" +
                    "type=" + type +
                    ", typeName='" + typeName + '\'' +
                    ", secSystemTime='" + secSystemTime + '\'' +
                    ", secCreateTime='" + secCreateTime + '\'' +
                    ", img='" + img + '\'' +
                    ", title='" + title + '\'' +
                    ", merit='" + merit + '\'' +
                    '}';
        }
    }

    public class activity implements Serializable{
        public Integer type;
        public String typeName;//活动类型的名称
        public String title;//商品的名称
        public String img;//商品的活动图片
        public String merit;

        public String sales;

        @Override
        public String toString() {
            return "activity{" +
                    "type=" + type +
                    ", typeName='" + typeName + '\'' +
                    ", title='" + title + '\'' +
                    ", img='" + img + '\'' +
                    ", merit='" + merit + '\'' +
                    ", sales='" + sales + '\'' +
                    ", activitiesId=" + activitiesId +
                    '}';
        }

        /**
         * Declared after toString but still printed by it. As a Long it can be null, which prints
         * as activitiesId=null.
         */
        public Long activitiesId;

    }

    public class sample implements Serializable{
        public Integer type;
        public String typeName;//样品类型名称
        public String img;//样品图片

        @Override
        public String toString() {
            return "sample{" +
                    "type=" + type +
                    ", typeName='" + typeName + '\'' +
                    ", img='" + img + '\'' +
                    '}';
        }
    }
}
