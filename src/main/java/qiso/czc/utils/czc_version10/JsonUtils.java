/*
 * Gson helpers that serialize an object, parse a single object, turn a JSON array of objects into
 * a typed list, and build a JSON array from strings. Every Gson call goes through the monitoring
 * agent's instrumentation wrappers, and each call creates its own Gson, so no parser state is
 * shared between calls.
 */
package qiso.czc.utils.czc_version10;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class JsonUtils {

  public static String toJson(Object obj) {
    Gson gson = new Gson();
    return NBSGsonInstrumentation.toJson(gson, obj);
  }

  public static <T> T fromJson(String json, Class<T> clz) {
    Gson gson = new Gson();
    return NBSGsonInstrumentation.fromJson(gson, json, clz);
  }

  /**
   * json字符串转转换成List,缺陷若泛型为普通类型的List<String>这种就没法转换
   */
  public static <T> List<T> fromJsonArray(String json, Class<T> clz) {

    // Null or empty input is rejected before parsing, while malformed JSON fails inside parse
    // instead.
    if (TextUtils.isEmpty(json)) {
      throw new IllegalStateException("json is null");
    }
    JsonParser jsonObjArray = new JsonParser();
    JsonElement jsonObj = jsonObjArray.parse(json);
    List<T> objs = new ArrayList<>();
    if (jsonObj.isJsonArray()) {
      for (JsonElement je : jsonObj.getAsJsonArray()) {
        // Each element must be an object; a primitive such as 1 in [1,2] makes getAsJsonObject
        // throw IllegalStateException.
        JsonObject jsonObject = je.getAsJsonObject();
        // With a null clz, nothing is ever added, so a valid array yields an empty list rather
        // than an error.
        if (clz != null) {
          Gson gson = new Gson();
          T t = NBSGsonInstrumentation.fromJson(gson, jsonObject, clz);
          objs.add(t);
        }
      }
    } else {
      throw new IllegalStateException("json不是数组");
    }
    return objs;
  }

  public static String toJsonArray(List<String> programCases) {
    JsonArray jsonArray = new JsonArray();
    for (String programCase : programCases) {
      jsonArray.add(new JsonPrimitive(programCase));
    }
    return jsonArray.toString();
  }
}
