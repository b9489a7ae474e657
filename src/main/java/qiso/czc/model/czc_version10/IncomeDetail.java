/*
 * Holds income grouped by year. Each ListItem is one entry: day, price and sign are read through
 * getters, while orderId is public and read directly.
 */
package qiso.czc.model.czc_version10;

import java.util.List;

public class IncomeDetail {
    private String year;
    private List<ListItem> month;

    public String getYear() {
        return year;
    }

    public List<ListItem> getMonth() {
        return month;
    }

    public static class ListItem {
        public String orderId;
        private String day;
        private String price;
        private String sign;

        public String getDay() {
            return day;
        }

        public String getPrice() {
            return price;
        }

        public String getSign() {
            return sign;
        }
    }
}
