/*
 * Extends the commons-collections MultiValueMap, which maps each key to a list of values, with
 * access by position: get(key, position) reads one index of a key's list, and getHashMap and
 * getAllValues apply that read to every key. keyTreeSet gives the keys in sorted order, and
 * put(key) registers a key with an empty list.
 */
package ObroZo.MultiMap;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Set;
import java.util.TreeSet;

import org.apache.commons.collections4.map.MultiValueMap;

public class MultiHashMap<K,V> extends MultiValueMap implements Serializable
{
    private static final long serialVersionUID = 1L;

	public V get(Object key,int position)
    {
        V value=null;
        // An absent key gives null, but a present key whose list is shorter than position makes
        // ArrayList.get throw IndexOutOfBoundsException.
        if(this.containsKey(key))
        {@SuppressWarnings("unchecked")
		ArrayList<V> values= ((ArrayList<V>) super.getCollection(key));
        	value=values.get(position);
        }
        return value;
    }

    public HashMap<K,V> getHashMap(int position)
    {
        HashMap<K,V> values=new HashMap<K,V>();
        for(K key : this.keySet())
            values.put(key,this.get(key,position));
        return values;
    }

    public ArrayList<V> getAllValues(int position)
    {
        ArrayList<V> values=new ArrayList<V>();
        for(K k : this.keySet())
                values.add(this.get(k, position));

        return values;
    }


    public Set<K> keySet()
    {
        return super.keySet();
    }
    
    public TreeSet<K> keyTreeSet()
    {
        Set<K> set=super.keySet();
        // Keys must be Comparable, since a sorted copy is built whenever the key set is not
        // already a TreeSet.
        if(set instanceof TreeSet)
            return (TreeSet<K>)set;
        else
            return new TreeSet<K>(super.keySet());
    }

    public void put(K key)
    {
        // Stores an empty collection from the map's factory directly in the decorated map,
        // replacing any list already held for key, so the key exists with no values.
        Collection<V> coll = (Collection<V>) this.createCollection(1);
        this.decorated().put(key, coll);
    }
    
}
