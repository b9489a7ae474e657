/*
 * The outer class has no members of its own and only namespaces Read_Num.
 */
package dalvevex.cn.model.cn;

public class Information_read {


    public static class Read_Num {
        /**
         * All four values are strings, counts included, so numeric use needs parsing; none of them
         * has a setter.
         */
        private String reviewNum;
        private String goodNum;
        private String good;
        private String favorite;

        public String getReviewNum() {
            return reviewNum;
        }

        public String getGoodNum() {
            return goodNum;
        }

        public String getGood() {
            return good;
        }

        public String getFavorite() {
            return favorite;
        }
    }
}
