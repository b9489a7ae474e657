/*
 * Three levels nest by list: provinces hold Provinceitem cities, and cities hold Cityitem
 * counties, all ids and names as read-only strings. To reach a column, index down from the chosen
 * entries: with provinces in a list p, province 0 and city 2 give counties from
 * p.get(0).getProvinceitem().get(2).getCityitem().
 */
package qiso.czc.model.czc_version10;

import java.util.List;

/** A province with its cities and their counties, for the area picker. */
public class ProvinceModeltwo {
    private String provinceid;
    private String provincename;
    private List<Provinceitem> provinceitem;

    /** The text the picker shows for this province. */
    public String getPickerViewText() {
        return provincename;
    }

    public String getProvinceid() {
        return provinceid;
    }

    public String getProvincename() {
        return provincename;
    }

    /**
     * Nothing sets a default, so this returns null if the value was never filled; the same holds
     * for getCityitem.
     */
    public List<Provinceitem> getProvinceitem() {
        return provinceitem;
    }

    public static class Provinceitem {
        private String cityid;
        private String cityname;
        private List<Cityitem> cityitem;

        public String getCityid() {
            return cityid;
        }

        public String getCityname() {
            return cityname;
        }

        public List<Cityitem> getCityitem() {
            return cityitem;
        }

        public static class Cityitem {
            private String countyid;
            private String countyname;

            public String getCountyid() {
                return countyid;
            }

            public String getCountyname() {
                return countyname;
            }
        }
    }
}
