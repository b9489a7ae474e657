package qiso.czc.api;

/**
 * Paths
 */

public class PathConfig {
    //controller
    public static String controllerPrefix = "controller/app/";
    //url
    public static String baseUrl = ApiConfig.baseUrl;
    //相对路径
    public static String relativePath = baseUrl.replace(controllerPrefix,"");
}
