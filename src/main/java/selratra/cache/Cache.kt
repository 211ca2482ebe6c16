package selratra.cache

/** A store of values by key. */
public interface ICache<K, V> {
    /**
     * StandardCache takes these from HashMap: a missing key gives null, and put and remove return
     * the previous value.
     */
    public fun get(key: K): V?
    public fun put(key: K, value: V): V?
    public fun remove(key: K): V?
}

/** A cache kept in a map. */
public class StandardCache<K, V> : HashMap<K, V>(), ICache<K, V>
