/*
 * Declares a generic interface over key and value types that has no methods.
 */
package qiso.czc.utils.czc_version10;

public interface KeyValueMap<K,V> {
}
