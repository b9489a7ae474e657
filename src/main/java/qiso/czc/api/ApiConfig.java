/*
 * Picks the API base URL once, when the class loads: a fixed production address, or otherwise the
 * saved test URL.
 */
package qiso.czc.api;

import qiso.czc.service.czc_version10.ImageLoaderApplication;
import qiso.czc.utils.czc_version10.AppChecker;

/**
 * api配置
 */

public class ApiConfig {
    public static String baseUrl;

    static {
        if (AppChecker.isProductionEnv()) {
            baseUrl = "https://www.shop.example/controller/app/";

        } else {
            baseUrl = ImageLoaderApplication.getSpTestUrl();
        }
    }

}
