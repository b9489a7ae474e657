/*
 * Empty outer class that holds ResultsBean: a class name, an image, a genre type and a category
 * id, all as strings.
 */
package qiso.czc.model.czc_version10;

public class NewHomeClassification {


    public static class ResultsBean {
        public String className;
        public String appImg;
        public String appgenreType;
        public String lastCategoryId;
    }
}
