/*
 * Part of the small working replacement of okhttputils 1.x (see OkHttpUtils): request params, in the
 * order put.
 */
package com.lzy.okhttputils.model;

import java.util.LinkedHashMap;

public class HttpParams extends LinkedHashMap<String, String> {
}
