/*
 * Wraps a KeyValueMap given to the constructor, beside an empty key list and a HashMap of value
 * lists.
 */
package qiso.czc.utils.czc_version10;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GroupedMap<K,V> {
    private KeyValueMap<K,V> source;
    private List<K> keys=new ArrayList<>();
    private HashMap<K,List<V>> valueLists=new HashMap<>();

    public GroupedMap(KeyValueMap<K,V> keyValueMap){
        this.source=keyValueMap;
    }


}
